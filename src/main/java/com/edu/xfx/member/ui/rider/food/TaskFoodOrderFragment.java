/*
 * Shows a rider's paged list of food orders that are being delivered. The rider can filter it by
 * shop, building and pick-up state, and can mark an order as picked up, sent to a transfer station
 * or delivered. refresh() turns the filter fields into a query map for the order presenter, and
 * its riderOrderPageList callback either replaces or extends the adapter's rows. Each action
 * button asks for confirmation in a dialog, records the tapped row and calls a presenter; the
 * matching callback uses that recorded position to update or remove the row. Filter screens report
 * back through onActivityResult, and an EventBus event can force a reload from page one.
 */
package com.edu.xfx.member.ui.rider.food;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.TaskFoodAdapter;
import com.edu.xfx.member.api.presenter.RiderOrderPresenter;
import com.edu.xfx.member.api.presenter.RiderTakeFoodPresenter;
import com.edu.xfx.member.api.views.RiderOrderView;
import com.edu.xfx.member.api.views.RiderTakeFoodView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.RiderTakeEntity;
import com.edu.xfx.member.entity.RiderTakeFoodJsonEntity;
import com.edu.xfx.member.entity.ShopListEntity;
import com.edu.xfx.member.eventbus.OrderRefreshEvent;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.XfxPopTakeFoodFilter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 配送单
 */
public class TaskFoodOrderFragment extends BaseFragment implements RiderOrderView, RiderTakeFoodView {

