/*
 * Lists orders with status "grabbing" for the rider to claim, with optional filters by building
 * and by shop. layLoadData creates the presenter and loads page 1. Pull-to-refresh, load-more,
 * returned filter choices and an OrderRefreshEvent with index 0 all go through refresh, which
 * builds the request from pageIndex, shopIdList and floorName. Results come back in
 * riderOrderPageList, which replaces or appends rows according to pageIndex, and in
 * riderOrderManager, which removes the grabbed row at robbingPosition. Filter choices return
 * through onActivityResult, with code 256 for shops and 257 for the building.
 */
package com.edu.xfx.member.ui.rider.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.GrabFoodAdapter;
import com.edu.xfx.member.api.presenter.RiderOrderPresenter;
import com.edu.xfx.member.api.views.RiderOrderView;
import com.edu.xfx.member.api.views.ShopListView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.ShopListEntity;
import com.edu.xfx.member.eventbus.OrderRefreshEvent;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrabFoodOrderFragment extends BaseFragment implements RiderOrderView, ShopListView {

    public @BindView(R.id.iv_building)
    ImageView ivBuilding;
    public @BindView(R.id.tv_building)
    TextView tvBuilding;
    public @BindView(R.id.ll_building)
    LinearLayout llBuilding;
    public @BindView(R.id.iv_merchant)
    ImageView ivMerchant;
    public @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    public @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    /**
     * Ids of the chosen shops, rebuilt from selectShopList after each non-empty shop choice. They
     * are sent only when the list is not empty.
     */
    private List<String> shopIdList = new ArrayList<>();

    /**
     * Building filter. It is left out of the request when checkIsNotNull rejects it or when it
     * equals 全部楼栋.
     */
    private String floorName = "";
    private int pageIndex = 1;
    private GrabFoodAdapter grabFoodAdapter;
    private RiderOrderPresenter riderOrderPresenter;
    private View emptyView;
    /**
     * Adapter position of the last grab click, read when riderOrderManager reports success.
     */
    private int robbingPosition;
    /**
     * Last shop choice, passed to RiderSelectShopActivity when the merchant filter opens. It is
     * null until a choice returns.
     */
    private List<ShopListEntity.DataBean> selectShopList=null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_rider_order;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so orderRefreshEvent gets refresh-button
        // events for as long as this fragment lives.
        EventBus.getDefault().register(this);
        grabFoodAdapter = new GrabFoodAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(grabFoodAdapter);
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        grabFoodAdapter.setOnRobbingClickListener(new GrabFoodAdapter.OnRobbingClickListener() {
            @Override
            public void setRobbingClickListener(int position, BaseOrderEntity.DataBean dataBean) {
                // Stored because the grab reply carries no position. A second click before that
                // reply overwrites it.
                robbingPosition = position;
                LinkedHashMap paramsMap = new LinkedHashMap();
                paramsMap.put("id", dataBean.getId());
                // Asks to set this order's status to grabbed. Success is reported in
                // riderOrderManager.
                paramsMap.put("orderStatus", "grabbed");
                riderOrderPresenter.getRiderManagerOrderApi(getActivity(), paramsMap);
            }
        });

    }

    @Override
    protected void layLoadData() {
        // The presenter is created here and not in initViews, so refresh must not run before
        // layLoadData.
        riderOrderPresenter = new RiderOrderPresenter(this, this);
        refresh();
    }

    public void refresh() {
        smartRefresh.setNoMoreData(false);
        LinkedHashMap paramsMap = new LinkedHashMap();
        paramsMap.put("orderStatus", "grabbing");
        paramsMap.put("pageSize", 10);
        paramsMap.put("pageIndex", pageIndex);
        if (shopIdList !=null && shopIdList.size() > 0) {
            // Sent as an Object array of ids; two chosen shops give an array of their two ids.
            paramsMap.put("shopIdList", shopIdList.toArray());
        }
        if (checkIsNotNull(floorName)&&!floorName.equals("全部楼栋")) {
            paramsMap.put("floorName", floorName);
        }
        riderOrderPresenter.getRiderOrderPageApi(getActivity(), paramsMap);
    }

    @Override
    public void riderOrderPageList(BaseOrderEntity orderEntity) {
        // Page 1 replaces the rows and shows emptyView when nothing comes back. Other pages append
        // their rows.
        if (pageIndex == 1) {
            if (orderEntity.getData() != null && orderEntity.getData().size() > 0) {
                grabFoodAdapter.setList(orderEntity.getData());
            } else {
                grabFoodAdapter.setEmptyView(emptyView);
                grabFoodAdapter.setList(new ArrayList<>());
            }
        } else {
            grabFoodAdapter.addData(orderEntity.getData());
        }
        // Fewer than 10 rows, the pageSize sent by refresh, mark the last page and turn off
        // load-more until the next reset.
        if (orderEntity.getData() == null || orderEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void riderOrderDetail(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void riderOrderManager(String data) {
        ToastUtils.show("抢单成功");
        // Drops the grabbed order locally instead of reloading the page. An emptied list falls
        // back to emptyView.
        grabFoodAdapter.getData().remove(robbingPosition);
        if (grabFoodAdapter.getData() == null || grabFoodAdapter.getData().size() == 0) {
            grabFoodAdapter.setEmptyView(emptyView);
            grabFoodAdapter.setList(new ArrayList<>());
        }
        // A full redraw is needed because the row was removed from the backing list directly, so
        // the adapter sent no remove notice of its own.
        grabFoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // smartRefresh is null once the bindings are cleared, so a late callback skips the spinner
        // calls.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }


    @OnClick({R.id.ll_building, R.id.ll_merchant})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_building:
                Bundle bundle = new Bundle();
                bundle.putString("floorName", floorName);
                bundle.putString("type", "3");
                // Request code 257 is matched in onActivityResult to read the chosen floorName.
                gotoActivityForResult(RiderSelectBuildingActivity.class, bundle, 257);
                break;
            case R.id.ll_merchant:
                Bundle args = new Bundle();
                // Cast to Serializable to fit in the Bundle. It may be null when no choice has
                // come back yet.
                args.putSerializable("selectShopList", (Serializable) selectShopList);
                gotoActivityForResult(RiderSelectShopActivity.class, args, 256);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderRefreshEvent(OrderRefreshEvent event) {
        // Only tab 0, this fragment's position in FoodFragment, reloads; events for other tabs are
        // ignored.
        if (event.getIndex() == 0) {
            pageIndex = 1;
            smartRefresh.setNoMoreData(false);
            refresh();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves both filters unchanged.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 256:
                    selectShopList = (List<ShopListEntity.DataBean>) data.getSerializableExtra("selectShopList");
                    if (selectShopList !=null && selectShopList.size() > 0) {
                        // The caption shows the count, so three shops read 已选3个商家. shopIdList is
                        // then rebuilt from their ids.
                        tvMerchant.setText("已选" + selectShopList.size() + "个商家");
                        shopIdList.clear();
                        for (int i = 0; i < selectShopList.size(); i++) {
                            shopIdList.add(selectShopList.get(i).getId());
                        }
                    }
                    // A filter change restarts from page 1, so riderOrderPageList replaces the
                    // rows instead of appending.
                    pageIndex = 1;
                    refresh();
                    break;
                case 257:
                    // The returned name is used both as the request filter and as the caption.
                    floorName = data.getStringExtra("floorName");
                    tvBuilding.setText(floorName);
                    pageIndex = 1;
                    refresh();
                    break;
            }
        }
    }

    @Override
    public void getShopList(ShopListEntity shopListEntity) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews and stops events from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
