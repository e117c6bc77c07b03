/*
 * Hosts the merchant review screen as four tabs, each a MerchantReviewFragment that gets its tab
 * position as the "type" argument and sits in a ViewPager under a MagicIndicator title bar.
 * initViews sets the screen title, then initMagicIndicator builds the pages and the navigator. The
 * fragment list and titleMagicIndicator share indexes, so tab i shows title i and loads the list
 * for type i. ViewPagerHelper keeps the indicator and the pager in step: swiping moves the
 * underline, and tapping a title calls setCurrentItem.
 */
package com.edu.xfx.member.ui.manager.mine.merchantreview;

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

/**
 * 商家审核
 */
public class MerchantReviewActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Tab titles in page order (under review, showing, hidden, rejected). Each title's position is
     * also the fragment type, so this order must match the fragment's switch on types 0 to 3.
     */
    private String[] titleMagicIndicator = {"审核中","显示中","隐藏中","审核驳回"};
    /**
     * The layout must contain title_bar, magic_indicator and view_page, because the binding looks
     * each one up as a required view.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.common_magicindicator_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("商家审核");
        //MagicIndicator
        initMagicIndicator();
    }

    /**
     * Nothing is loaded at activity level; each fragment fetches its own list.
     */
    @Override
    protected void initData() {

    }
    /**
     * Creates one fragment per title, attaches them to the pager, then builds the navigator and
     * binds it to that pager.
     */
    private void initMagicIndicator() {
        // Final so both anonymous adapters below can read it; its size drives the pager's and the
        // navigator's page counts.
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0;i<titleMagicIndicator.length;i++){
            Bundle bd  = new Bundle();
            bd.putInt("type",i);
            mFragments.add(MerchantReviewFragment.getInstance(bd));
        }
        FragmentPagerAdapter fpa = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        viewPage.setAdapter(fpa);
        // With the limit equal to the page count (4), every page stays alive, so switching tabs
        // keeps each list and its paging state.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar; the pivot places the selected
        // title at 65% of the width when the bar scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleMagicIndicator[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // 15dp of horizontal padding on each side of the title text.
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding,0,padding,0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator navigatorIndicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text, 3dp high with 2dp rounded corners,
                // and raised by 20 pixels.
                navigatorIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                navigatorIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                navigatorIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                navigatorIndicator.setYOffset(20f);
                navigatorIndicator.setColors(getResources().getColor(R.color.colorAccent));
                return navigatorIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPage);
        // Opens on the first tab, type 0.
        viewPage.setCurrentItem(0);
    }
}
