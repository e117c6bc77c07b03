/*
 * Shows the user's coupon list in a paged pull-to-refresh list. initViews sets up the adapter, the
 * empty view and the refresh listener. initData creates the presenter and loads the first page.
 * refresh() sends the current pageIndex with a page size of 10, and the presenter answers through
 * getCouponsSelfList and the loading hooks. pageIndex is shared state: a pull-refresh sets it to
 * 1, load-more increments it, and the callback reads it to choose between replacing the list and
 * appending to it.
 */
package com.edu.xfx.member.ui.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CouponsAdapter;
import com.edu.xfx.member.api.presenter.CouponsPresenter;
import com.edu.xfx.member.api.views.CouponsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CouponsEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CouponsActivity extends BaseActivity implements CouponsView {

    private CouponsAdapter couponsAdapter;
    private View emptyView;
    private CouponsPresenter couponsPresenter;
    /**
     * The 1-based page number of the latest request. getCouponsSelfList treats 1 as a fresh list.
     */
    private int pageIndex = 1;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("优惠卡券");
        couponsAdapter = new CouponsAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(couponsAdapter);
        // The empty view is inflated against rv's parent for layout params but not attached. The
        // adapter shows it only when the first page comes back empty.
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
                // Clears the no-more-data state left by an earlier short page, so load-more works
                // again after a pull-refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        couponsPresenter = new CouponsPresenter(this, this);
        refresh();
    }

    /**
     * Builds the request from the current pageIndex. The page size 10 must match the 10 in
     * getCouponsSelfList's end-of-data check.
     */
    private void refresh() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("pageSize", 10);
        linkedHashMap.put("pageIndex", pageIndex);
        couponsPresenter.getCouponsSelfListApi(this,linkedHashMap);
    }

    @Override
    public void getCoupons() {

    }

    @Override
    public void getCouponsSelfList(CouponsEntity couponsEntity) {
        // Page 1 replaces the whole list, or shows the empty view when no items arrive. Later
        // pages append, and a null page adds nothing.
        if (pageIndex == 1) {
            if (couponsEntity.getData() != null && couponsEntity.getData().size() > 0) {
                couponsAdapter.setList(couponsEntity.getData());
            } else {
                couponsAdapter.setEmptyView(emptyView);
                couponsAdapter.setList(new ArrayList<>());
            }
        } else if (couponsEntity.getData() != null) {
            couponsAdapter.addData(couponsEntity.getData());
        }

        // A null page or one shorter than 10 items, for example 7, means there are no more pages.
        // Load-more then stays off until the next pull-refresh.
        if (couponsEntity.getData() == null || couponsEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Both finish calls run whichever gesture started the request, so any spinner that is
        // showing stops.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
