/*
 * Hosts three order tabs in a ViewPager under a MagicIndicator tab strip. initViews sets up the
 * title bar and then calls initFragment. initFragment creates the child fragments in tab order,
 * attaches them through CommonFragmentAdapter and builds a navigator whose captions come from
 * titleList, so both lists must keep the same length and order. The right title button posts an
 * OrderRefreshEvent that carries the current tab index, and subscribers use it to pick which tab
 * reloads. The left button finishes the host activity or opens MainActivity, depending on
 * XfxPhoneUtils.isForeground.
 */
package com.edu.xfx.member.ui.rider.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CommonFragmentAdapter;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.eventbus.OrderRefreshEvent;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.OnTitleBarListener;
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

import org.greenrobot.eventbus.EventBus;

public class FoodFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * Tab captions, where index i labels fragments.get(i).
     */
    private List<String> titleList;
    private List<BaseFragment> fragments = new ArrayList<>();
    private GrabFoodOrderFragment grabFoodOrderFragment;
    private GrabTransferOrderFragment zhongZhuanFoodOrderFragment;
    private TaskFoodOrderFragment taskFoodOrderFragment;

    public FoodFragment() {
        // Arrays.asList returns a fixed-size list, so captions cannot be added to it later.
        titleList = Arrays.asList(new String[]{"外卖抢单", "中转站抢单", "外卖任务"});
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_magicindicator_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("外卖订单");
        titleBar.setRightTitle("刷新订单");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Finishes the host activity when isForeground accepts MainActivity's class name,
                // and otherwise starts MainActivity.
                if (XfxPhoneUtils.isForeground(getActivity(), MainActivity.class.getName())) {
                    getActivity().finish();
                } else {
                    gotoActivity(MainActivity.class);
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The visible tab's index lets each subscriber ignore refreshes meant for other
                // tabs. Index 0 is the grab tab, 1 the transfer tab and 2 the task tab, in the
                // order set by initFragment.
                EventBus.getDefault().post(new OrderRefreshEvent(viewPage.getCurrentItem()));
            }
        });
        initFragment();
    }

    @Override
    protected void layLoadData() {

    }


    private void initFragment() {
        grabFoodOrderFragment = new GrabFoodOrderFragment();
        // The order of these adds sets each fragment's tab position and must match titleList.
        fragments.add(grabFoodOrderFragment);
        zhongZhuanFoodOrderFragment = new GrabTransferOrderFragment();
        fragments.add(zhongZhuanFoodOrderFragment);
        taskFoodOrderFragment = new TaskFoodOrderFragment();
        fragments.add(taskFoodOrderFragment);
        // A limit of 3 keeps all three pages alive off screen, so switching tabs does not rebuild
        // a page's views.
        viewPage.setOffscreenPageLimit(titleList.size());
        // The child fragment manager ties the pages to this fragment's lifecycle.
        viewPage.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three captions evenly across the strip instead of letting it
        // scroll.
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
                // Inflated without a parent, and setContentView then places it inside the title
                // view.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_customer_tablayout, null);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                TextView tv_number = inflate.findViewById(R.id.tv_number);
                tv_title.setText(titleList.get(index));
                commonPagerTitleView.setContentView(inflate);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab's caption and count take the theme colour, and
                        // onDeselected sets them back to color333333.
                        tv_title.setTextColor(getResources().getColor(R.color.appThemeColor));
                        tv_number.setTextColor(getResources().getColor(R.color.appThemeColor));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_title.setTextColor(getResources().getColor(R.color.color333333));
                        tv_number.setTextColor(getResources().getColor(R.color.color333333));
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
                    public void onClick(View view) {
                        // index is the tab position given to getTitleView, so a click jumps
                        // straight to that page.
                        viewPage.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 50 dp line whatever the caption's width. The line is
                // 3 dp high with 4 dp corners and sits 10 dp above the bottom.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setYOffset(UIUtil.dip2px(context, 10));
                indicator.setColors(getResources().getColor(R.color.appThemeColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager to the indicator so swipes and tab clicks stay in sync.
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
