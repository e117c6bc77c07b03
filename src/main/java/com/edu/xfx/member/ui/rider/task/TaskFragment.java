/*
 * Shows the rider's task screen: a title bar, a two-tab strip ("外卖订单" and "跑腿代购") and a ViewPager
 * with one child fragment per tab. initViews sets the title, makes the left bar button close the
 * host activity, then calls initFragment to build the pages. The tab titles in titleList and the
 * pages in fragments share index order, so tab i shows page i. The navigator adapter reads
 * titleList for its tab count and labels, and ViewPagerHelper keeps the indicator and the pager on
 * the same position.
 */
package com.edu.xfx.member.ui.rider.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CommonFragmentAdapter;
import com.edu.xfx.member.base.BaseFragment;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * <p>
 * 任务
 *
 */
public class TaskFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Tab labels in display order; titleList wraps this array as a fixed-size list, and its size
     * (2) sets both the tab count and the pager's offscreen limit.
     */
    private String[] titleArray = new String[]{"外卖订单", "跑腿代购"};
    private List<String> titleList = Arrays.asList(titleArray);
    /**
     * Pages for the pager, filled once by initFragment; entry i must match titleList entry i,
     * because tab clicks and the indicator binding both work by index.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private TaskFoodOrderFragment taskFoodOrderFragment;
    private TaskRunBuyOrderFragment taskRunBuyOrderFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_magicindicator_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("任务");
        // The left title-bar button closes the whole host activity rather than just this fragment.
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        initFragment();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void layLoadData() {

    }

    /**
     * Creates both child fragments, attaches them to the pager, then configures the tab navigator;
     * it runs from initViews, after the bound views exist, because it uses viewPage and
     * magicIndicator.
     */
    private void initFragment() {
        taskFoodOrderFragment = new TaskFoodOrderFragment();
        fragments.add(taskFoodOrderFragment);
        taskRunBuyOrderFragment = new TaskRunBuyOrderFragment();
        fragments.add(taskRunBuyOrderFragment);
        // With a limit of 2 and only two pages, neither page is destroyed while the other is
        // shown, so each keeps its list state when the user switches tabs.
        viewPage.setOffscreenPageLimit(titleList.size());
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPage.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width, so each of the two tabs takes
        // half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab uses a custom layout with a title view and a number view; only the
                // title text is set here, and both views get their colour from the selection
                // callbacks below.
                View view = LayoutInflater.from(context).inflate(R.layout.item_tab_customer_tablayout, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvNumber = view.findViewById(R.id.tv_number);
                tvTitle.setText(titleList.get(index));
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected tab uses the theme colour and deselection restores
                        // color333333, so only the current tab is highlighted.
                        tvTitle.setTextColor(getResources().getColor(R.color.appThemeColor));
                        tvNumber.setTextColor(getResources().getColor(R.color.appThemeColor));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(getResources().getColor(R.color.color333333));
                        tvNumber.setTextColor(getResources().getColor(R.color.color333333));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to that index, and the indicator follows
                        // through the binding set up after this adapter.
                        viewPage.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width underline: 50dp wide and 3dp tall with 4dp rounded corners, offset
                // 10dp from the bottom, in the theme colour.
                LinePagerIndicator navigationIndicator = new LinePagerIndicator(context);
                navigationIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                navigationIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                navigationIndicator.setLineWidth(UIUtil.dip2px(context, 50));
                navigationIndicator.setRoundRadius(UIUtil.dip2px(context, 4));
                navigationIndicator.setYOffset(UIUtil.dip2px(context, 10));
                navigationIndicator.setColors(getResources().getColor(R.color.appThemeColor));
                return navigationIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes pager scroll and selection events to the indicator, so the underline and
        // highlighted title follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
