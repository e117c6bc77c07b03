/*
 * Lists errand and purchase tasks that riders can still grab, ten per page, and lets a rider grab
 * one. refresh() asks RunBuyPresenter for tasks with status "grabbing" at the current page, and
 * runBuyPageList replaces or extends the adapter's list. Tapping the action stores the row
 * position and sends the task id with status "grabbed"; runBuyManager then removes that row. The
 * fragment loads lazily, and the presenter exists only after layLoadData.
 */
package com.edu.xfx.member.ui.rider.grab;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.GrabRunBuyAdapter;
import com.edu.xfx.member.api.presenter.RunBuyPresenter;
import com.edu.xfx.member.api.views.RunBuyView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.RunBuyEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GrabRunBuyOrderFragment extends BaseFragment implements RunBuyView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private GrabRunBuyAdapter grabRunBuyAdapter;
    private RunBuyPresenter runBuyPresenter;
    /**
     * One-based page; 1 replaces the list, higher pages append to it.
     */
    private int pageIndex = 1;
    private View emptyView;
    /**
     * Row saved on tap and removed when the grab reply arrives, because the reply does not
     * identify the row.
     */
    private int grabbedPosition;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        emptyView = getLayoutInflater().inflate(
                R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        grabRunBuyAdapter = new GrabRunBuyAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(grabRunBuyAdapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Only a pull-to-refresh re-enables load-more; refresh() itself leaves the
                // no-more-data flag unchanged.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        grabRunBuyAdapter.setActionClickListener(new GrabRunBuyAdapter.OnActionClickListener() {
            @Override
            public void onActionClickListener(int supplyPosition, RunBuyEntity.DataBean dataBean) {
                // The adapter reports the row position together with the task, and the position is
                // what runBuyManager later removes.
                grabbedPosition = supplyPosition;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("id", dataBean.getId());
                linkedHashMap.put("taskStatus", "grabbed");
                runBuyPresenter.getRunBuyManagerApi(getActivity(), linkedHashMap);
            }
        });
    }

    @Override
    protected boolean isLazyLoad() {
        // Lazy loading, unlike the food tab, so layLoadData and the first request run on whatever
        // schedule BaseFragment applies to lazy fragments.
        return true;
    }

    @Override
    protected void layLoadData() {
        runBuyPresenter = new RunBuyPresenter(this, this);
        refresh();
    }

    /**
     * Private and unfiltered: this tab has no shop parameter, so the parent's filter does not
     * reach it.
     */
    private void refresh() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("pageIndex", pageIndex);
        linkedHashMap.put("pageSize", 10);
        linkedHashMap.put("taskStatus", "grabbing");
        runBuyPresenter.getRunBuyPageApi(getActivity(), linkedHashMap);
    }

    @Override
    public void runBuyPageList(RunBuyEntity runBuyEntity) {
        // Page 1 replaces all rows, showing the empty view if the reply has none; later pages add
        // rows only when data is present.
        if (pageIndex == 1) {
            if (runBuyEntity.getData() != null && runBuyEntity.getData().size() > 0) {
                grabRunBuyAdapter.setNewData(runBuyEntity.getData());
            } else {
                grabRunBuyAdapter.setEmptyView(emptyView);
                grabRunBuyAdapter.setNewData(new ArrayList<>());
            }
        } else if (runBuyEntity.getData() != null) {
            grabRunBuyAdapter.addData(runBuyEntity.getData());
        }
        // Fewer than 10 tasks, or a null list, ends paging. For example, page 2 returning 7 tasks
        // appends them and then disables load-more.
        if (runBuyEntity.getData() == null || runBuyEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void runBuyAdd(String s) {

    }

    @Override
    public void runBuySelfList(RunBuyEntity runBuyEntity) {

    }

    @Override
    public void runBuyDel(String s) {

    }

    @Override
    public void runBuyManager(String s) {
        // Shows a success toast and removes the grabbed row locally; the adapter is notified
        // because the list was edited directly.
        ToastUtils.show("抢单成功");
        grabRunBuyAdapter.getData().remove(grabbedPosition);
        grabRunBuyAdapter.notifyDataSetChanged();

        // When the removed task was the last one, the empty view is put in its place.
        if (grabRunBuyAdapter.getData() == null || grabRunBuyAdapter.getData().size() == 0) {
            grabRunBuyAdapter.setEmptyView(emptyView);
            grabRunBuyAdapter.setNewData(new ArrayList<>());
        }

    }

    @Override
    public void runBuyWxResult(WxResultEntity wxResultEntity) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The null check covers replies that arrive after the bindings are cleared; both finish
        // calls stop whichever gesture started the request.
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
