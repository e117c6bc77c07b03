/*
 * Hosts two balance lists in a swipeable pager with a tab strip above it. initMagicIndicator
 * builds one UserBalanceFragment per tab and passes the tab position as the "type" argument. The
 * FragmentPagerAdapter and the MagicIndicator navigator both read that same fragment list, so the
 * tab count and the page count stay equal. Tab labels come from titleMagicIndicator by index, so
 * that array needs at least as many entries as there are fragments. ViewPagerHelper links the
 * indicator to the pager, so swipes move the underline and tab taps move the pager.
 */
package com.edu.xfx.member.ui.manager.mine.userbalance;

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
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

//用户钱包 商户+骑手
public class UserBalanceActivity extends BaseActivity {

    /**
     * Filled by UserBalanceActivity_ViewBinding, which looks up each id in the layout from
     * attachLayoutRes and throws if a view is missing or has another type.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Labels are indexed by page position: entry 0 labels the fragment with type 0, which
     * UserBalanceFragment queries as "shop", and entry 1 labels the type 1 page, queried as
     * "rider".
     */
    private String[] titleMagicIndicator = {"商家余额", "骑手余额"};

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_magicindicator_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("用户余额");
        // The title is set before the pager is built, and the tab strip is assembled entirely
        // inside initMagicIndicator.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        List<Fragment> mFragments = new ArrayList<>();
        // The loop bound fixes the page count at two. Raising it without adding labels to
        // titleMagicIndicator would make getTitleView index past the array.
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            mFragments.add(UserBalanceFragment.getInstance(bundle));
        }
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        viewPage.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count, so both fragment views stay in memory and swiping tabs
        // does not tear down the other list.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setScrollPivotX(0.65f);
        //每个indicator都是均分
        mCommonNavigator.setAdjustMode(true);
        // The count reads the same fragment list as the pager, so each tab maps to exactly one
        // page.
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The captured index serves as both the label lookup and the click target, so
                // tapping tab 1 calls setCurrentItem(1).
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titleMagicIndicator[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // The 15 dp padding is converted to pixels for the device density before it is
                // applied to both sides.
                int padding = UIUtil.dip2px(context, 15);
                titleView.setPadding(padding, 0, padding, 0);
                titleView.setNormalColor(getResources().getColor(R.color.color333333));
                titleView.setSelectedColor(getResources().getColor(R.color.appThemeColor));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // evenly split tab cell.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The Y offset is passed as raw pixels, unlike the line height and radius above,
                // which are converted from dp.
                linePagerIndicator.setYOffset(20f);
                linePagerIndicator.setColors(getResources().getColor(R.color.colorAccent));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        // Page 0 is the type 0 fragment, which UserBalanceFragment queries as "shop", so the
        // screen opens on that list.
        viewPage.setCurrentItem(0);
    }

    /**
     * Nothing to load here; each fragment requests its own list.
     */
    @Override
    protected void initData() {

    }
}
