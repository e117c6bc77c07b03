/*
 * Shows a swipeable three-page intro of full-screen images, with a row of grey dots and one red
 * dot that slides across them as the user swipes. initViews builds the page images and dots,
 * measures the dot spacing once after layout, and then moves the red dot's left margin from the
 * ViewPager scroll callbacks. The enter button is shown only on the last page. Tapping it stores a
 * flag under a Hawk key, opens the school selection screen and closes this one.
 */
package com.edu.xfx.member.ui.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.leaf.library.StatusBarUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class AppGuideActivity extends BaseActivity {

    /**
     * Page images in display order; its length sets the page count, the number of dots, and which
     * page shows the enter button.
     */
    private int[] images = new int[]{R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three};
    /**
     * Filled in initViews with one view per image and handed out by MyAdapter by position, so its
     * indices must match images.
     */
    private List<ImageView> imageViews;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_enter)
    SuperTextView tvEnter;
    private ImageView redIv;
    //获取两个小圆点之间的距离
    private int left;
    private boolean flag = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_app_guide;
    }

    @Override
    protected void initViews() {
        //沉浸式状态栏
        StatusBarUtil.setTransparentForWindow(AppGuideActivity.this);
        StatusBarUtil.setDarkMode(AppGuideActivity.this);
        //设置适配器
        viewPager.setAdapter(new MyAdapter());
        imageViews = new ArrayList<>();
        //循环创建ImageView添加到集合中
        for (int i = 0; i < images.length; i++) {
            //默认显示的图片
            ImageView pageImage = new ImageView(this);
            pageImage.setImageResource(images[i]);
            pageImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(pageImage);
            //每循环一次就创建一个ImageView小圆点
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.shape_banner_dot_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //在第一次之后就添加小圆点之间的间距

                if (i > 0) {
                    // Gap in pixels before every dot after the first; it becomes part of the
                    // spacing that is later measured into left.
                    params.leftMargin = 20;
                }

            //每个圆点之间的间距和背景图
            dot.setLayoutParams(params);
            linear.addView(dot);
        }
        //创建小红点显示的背景图
        redIv = new ImageView(this);
        //设置小红点的图片
        redIv.setImageResource(R.drawable.shape_banner_dot_selected);
        // The red dot lives in rl, not in linear, so onPageScrolled can place it using only its
        // RelativeLayout leftMargin.
        rl.addView(redIv);

        //获取小圆点之间的距离
        redIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after layout, once the dot positions are known. The spacing is dot 1's left
                // edge minus dot 0's, which is one dot width plus the 20px margin, so at least two
                // images are needed. The listener then removes itself, so the value is measured
                // only once.
                left = linear.getChildAt(1).getLeft() - linear.getChildAt(0).getLeft();
                redIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //viewpager的页面变化事件
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) redIv.getLayoutParams();
                //获取两个小红点之间的距离，乘以要移动进度条的百分比，然后加上移动到下一张图片距离左边距的距离，即小红点的左间距
                layoutParams.leftMargin = (int) (position * left + positionOffset * left);
                redIv.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // Only the last index (2 for three images) shows the enter button; swiping back to
                // an earlier page hides it again.
                if (position == images.length - 1) {
                    tvEnter.setVisibility(View.VISIBLE);
                } else {
                    tvEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.tv_enter)
    public void onViewClicked() {
        // Writes false under this key in Hawk's persistent key-value store.
        Hawk.put("SHARED_PREFERENCES_KEY_APP_MEMBER_GUIDE", false);
        Bundle bundle = new Bundle();
        bundle.putInt("selectedType", 1);
        gotoActivity(SelectSchoolActivity.class, true, bundle);
        // Applies the zoom animations to the switch to the next screen; finish then closes this
        // guide screen.
        overridePendingTransition(R.anim.zoom_in_enter, R.anim.zoom_in_exit);
        finish();
    }

    /**
     * Serves the prebuilt image views by position instead of creating new ones. Each view is added
     * to the container and returned as its own key, which is why isViewFromObject compares by
     * identity.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so it can be added again when the
            // user returns to that page.
            container.removeView((View) object);
        }
    }
}
