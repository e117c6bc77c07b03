/*
 * Grab-order screen with a title bar and two swipeable tabs, one for food orders and one for
 * errand orders, each shown by its own child fragment. The shop list is requested once in
 * layLoadData and stored by getShopList, with an all-orders entry put first. The right title opens
 * a shop-filter popup; choosing a shop resets the food tab to page 1, sets its shop id and reloads
 * it. Tab titles, pager pages and fragments share one order, so index 0 is food and index 1 is
 * errands.
 */
package com.edu.xfx.member.ui.rider.grab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CommonFragmentAdapter;
import com.edu.xfx.member.api.presenter.ShopPresenter;
import com.edu.xfx.member.api.views.ShopListView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.ShopListEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxPopShopRightFilter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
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

public class GrabFragment extends BaseFragment implements ShopListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Kept as a field so the filter popup can reach the food tab directly; only that tab receives
     * the shop filter.
     */
    private GrabFoodOrderFragment grabFoodOrderFragment;
    private GrabRunBuyOrderFragment grabRunBuyOrderFragment;

    /**
     * Tab labels in page order; they must stay aligned with the order in which initFragment adds
     * fragments.
     */
    private String[] titleArray = {"外卖订单", "跑腿代购"};
    private List<String> titleList = Arrays.asList(titleArray);
    private List<BaseFragment> fragments = new ArrayList<>();
    private XfxPopShopRightFilter popShopRightFilter;
    private ShopPresenter shopPresenter;
    /**
     * Empty until the shop list reply arrives, so opening the filter before then shows no shops.
     */
    private List<ShopListEntity> mShopListEntityList = new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.common_magicindicator_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("抢单");
        titleBar.setRightTitle("筛选");

        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built lazily on the first tap and reused afterwards, but its list
                // and click listener are set again on every open so that the latest shop list is
                // shown.
                if (popShopRightFilter == null) {
                    popShopRightFilter = new XfxPopShopRightFilter(getActivity());
                }
                popShopRightFilter.getPopShopFilterAdapter().setList(mShopListEntityList);
                popShopRightFilter.getPopShopFilterAdapter().setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ShopListEntity shopListEntity =
                                popShopRightFilter.getPopShopFilterAdapter().getData().get(position);
                        // Records the chosen shop in the adapter, presumably so it can be drawn as
                        // selected; notifyDataSetChanged redraws the rows.
                        popShopRightFilter.getPopShopFilterAdapter().setShopListEntity(shopListEntity);
                        popShopRightFilter.getPopShopFilterAdapter().notifyDataSetChanged();
                        popShopRightFilter.dismiss();
                        titleBar.setRightTitle(shopListEntity.getName());
                        // The page index is reset before the shop id is set and refresh is called,
                        // because refresh reads both values when it builds the request.
                        grabFoodOrderFragment.setPageIndex(1);
                        grabFoodOrderFragment.setShopId(shopListEntity.getId());
                        grabFoodOrderFragment.refresh();
                    }
                });
                popShopRightFilter.showPopupWindow();
            }
        });

        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity when the check reports MainActivity in the foreground;
                // otherwise it opens MainActivity.
                if (XfxPhoneUtils.isForeground(getActivity(), MainActivity.class.getName())) {
                    getActivity().finish();
                } else {
                    gotoActivity(MainActivity.class);
                }
            }
        });

        initFragment();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void layLoadData() {
        shopPresenter = new ShopPresenter(this, this);
        // The shop list is requested with no parameters.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        shopPresenter.getShopListApi(getActivity(), linkedHashMap);
    }

    @Override
    public void getShopList(List<ShopListEntity> shopListEntityList) {
        // Inserts an all-orders entry with an empty id at the top of the received list, then keeps
        // that same list for the popup.
        shopListEntityList.add(0, new ShopListEntity("全部订单", ""));
        mShopListEntityList = shopListEntityList;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    private void initFragment() {
        grabFoodOrderFragment = new GrabFoodOrderFragment();
        fragments.add(grabFoodOrderFragment);

        grabRunBuyOrderFragment = new GrabRunBuyOrderFragment();
        fragments.add(grabRunBuyOrderFragment);

        // With a limit equal to the tab count (2), neither child fragment is destroyed when the
        // user swipes to the other tab.
        viewPage.setOffscreenPageLimit(titleList.size());
        viewPage.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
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
                // Each tab uses a custom layout; only the title text is set here, while tvNumber
                // is recoloured together with it.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab_customer_tablayout, null);
                TextView tvTitle = customLayout.findViewById(R.id.tv_title);
                TextView tvNumber = customLayout.findViewById(R.id.tv_number);
                tvTitle.setText(titleList.get(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab takes the theme colour and deselected tabs go back to
                        // the dark grey colour below.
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
                        // The tab index is used directly as the pager item, which relies on titles
                        // and fragments sharing one order.
                        viewPage.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline a fixed width of 50dp, independent of the title
                // width; it is 3dp tall, with 4dp rounded corners and a 10dp offset.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 50));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 4));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 10));
                linePagerIndicator.setColors(getResources().getColor(R.color.appThemeColor));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding lets the indicator follow pager swipes, while the title click listeners above
        // handle the opposite direction.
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
