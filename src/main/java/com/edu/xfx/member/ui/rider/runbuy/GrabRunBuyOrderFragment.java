/*
 * Shows run-buy orders still in the "grabbing" state, ten per page, and lets the user grab one.
 * layLoadData creates the presenter and loads page 1. The refresh and load-more gestures change
 * pageIndex and reload, and results arrive in runBuyPageList. Tapping an item's action records its
 * position and asks the presenter to set that order's status to "grabbed". runBuyManager then
 * removes that row locally and shows the empty view once no rows are left.
 */
package com.edu.xfx.member.ui.rider.runbuy;

import android.view.View;
import android.view.ViewGroup;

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

/**
 * 跑腿代购抢单
 */
public class GrabRunBuyOrderFragment extends BaseFragment implements RunBuyView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private int pageIndex = 1;//分页加载
    private GrabRunBuyAdapter grabRunBuyAdapter;
    private View emptyView;
    private RunBuyPresenter runBuyPresenter;
    /**
     * Adapter position of the order whose grab request was sent last. runBuyManager removes the
     * row at this index when the request reports success.
     */
    private int grabbedPosition;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        // Returns false, whereas the enclosing RunBuyFragment returns true.
        return false;
    }

    @Override
    protected void initViews() {
        // Inflated against the list's parent without attaching it, so the adapter can show it when
        // there are no orders.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        grabRunBuyAdapter = new GrabRunBuyAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(grabRunBuyAdapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request, so the reply's rows are appended as
                // the next page.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and clears any earlier no-more-data flag so
                // load-more is possible again.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        // The request carries only the order id and the target status. The list is not reloaded
        // afterwards, and the grabbed row is dropped in runBuyManager instead.
        grabRunBuyAdapter.setActionClickListener((position, dataBean) -> {
            grabbedPosition = position;
            LinkedHashMap<String, Object> param = new LinkedHashMap<>();
            param.put("id", dataBean.getId());
            param.put("taskStatus", "grabbed");
            runBuyPresenter.getRunBuyManagerApi(getActivity(), param);
        });
    }

    @Override
    protected void layLoadData() {
        // The presenter is created here, so refresh and the grab listener both depend on this
        // method having run.
        runBuyPresenter = new RunBuyPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("pageIndex", pageIndex);
        param.put("pageSize", 10);
        // Unlike the arrived-orders screen, no college id is sent, only the status filter.
        param.put("taskStatus", "grabbing");
        runBuyPresenter.getRunBuyPageApi(getActivity(), param);
    }


    @Override
    public void runBuyManager(String msg) {
        ToastUtils.show("抢单成功");
        // The row is removed straight from the adapter's backing list, so notifyDataSetChanged is
        // needed for the view to redraw.
        grabRunBuyAdapter.getData().remove(grabbedPosition);
        grabRunBuyAdapter.notifyDataSetChanged();
        // If the grabbed row was the last one, the empty view is set and the list reset, matching
        // an empty first page.
        if (grabRunBuyAdapter.getData() == null || grabRunBuyAdapter.getData().size() == 0) {
            grabRunBuyAdapter.setEmptyView(emptyView);
            grabRunBuyAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void runBuyPageList(RunBuyEntity object) {
        // Page 1 replaces the list, and a null or empty first page shows the empty view.
        if (pageIndex == 1) {
            if (object.getData() != null && object.getData().size() > 0) {
                grabRunBuyAdapter.setList(object.getData());
            } else {
                grabRunBuyAdapter.setEmptyView(emptyView);
                grabRunBuyAdapter.setList(new ArrayList<>());
            }
        } else if (object.getData() != null) {
            grabRunBuyAdapter.addData(object.getData());
        }
        // Fewer than 10 rows marks the last page. For example, a reply of 4 rows disables
        // load-more until the next pull-to-refresh.
        if (smartRefresh != null && (object.getData() == null || object.getData().size() < 10)) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void runBuyWxResult(WxResultEntity object) {

    }

    @Override
    public void runBuySelfList(RunBuyEntity object) {

    }

    @Override
    public void runBuyAdd(String msg) {

    }

    @Override
    public void runBuyDel(String msg) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Ends both animations whichever gesture started the request, and skips them once
        // smartRefresh has been unbound.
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
