/*
 * Hosts the withdrawal review screen: a title bar over a three-tab indicator and a ViewPager whose
 * pages are WithdrawalAuditFragment instances, one per review status. initViews, called by the
 * base activity, sets the title and then builds the pages, the pager adapter and the indicator in
 * initMagicIndicator. Each fragment receives its tab position as the "type" argument, which it
 * maps to a status (0 under review, 1 passed, 2 rejected). The pager and the indicator both read
 * the same fragment list, so tab titles, pages and positions stay aligned.
 */
package com.edu.xfx.member.ui.manager.withdrawable;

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

public class WithdrawalAuditActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Tab titles in pager order; the array length decides how many fragments are created, so
     * adding a title adds a page whose type value the fragment must also handle.
     */
    private String[] titleMagicIndicator = new String[]{"审核中", "审核通过", "审核拒绝"};

    @Override
    protected void initViews() {
        titleBar.setTitle("提现审核");
        initMagicIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        // The layout must contain the title_bar, magic_indicator and view_page ids bound to the
        // fields above.
        return R.layout.common_magicindicator_activity;
    }

    private void initMagicIndicator() {
        ArrayList<WithdrawalAuditFragment> mFragments = new ArrayList<>();
        // Position i becomes the fragment's "type" argument; for example, the third tab gets type
        // 2, which the fragment queries as rejected withdrawals.
        for (int i = 0; i < titleMagicIndicator.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            mFragments.add(WithdrawalAuditFragment.getInstance(bundle));
        }
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(pagerAdapter);
        // The limit equals the page count (3), so every page stays alive after its first load and
        // keeps its list and scroll position while the user switches tabs.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the full width instead of scrolling them, which
        // suits a fixed set of three tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // Counts from the same list the pager uses, so the number of titles always equals
                // the number of pages.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // index runs up to getCount, which equals the title array length, so the lookup
                // stays in bounds.
                simplePagerTitleView.setText(titleMagicIndicator[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the other direction, where swiping
                        // updates the indicator, comes from ViewPagerHelper.bind below.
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
                // This offset is passed in pixels directly, while the line height and radius are
                // converted from dp.
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        viewPage.setCurrentItem(0);
    }


}
