/*
 * Shows the rider's food orders in the "arriving" status, 10 per page, in a pull-to-refresh list,
 * and lets the rider mark an order delivered or cancel it after a confirm dialog. Requests go
 * through RiderOrderPresenter, created in layLoadData, which calls back riderOrderPageList with a
 * page and riderOrderManager after a status change. pageIndex decides whether a page replaces or
 * extends the list. orderStatus and the two stored positions carry the chosen action from the
 * dialog to its callback. Tapping a row opens the detail screen, and an OK result from it reloads
 * from page one.
 */
package com.edu.xfx.member.ui.rider.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.TaskFoodAdapter;
import com.edu.xfx.member.api.presenter.RiderOrderPresenter;
import com.edu.xfx.member.api.views.RiderOrderView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TaskFoodOrderFragment extends BaseFragment implements RiderOrderView {
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * One-based page number: set to 1 on refresh or on an OK result from the detail screen,
     * incremented on load-more.
     */
    private int pageIndex = 1;
    private RiderOrderPresenter riderOrderPresenter;
    private TaskFoodAdapter taskFoodAdapter;
    /**
     * Row positions saved when a dialog is confirmed, so that riderOrderManager removes the same
     * row once the server replies.
     */
    private int arrivePosition, cancelPosition;
    private View emptyView;
    /**
     * Status of the last confirmed action; riderOrderManager reads it to choose which toast to
     * show and which saved position to remove.
     */
    private String orderStatus = "arrived";

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        taskFoodAdapter = new TaskFoodAdapter(new ArrayList<BaseOrderEntity.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(taskFoodAdapter);
        // Inflated with the list's parent only for layout params and not attached; it is handed to
        // the adapter only when the list turns out empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advancing the page before fetching makes riderOrderPageList append rather than
                // replace, because pageIndex is then above 1.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the no-more-data flag lets load-more work again after an earlier short
                // page stopped it.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        taskFoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseOrderEntity.DataBean dataBean = taskFoodAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", dataBean.getId());
                bundle.putInt("type", 1);
                // Request code 0x100 is the one onActivityResult checks to reload the list when
                // the detail screen returns OK.
                gotoActivityForResult(TaskFoodDetailActivity.class, bundle, 0x100);
            }
        });
        taskFoodAdapter.setOnRobbingClickListener(new TaskFoodAdapter.OnRobbingClickListener() {
            @Override
            public void setRobbingClickListener(int position, BaseOrderEntity.DataBean orderEntity) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确定送达订单？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // Position and status are written only on confirm, so dismissing the
                        // dialog leaves the values from the previous action unchanged.
                        arrivePosition = position;
                        orderStatus = "arrived";
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("id", orderEntity.getId());
                        map.put("orderStatus", "arrived");
                        // The reply arrives in riderOrderManager, which relies on the
                        // arrivePosition and orderStatus just set.
                        riderOrderPresenter.getRiderManagerOrderApi(getActivity(), map);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }

            @Override
            public void setCancelClickListener(int position, BaseOrderEntity.DataBean orderEntity) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确定取消订单？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        cancelPosition = position;
                        orderStatus = "riderCancel";
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("id", orderEntity.getId());
                        map.put("orderStatus", "riderCancel");
                        riderOrderPresenter.getRiderManagerOrderApi(getActivity(), map);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void layLoadData() {
        // The presenter reports back through this fragment's RiderOrderView methods; refresh and
        // both dialog actions call it, so they need this line to have run first.
        riderOrderPresenter = new RiderOrderPresenter(this, this);
        refresh();
    }

    /**
     * Always asks for "arriving" orders, 10 per page; that page size matches the below-10 test in
     * riderOrderPageList.
     */
    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("orderStatus", "arriving");
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        riderOrderPresenter.getRiderOrderPageApi(getActivity(), params);
    }

    @Override
    public void riderOrderPageList(BaseOrderEntity t) {
        // Page 1 replaces the whole list, and a null or empty result shows the empty view over an
        // empty list; later pages only append, and a null page is skipped.
        if (pageIndex == 1) {
            if (t.getData() != null && t.getData().size() > 0) {
                taskFoodAdapter.setList(t.getData());
            } else {
                taskFoodAdapter.setEmptyView(emptyView);
                taskFoodAdapter.setList(new ArrayList<BaseOrderEntity.DataBean>());
            }
        } else if (t.getData() != null) {
            taskFoodAdapter.addData(t.getData());
        }
        // A short page ends paging: for example 7 orders on page 3 sets no-more-data. A full page
        // of exactly 10 keeps it open, so the next load may come back empty and set it then.
        if (t.getData() == null || t.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void riderOrderDetail(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void riderOrderManager(String t) {
        // The switch on orderStatus picks which saved position to drop; the row is removed from
        // the adapter's backing list and the later notifyDataSetChanged redraws the whole list.
        if (checkIsNotNull(orderStatus)) {
            switch (orderStatus) {
                //                送达
                case "arrived":
                    ToastUtils.show("送达成功");
                    taskFoodAdapter.getData().remove(arrivePosition);
                    break;
                //                取消
                case "riderCancel":
                    ToastUtils.show("取消成功");
                    taskFoodAdapter.getData().remove(cancelPosition);
                    break;
                default:
                    break;
            }
        }
        taskFoodAdapter.notifyDataSetChanged();
        // When removing the last order empties the list, the empty view is attached and the
        // adapter gets a fresh empty list.
        if (taskFoodAdapter.getData() == null || taskFoodAdapter.getData().size() == 0) {
            taskFoodAdapter.setEmptyView(emptyView);
            taskFoodAdapter.setNewData(new ArrayList<BaseOrderEntity.DataBean>());
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Both finishRefresh and finishLoadMore are called because this one callback cannot tell
        // which gesture started the request; the null check covers a reply after the fragment's
        // views were unbound.
        dialogDismiss();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String tip) {
        ToastUtils.show(tip);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only RESULT_OK for request 0x100 reloads, starting again from page one.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x100:
                    pageIndex = 1;
                    smartRefresh.setNoMoreData(false);
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }
}
