/*
 * Shows a rider's order lists as two swipeable pages, a food-delivery list and an errand/purchase
 * list, under a tab strip. initViews sets the title and calls initMagicIndicator. That method
 * builds both fragments up front and hands them to a ViewPager adapter. It then builds a
 * MagicIndicator navigator whose tab count comes from the same fragment list and whose labels come
 * from titleMagicIndicator by index. ViewPagerHelper then links the indicator to the pager, so
 * swipes move the tab highlight and tab clicks move the pager; initData does nothing here.
 */
package com.edu.xfx.member.ui.rider.mine.arriveorder;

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
 * <pre>
 *     desc   : 配送员我的订单  代购 外卖
 * </pre>
 */
public class RiderArriveOrderActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Tab labels, read by position in getTitleView; entry i labels fragment i, so this array must
     * hold at least as many entries as mFragments.
     */
    private String[] titleMagicIndicator = new String[]{"外卖订单", "跑腿代购"};


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_base_magicindicator;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("我的订单");

        initMagicIndicator();
    }

    @Override
    protected void initData() {

    }

    private void initMagicIndicator() {
        ArrayList<Fragment> mFragments = new ArrayList<>();

        // The order of these two adds fixes page order: index 0 is the food list and index 1 the
        // errand list, matching the labels above.
        mFragments.add(ArriveFoodFragment.getInstance(new Bundle()));
        mFragments.add(ArriveRunBuyFragment.getInstance(new Bundle()));

        // getItem returns the prebuilt instances rather than creating new ones, so each page is
        // the same fragment object held in mFragments.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(fragmentPagerAdapter);
        // With two pages, a limit of 2 keeps the page that is not showing attached, so switching
        // tabs does not destroy and rebuild its fragment view.
        viewPage.setOffscreenPageLimit(mFragments.size());


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the strip's full width instead of scrolling them,
        // so the scroll pivot above only matters if the strip scrolls.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from mFragments, so the number of tabs always equals the number
                // of pages.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleMagicIndicator[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click selects the matching page; index is final, so each listener
                        // keeps its own tab position.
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
                // The Y offset is raw pixels, unlike the dip-converted height and radius above, so
                // its on-screen distance changes with screen density.
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets pager scroll and page-selected events drive the
        // indicator; setCurrentItem(0) then starts on the food tab.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        viewPage.setCurrentItem(0);
    }
}
