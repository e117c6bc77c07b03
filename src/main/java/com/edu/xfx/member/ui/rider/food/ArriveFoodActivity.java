/*
 * Shows the rider's orders with status "arrived" as a paged list with pull-to-refresh and
 * load-more. initData creates the presenter and asks for page 1. The refresh and load-more
 * listeners reset or advance pageIndex and then call refresh. The presenter answers through
 * riderOrderPageList, which reads pageIndex to decide whether to replace or append rows, and
 * through closeLoading, which stops both spinners. Tapping a row opens TaskFoodDetailActivity for
 * that order with request code 256.
 */
package com.edu.xfx.member.ui.rider.food;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ArriveFoodAdapter;
import com.edu.xfx.member.api.presenter.RiderOrderPresenter;
import com.edu.xfx.member.api.views.RiderOrderView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ArriveFoodActivity extends BaseActivity implements RiderOrderView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Page to request next. It starts at 1, pull-to-refresh resets it to 1 and load-more adds one.
     * riderOrderPageList reads it when the reply arrives, so it must still hold the page that was
     * requested.
     */
    private int pageIndex = 1;
    private ArriveFoodAdapter arriveFoodAdapter;
    private RiderOrderPresenter riderOrderPresenter;
    /**
     * Placeholder the adapter shows when page 1 comes back empty. It is inflated with attachToRoot
     * false, so it is not added to the layout directly.
     */
    private View emptyView;

    @Override
    protected void initViews() {
        titleBar.setTitle("外卖订单");
        arriveFoodAdapter = new ArriveFoodAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(arriveFoodAdapter);
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance before requesting so refresh sends the next page number; after page 1,
                // load-more asks for page 2.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data flag set by an earlier short page, so load-more works
                // again after a reload.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        arriveFoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are BaseOrderEntity.DataBean objects put in by riderOrderPageList, so the
                // cast matches the adapter data.
                BaseOrderEntity.DataBean dataBean = (BaseOrderEntity.DataBean) arriveFoodAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", dataBean.getId());
                bundle.putInt("type", 2);
                gotoActivityForResult(TaskFoodDetailActivity.class, bundle, 256);
            }
        });
    }

    @Override
    protected void initData() {
        riderOrderPresenter = new RiderOrderPresenter(this, this);
        // Must run after the presenter is created, because refresh calls it.
        refresh();
    }

    private void refresh() {
        LinkedHashMap paramsMap = new LinkedHashMap();
        paramsMap.put("orderStatus", "arrived");
        // Page size 10 must match the size < 10 check in riderOrderPageList, which detects the
        // last page.
        paramsMap.put("pageSize", 10);
        paramsMap.put("pageIndex", pageIndex);
        riderOrderPresenter.getRiderOrderPageApi(this, paramsMap);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    public void riderOrderPageList(BaseOrderEntity orderEntity) {
        // Page 1 replaces the rows, and an empty or null first page shows emptyView over an empty
        // list. Later pages append their rows, and a null later page adds nothing.
        if (pageIndex == 1) {
            if (orderEntity.getData() != null && orderEntity.getData().size() > 0) {
                arriveFoodAdapter.setList(orderEntity.getData());
            } else {
                arriveFoodAdapter.setEmptyView(emptyView);
                arriveFoodAdapter.setList(new ArrayList<>());
            }
        } else if (orderEntity.getData() != null) {
            arriveFoodAdapter.addData(orderEntity.getData());
        }
        // A null page or one shorter than 10 marks the end. For example, 7 rows on page 3 set
        // no-more-data, and load-more stays off until the next pull-to-refresh.
        if (orderEntity.getData() == null || orderEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void riderOrderManager(String data) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // smartRefresh is set to null when the bindings are cleared, so a late callback skips it.
        // Both finish calls run because this one method ends either gesture.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void riderOrderDetail(OrderDetailEntity orderDetailEntity) {

    }
}
