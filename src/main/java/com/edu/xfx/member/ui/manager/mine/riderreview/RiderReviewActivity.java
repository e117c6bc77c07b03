/*
 * Shows three ViewPager tabs of RiderReviewFragment, one per review status, with a MagicIndicator
 * title bar kept in step with the pager. Each fragment gets its tab index as "type" and the result
 * of applyType() as "applyType" in its arguments. Subclasses reuse the whole screen for another
 * application kind by overriding applyType() and the title. initViews finds the views before
 * building the tabs, because building them needs the pager and indicator.
 */
package com.edu.xfx.member.ui.manager.mine.riderreview;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
 * 骑手审核
 * 位置 i 即 RiderReviewFragment 的 type i：0审核中 1审核通过 2审核驳回
 */
public class RiderReviewActivity extends BaseActivity {
    /**
     * These fields are package-visible, so subclasses such as EduMagReviewActivity can retitle the
     * page after super.initViews().
     */
    TitleBar titleBar;
    MagicIndicator magicIndicator;
    ViewPager viewPage;

    /**
     * Its length sets the number of fragments and tabs, and its order must match the fragment type
     * codes.
     */
    private String[] titleMagicIndicator = {"审核中", "审核通过", "审核驳回"};

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_rider_review;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPage = findViewById(R.id.view_page);
        titleBar.setTitle("骑手审核");
        initMagicIndicator();
    }

    @Override
    protected void initData() {

    }

    /** The applyType whose applications the tabs list and judge. */
    protected String applyType() {
        // Called once per tab from inside initViews, so an override must not depend on subclass
        // state that is set later.
        return "rider";
    }

    private void initMagicIndicator() {
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        // For i of 0, 1 and 2 this builds bundles with type 0, 1 and 2. All three carry the same
        // applyType.
        for (int i = 0; i < titleMagicIndicator.length; i++) {
            Bundle bd = new Bundle();
            bd.putInt("type", i);
            bd.putString("applyType", applyType());
            mFragments.add(RiderReviewFragment.getInstance(bd));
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
        // A limit equal to the page count keeps all three fragments alive while switching, so each
        // keeps its list instead of being rebuilt when the user comes back.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the three titles across the full width instead of making them
        // scroll.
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
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager. The page change then flows back to the
                        // indicator through ViewPagerHelper.bind below.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator navigatorIndicator = new LinePagerIndicator(context);
                navigatorIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                navigatorIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                navigatorIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                navigatorIndicator.setYOffset(20f);
                navigatorIndicator.setColors(getResources().getColor(R.color.colorAccent));
                return navigatorIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the indicator would not follow swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        // Opens on the first tab, the applications still under review.
        viewPage.setCurrentItem(0);
    }
}
