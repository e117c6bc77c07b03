/*
 * Builds the order tab of the home screen. initViews only binds the title bar, indicator and pager
 * and hides the back control. Because isLazyLoad returns true, page creation waits for
 * layLoadData, which just calls initMagicIndicator. That method creates the OrderBaseFragment
 * pages, a FragmentPagerAdapter over them and a CommonNavigator tab strip. It then binds the strip
 * to the pager, so swipes and title taps stay in step, and both adapters read the same pages list
 * by the same index as the title array.
 */
package com.edu.xfx.member.ui.bottom;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.ui.order.OrderBaseFragment;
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
 * 首页底部"订单"
 * 四个 OrderBaseFragment 标签，位置 i 即 type i：0全部 1待收货 2已收货 3售后。
 * 与消息页一样懒加载：第一次显示（已登录才能切到本页）时才建立标签页并加载订单。
 */
public class OrderFragment extends BaseFragment {
    TitleBar titleBar;
    MagicIndicator magicIndicator;
    ViewPager viewPage;

    /**
     * Index i here is both the tab title and the type passed to page i, so reordering or inserting
     * titles changes which order type each tab loads.
     */
    private String[] titleMagicIndicator = {"全部", "待收货", "已收货", "售后"};

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        titleBar = mView.findViewById(R.id.title_bar);
        magicIndicator = mView.findViewById(R.id.magic_indicator);
        viewPage = mView.findViewById(R.id.view_page);
        titleBar.setTitle("订单");
        titleBar.getLeftView().setVisibility(View.GONE);
    }

    @Override
    protected void layLoadData() {
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // Declared final so both anonymous adapters can capture it. The pager and the tab strip
        // count this same list, so tabs and pages always number the same.
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < titleMagicIndicator.length; i++) {
            Bundle bundle = new Bundle();
            // For i = 2, the page gets type 2 and sits under the third title.
            bundle.putInt("type", i);
            mFragments.add(OrderBaseFragment.getInstance(bundle));
        }
        //非全部的标签在 setUserVisibleHint 中加载
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(mAdapter);
        // A limit equal to the page count, 4, keeps every page alive once it is created, so
        // switching tabs never destroys and rebuilds an order list.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode makes the four titles share the strip's width instead of scrolling.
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
                // 15dp is converted to pixels for the screen density, for example 30px at density
                // 2.0, and used as both left and right padding.
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager. ViewPagerHelper.bind relays the
                        // page change back to the indicator, which then updates the title colors
                        // and the line.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the line as wide as the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // A 3dp line height and a 2dp corner radius become 6px and 4px at density 2.0.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPage);
        // Selects the first page, the all-orders type 0, when the pages are first built.
        viewPage.setCurrentItem(0);
    }
}