    @BindView(R.id.tv_merchant)
    public TextView tvMerchant;
    @BindView(R.id.iv_merchant)
    public ImageView ivMerchant;
    @BindView(R.id.ll_merchant)
    public LinearLayout llMerchant;
    @BindView(R.id.tv_building)
    public TextView tvBuilding;
    @BindView(R.id.iv_building)
    public ImageView ivBuilding;
    @BindView(R.id.ll_building)
    public LinearLayout llBuilding;
    @BindView(R.id.tv_take)
    public TextView tvTake;
    @BindView(R.id.iv_take)
    public ImageView ivTake;
    @BindView(R.id.ll_take)
    public LinearLayout llTake;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private TaskFoodAdapter taskFoodAdapter;
    private RiderOrderPresenter riderOrderPresenter;
    private RiderTakeFoodPresenter riderTakeFoodPresenter;
    private View emptyView;
    /**
     * Page that refresh() requests. Every filter change and pull-to-refresh resets it to 1, and
     * load-more increments it. riderOrderPageList reads it to decide between replacing and
     * appending rows.
     */
    private int pageIndex = 1;
    /**
     * refresh() never sends this value. It is set just before a manage-order call so that
     * riderOrderManager knows which recorded row and message apply.
     */
    private String orderStatus = "arrived";
    /**
     * Sent as an array only when non-empty. It is rebuilt from selectShopList when the shop picker
     * returns a non-empty selection; otherwise it keeps its previous contents.
     */
    private List<String> shopIdList = new ArrayList<>();
    private String floorName = "";
    private XfxPopTakeFoodFilter xfxPopTakeFoodFilter;
    /**
     * Sent as isTake only when it is not 2, so 2 leaves the filter off. The values match the ids
     * built in riderTakeEntityList.
     */
    private int isTake = 2; // 是否取餐 0否 1是 2全部
    /**
     * Row indices captured when a confirm dialog is accepted and read back in the presenter
     * callbacks. A later tap of the same kind overwrites its index.
     */
    private int takePosition, arrivePosition, transferPosition;
    /**
     * Last shop selection, passed back to the picker when it opens. It stays null until the picker
     * first returns a result.
     */
    private List<ShopListEntity.DataBean> selectShopList = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_rider_order;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        // Registers for OrderRefreshEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        llTake.setVisibility(View.VISIBLE);
        taskFoodAdapter = new TaskFoodAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(taskFoodAdapter);
        // Inflated once, using the list's parent only for layout params and without attaching it.
        // The adapter is given this view whenever a first page comes back empty or the last row is
        // removed.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; riderOrderPageList appends it because pageIndex is no
                // longer 1.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data flag left by a short page, so load-more works again
                // after a refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        taskFoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseOrderEntity.DataBean orderEntity = taskFoodAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderEntity.getId());
                bundle.putInt("type", 1);
                // Request code 0x102 makes onActivityResult reload from page one when the detail
                // screen returns RESULT_OK.
                gotoActivityForResult(TaskFoodDetailActivity.class, bundle, 0x102);
            }
        });

        taskFoodAdapter.setOnRobbingClickListener(new TaskFoodAdapter.OnRobbingClickListener() {
            @Override
            public void setTakeClickListener(int position, BaseOrderEntity.DataBean orderEntity) {
                // 取餐操作
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确认已取到餐？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // Recorded so that riderTakeFood can flag this row as taken without
                        // reloading the list.
                        takePosition = position;
                        RiderTakeFoodJsonEntity jsonEntity = new RiderTakeFoodJsonEntity();
                        RiderTakeFoodJsonEntity.EBean jsonEntityE = new RiderTakeFoodJsonEntity.EBean();
                        RiderTakeFoodJsonEntity.VBean jsonEntityV = new RiderTakeFoodJsonEntity.VBean();
                        // Request body: E carries the new isTake value 1, and V identifies the
                        // order by its id.
                        jsonEntityE.setIsTake(1);
                        jsonEntityV.setId(orderEntity.getId());
                        jsonEntity.setE(jsonEntityE);
                        jsonEntity.setV(jsonEntityV);
                        riderTakeFoodPresenter.riderTakeFoodApi(getActivity(), jsonEntity);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }

            @Override
            public void setTransferClickListener(int position, BaseOrderEntity.DataBean orderEntity) {
                // 送到中转站
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确认送到中转站吗？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        transferPosition = position;
                        // Must be set before the call, because riderOrderManager switches on
                        // orderStatus to choose the success message and the row to remove.
                        orderStatus = "transferred";
                        LinkedHashMap<String, Object> itemMap = new LinkedHashMap<>();
                        itemMap.put("id", orderEntity.getId());
                        itemMap.put("orderStatus", "transferred");
                        riderOrderPresenter.getRiderManagerOrderApi(getActivity(), itemMap);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }

            @Override
            public void setRobbingClickListener(int position, BaseOrderEntity.DataBean orderEntity) {
                // 送到宿舍
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确认送到宿舍吗?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        arrivePosition = position;
                        // Set before the call for the same reason as in the transfer action, so
                        // that arrivePosition is the row that gets removed.
                        orderStatus = "arrived";
                        LinkedHashMap<String, Object> itemMap = new LinkedHashMap<>();
                        itemMap.put("id", orderEntity.getId());
                        itemMap.put("orderStatus", "arrived");
                        riderOrderPresenter.getRiderManagerOrderApi(getActivity(), itemMap);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });

        // 取餐筛选控件
        xfxPopTakeFoodFilter = new XfxPopTakeFoodFilter(getActivity());
        xfxPopTakeFoodFilter.getRiderTakeFilterAdapter().setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Entries come from riderTakeEntityList, so the id is 2, 1 or 0 and becomes the
                // isTake filter.
                RiderTakeEntity riderTakeEntity = (RiderTakeEntity) xfxPopTakeFoodFilter.getRiderTakeFilterAdapter().getData().get(position);
                isTake = riderTakeEntity.getId();
                // Marks the chosen entry in the popup adapter and redraws it, so the selection
                // shows the next time the popup opens.
                xfxPopTakeFoodFilter.getRiderTakeFilterAdapter().setRiderTakeEntity(riderTakeEntity);
                xfxPopTakeFoodFilter.getRiderTakeFilterAdapter().notifyDataSetChanged();
                tvTake.setText(riderTakeEntity.getName());
                xfxPopTakeFoodFilter.dismiss();
                // Any filter change restarts from page one and re-enables paging before querying.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                smartRefresh.setEnableAutoLoadMore(true);
                refresh();
            }
        });
    }

    @Override
    protected void layLoadData() {
        // Presenters are created only on lazy load, so refresh() must not run before this point;
        // for that reason orderRefreshEvent checks riderOrderPresenter for null.
        riderOrderPresenter = new RiderOrderPresenter(this, this);
        riderTakeFoodPresenter = new RiderTakeFoodPresenter(this, this);
        // 正常进来请求列表
        refresh();

    }

    /**
     * Builds the page query. It always sends status arriving with a page size of 10, and adds shop
     * ids, floor name and isTake only when those filters are active. Example: pageIndex 2, no
     * shops, floorName 全部楼栋 and isTake 2 send only orderStatus, pageSize 10 and pageIndex 2.
     */
    private void refresh() {
        LinkedHashMap<String, Object> itemMap = new LinkedHashMap<>();
        itemMap.put("orderStatus", "arriving");
        itemMap.put("pageSize", 10);
        itemMap.put("pageIndex", pageIndex);
        if (shopIdList != null && shopIdList.size() > 0) {
            itemMap.put("shopIdList", shopIdList.toArray());
        }
        // A floorName equal to 全部楼栋 is treated as no floor filter.
        if (checkIsNotNull(floorName) && !floorName.equals("全部楼栋")) {
            itemMap.put("floorName", floorName);
        }
        if (isTake != 2) {
            itemMap.put("isTake", isTake);
        }
        riderOrderPresenter.getRiderOrderPageApi(getActivity(), itemMap);
    }

    @Override
    public void riderOrderDetail(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void riderTakeFood(String s) {
        // Updates only the row at takePosition, in place and without a reload, so that index must
        // still point to the same order.
        taskFoodAdapter.getData().get(takePosition).setTake(true);
        taskFoodAdapter.notifyItemChanged(takePosition);
        ToastUtils.show("取餐成功");
    }

    @Override
    public void riderOrderPageList(BaseOrderEntity riderOrderEntity) {
        // Page 1 replaces the whole list and sets the empty view when nothing comes back; later
        // pages append.
        if (pageIndex == 1) {
            if (riderOrderEntity.getData() != null && riderOrderEntity.getData().size() > 0) {
                taskFoodAdapter.setList(riderOrderEntity.getData());
            } else {
                taskFoodAdapter.setEmptyView(emptyView);
                taskFoodAdapter.setList(new ArrayList<>());
            }
        } else {
            if (riderOrderEntity.getData() != null) {
                taskFoodAdapter.addData(riderOrderEntity.getData());
            }
        }
        // 没有更多数据了
        if (riderOrderEntity.getData() == null || riderOrderEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void riderOrderManager(String s) {
        // Removes the row recorded for the action named by orderStatus. If no status matches,
        // nothing is removed, but the list is still redrawn.
        if (checkIsNotNull(orderStatus)) {
            switch (orderStatus) {
                case "arrived":
                    // 送到宿舍
                    ToastUtils.show("送到宿舍成功");
                    taskFoodAdapter.getData().remove(arrivePosition);
                    break;
                case "transferred":
                    ToastUtils.show("送到中转站成功");
                    taskFoodAdapter.getData().remove(transferPosition);
                    break;
            }
        }
        // A full redraw is needed because rows were removed directly from getData() rather than
        // through an adapter remove call.
        taskFoodAdapter.notifyDataSetChanged();
        // When the last row is gone, the list is reset to empty with the empty view showing.
        if (taskFoodAdapter.getData() == null || taskFoodAdapter.getData().size() == 0) {
            taskFoodAdapter.setEmptyView(emptyView);
            taskFoodAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Also ends any running refresh or load-more animation. The null check covers a callback
        // that arrives after unbind has cleared smartRefresh.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }


    /**
     * Each header opens its picker with the current selection. The shop and building pickers
     * report back through onActivityResult with request codes 0x100 and 0x101.
     */
    @OnClick({(R.id.ll_merchant), (R.id.ll_building), (R.id.ll_take)})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_merchant:
                // 商家选择
                Bundle bundle0 = new Bundle();
                bundle0.putSerializable("selectShopList", (Serializable) selectShopList);
                gotoActivityForResult(RiderSelectShopActivity.class, bundle0, 0x100);
                break;
            case R.id.ll_building:
                // 楼栋选择
                Bundle bundle1 = new Bundle();
                bundle1.putString("floorName", floorName);
                bundle1.putString("type", "3");
                gotoActivityForResult(RiderSelectBuildingActivity.class, bundle1, 0x101);
                break;
            case R.id.ll_take:
                // 取餐筛选
                xfxPopTakeFoodFilter.getRiderTakeFilterAdapter().setList(riderTakeEntityList());
                xfxPopTakeFoodFilter.showPopupWindow(llTake);
                break;
        }
    }

    /**
     * Ids follow the isTake codes: 2 for all, 1 for taken, 0 for not taken.
     */
    private List<RiderTakeEntity> riderTakeEntityList() {
        List<RiderTakeEntity> riderTakeEntities = new ArrayList<>();
        RiderTakeEntity riderTakeEntity1 = new RiderTakeEntity(2, "全部");
        riderTakeEntities.add(riderTakeEntity1);
        RiderTakeEntity riderTakeEntity2 = new RiderTakeEntity(1, "已取餐");
        riderTakeEntities.add(riderTakeEntity2);
        RiderTakeEntity riderTakeEntity3 = new RiderTakeEntity(0, "未取餐");
        riderTakeEntities.add(riderTakeEntity3);
        return riderTakeEntities;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change anything; a cancelled screen leaves the filters and the
        // list as they were.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 0x100:
                        selectShopList = (List<ShopListEntity.DataBean>) data.getSerializableExtra("selectShopList");
                        // A null or empty selection keeps the previous shopIdList and label, but
                        // the list is still reloaded below.
                        if (selectShopList != null && selectShopList.size() > 0) {
                            tvMerchant.setText("已选" + selectShopList.size() + "个商家");
                            shopIdList.clear();
                            for (int i = 0; i < selectShopList.size(); i++) {
                                shopIdList.add(selectShopList.get(i).getId());
                            }
                        }
                        pageIndex = 1;
                        smartRefresh.setNoMoreData(false);
                        smartRefresh.setEnableAutoLoadMore(true);
                        refresh();
                        break;
                    case 0x101:
                        // The returned name serves both as the label and as the floor filter.
                        floorName = data.getStringExtra("floorName");
                        tvBuilding.setText(floorName);
                        pageIndex = 1;
                        smartRefresh.setNoMoreData(false);
                        refresh();
                        break;
                    case 0x102:
                        pageIndex = 1;
                        smartRefresh.setEnableAutoLoadMore(true);
                        refresh();
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderRefreshEvent(OrderRefreshEvent event) {
        // Only index 2 reloads this list; other indices are ignored. The handler runs on the main
        // thread because it touches views.
        if (event.getIndex() == 2 && riderOrderPresenter != null) {
            pageIndex = 1;
            smartRefresh.setNoMoreData(false);
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
