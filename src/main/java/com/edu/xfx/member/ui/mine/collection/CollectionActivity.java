/*
 * Shows the user's favourites as two swipeable tabs, each a paged fragment list. initViews sets
 * the title bar and calls initMagicIndicator. That method builds both fragments once and hands the
 * same list to a FragmentPagerAdapter and to a CommonNavigatorAdapter, then binds the
 * MagicIndicator tab strip to the ViewPager so swipes and tab clicks stay in step. The code relies
 * on the @BindView fields being filled before initViews runs, since it uses titleBar and viewPage
 * directly. initData is empty, so all setup happens in initViews.
 */
package com.edu.xfx.member.ui.mine.collection;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 收藏中心
 */
public class CollectionActivity extends BaseActivity {

    //磁力指示器
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Titles are looked up by tab index in getTitleView: entry 0 labels the first fragment and
     * entry 1 the second. Adding a fragment without a matching title here makes getTitleView throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titleMagicIndicator = new String[]{"校园动态", "二手市场"};

    @Override
    protected int attachLayoutRes() {
        // This layout must contain the magic_indicator, view_page and title_bar ids bound above.
        return R.layout.activity_base_magicindicator;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("我的收藏");
        initMagicIndicator();
    }

    @Override
    protected void initData() {

    }

    /**
     * 磁力控制器
     */
    private void initMagicIndicator() {
        //fragment集合
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // The add order sets the page order, so index 0 pairs with titleMagicIndicator[0] and
        // index 1 with titleMagicIndicator[1].
        mFragments.add(CollectionFindFragment.getInstance(new Bundle()));
        mFragments.add(CollectionSecondHandFragment.getInstance(new Bundle()));


        //viewpager
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances already built above rather than creating a new fragment
                // per position.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        // The pager keeps as many offscreen pages as there are fragments, so with two pages both
        // stay loaded once created.
        viewPage.setAdapter(pagerAdapter);
        //立马加载所有页面
        viewPage.setOffscreenPageLimit(mFragments.size());

        CommonNavigator navigator = new CommonNavigator(this);
        // In MagicIndicator, the pivot is where the selected title is scrolled to. With adjust
        // mode on, the titles share the full width evenly instead of scrolling.
        navigator.setScrollPivotX(0.65f);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the fragment list, so tabs and pages stay one-to-one.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleMagicIndicator[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // The 15dp side padding is converted to pixels for the current screen density.
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                //未选择颜色
                simplePagerTitleView.setNormalColor(getColor(R.color.color333333));
                //选中颜色
                simplePagerTitleView.setSelectedColor(getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so each tab jumps to its own page.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The offset 20 is passed as raw pixels, unlike the line height and radius, which
                // go through dip2px.
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding lets the indicator follow the pager's scroll and selection events; without it
        // the strip would not move on swipes.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        //设置默认页
        viewPage.setCurrentItem(0);
    }
}
