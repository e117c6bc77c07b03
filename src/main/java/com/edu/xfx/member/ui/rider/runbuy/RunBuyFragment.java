/*
 * Hosts two tabs under a title bar: a GrabRunBuyOrderFragment page and a TaskRunBuyOrderFragment
 * page in a ViewPager. initViews sets the title and the back action. layLoadData calls
 * initFragment, which creates both child fragments, attaches them to the pager and builds a
 * MagicIndicator navigator whose tab titles and underline follow the pager. Tab labels come from
 * titleArray and pages from the fragments list, so the two lists must stay in the same order.
 */
package com.edu.xfx.member.ui.rider.runbuy;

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
import com.edu.xfx.member.utils.XfxPhoneUtils;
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

public class RunBuyFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * Tab labels. Index 0 is the grab tab and index 1 is the task tab, matching the order in which
     * initFragment adds the fragments.
     */
    private String[] titleArray = {"跑腿代购抢单", "跑腿代购任务"};
    /**
     * Fixed-size list view of titleArray, used for both the tab count and the labels.
     */
    private List<String> titleList = Arrays.asList(titleArray);
    /**
     * Pages for the pager, filled once in initFragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private GrabRunBuyOrderFragment grabRunBuyOrderFragment;
    private TaskRunBuyOrderFragment taskRunBuyOrderFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_magicindicator_activity;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("跑腿代购订单");
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When XfxPhoneUtils.isForeground reports MainActivity, the host activity is
                // finished. Otherwise MainActivity is opened through gotoActivity.
                if (XfxPhoneUtils.isForeground(getActivity(), MainActivity.class.getName())) {
                    getActivity().finish();
                } else {
                    gotoActivity(MainActivity.class);
                }
            }
        });

    }

    @Override
    protected void layLoadData() {
        initFragment();
    }

    private void initFragment() {
        grabRunBuyOrderFragment = new GrabRunBuyOrderFragment();
        fragments.add(grabRunBuyOrderFragment);

        taskRunBuyOrderFragment = new TaskRunBuyOrderFragment();
        fragments.add(taskRunBuyOrderFragment);

        // A limit equal to the tab count, here 2, keeps the hidden tab's fragment alive when
        // switching tabs.
        viewPage.setOffscreenPageLimit(titleList.size());
        // The child fragment manager is used because these pages are nested inside this fragment.
        viewPage.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), fragments));//viewpage加载adapter
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tab titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab uses a custom layout with a title and a number text. Only the title
                // text is filled in here, but both take appThemeColor when the tab is selected and
                // color333333 otherwise.
                final View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab_customer_tablayout, null);
                final TextView tvTitle = customLayout.findViewById(R.id.tv_title);
                final TextView tvNumber = customLayout.findViewById(R.id.tv_number);
                tvTitle.setText(titleList.get(index));
                commonPagerTitleView.setContentView(customLayout);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(getResources().getColor(R.color.appThemeColor));
                        tvNumber.setTextColor(getResources().getColor(R.color.appThemeColor));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(getResources().getColor(R.color.color333333));
                        tvNumber.setTextColor(getResources().getColor(R.color.color333333));
                    }


                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                // Tapping a tab moves the pager to the page with the same index.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 50dp, rather than at
                // the title's width. All sizes are given in dp and converted to pixels with
                // UIUtil.dip2px.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置Indicator动画的高度（单位：px）
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                //设置线的宽（单位：px）
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                //设置y轴方向上的偏移量（单位：px）
                indicator.setYOffset(UIUtil.dip2px(context, 10));
                //设置Indicator指示的颜色
                indicator.setColors(getResources().getColor(R.color.appThemeColor));
                return indicator;
            }
        });
        // The navigator must be set on the indicator before bind, because bind only forwards pager
        // events to whatever navigator the indicator already holds.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPage);//注意顺序
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

}
