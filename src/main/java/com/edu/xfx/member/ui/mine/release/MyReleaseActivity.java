/*
 * Shows the user's own posts in two swipeable tabs, with a tab strip above them. initViews sets
 * the title and reads which tab to open from the launching intent, then builds the pager. One
 * fragment list feeds both the pager adapter and the strip adapter, ViewPagerHelper keeps the
 * strip and pager in step, and the requested tab is selected last. initData does nothing.
 */
package com.edu.xfx.member.ui.mine.release;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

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

public class MyReleaseActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Tab labels are read by position in getTitleView, so their order and count must match
     * mFragments (two each).
     */
    private String[] titleMagicIndicator = new String[]{"我的动态", "二手市场"};

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_base_magicindicator;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("我的发布");
        // The launching intent may pass an "index" extra to choose the starting tab; without it
        // the first tab (0) opens. It is stored before initMagicIndicator, which applies it at the
        // very end.
        index = getIntent().getIntExtra("index", 0);
        initMagicIndicator();
    }

    @Override
    protected void initData() {

    }

    /**
     * Starting tab position, set from the intent in initViews and used only after the pager and
     * strip are bound.
     */
    private int index = 0;

    private void initMagicIndicator() {
        // One list backs both adapters, so adding a tab means adding a fragment here and a label
        // to titleMagicIndicator.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(MySchoolCircleFragment.getInstance(new Bundle()));//我的动态
        mFragments.add(MySecondFragment.getInstance(new Bundle()));//二手市场

        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(mFragmentPagerAdapter);
        // Setting the limit to the page count (2) keeps every page's fragment alive, so switching
        // tabs does not destroy them.
        viewPage.setOffscreenPageLimit(mFragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the full width instead of letting the strip
        // scroll; the pivot only matters when it scrolls.
        commonNavigator.setAdjustMode(true);
        //设置Navigator的样式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleMagicIndicator[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // 15 dp is converted to pixels for the screen density before it is used as
                // horizontal padding.
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                // Line height and corner radius are given in dp and converted; the Y offset of 20
                // is passed unconverted.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setYOffset(20);
                linePagerIndicator.setColors(getResources().getColor(R.color.colorAccent));
                return linePagerIndicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the strip, so the
        // highlighted title and the line follow swipes. It is done after setNavigator so the strip
        // has a navigator to forward to.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        //设置当前显示的fragment
        viewPage.setCurrentItem(index);
    }


}
