/*
 * Shows a paged list of errand orders that the rider has grabbed, and lets the rider mark one
 * delivered or cancel it. layLoadData creates the two presenters and loads page 1; pull-to-refresh
 * and load-more both go through refresh() with pageIndex, and results arrive in runBuyPageList. A
 * delivery goes straight from a confirm dialog to the manager API. A cancel first fetches reason
 * entries through the dict presenter, shows them in a popup, then calls the same manager API. The
 * shared taskStatus field tells runBuyManager which stored position to remove once the server
 * confirms.
 */
package com.edu.xfx.member.ui.rider.task;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.TaskRunBuyAdapter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.presenter.RunBuyPresenter;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.api.views.RunBuyView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.RunBuyEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.XfxPopReturnOrder;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p>
 * 代买订单
 */
public class TaskRunBuyOrderFragment extends BaseFragment implements RunBuyView, DictListView {
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private View emptyView;
    private RunBuyPresenter runBuyPresenter;
    /**
     * 1-based page number; load-more increments it before the request, and pull-to-refresh resets
     * it to 1.
     */
    private int pageIndex = 1;
    /**
     * Records which manager action was sent last ("arrived" or "riderCancel") so runBuyManager
     * knows which row to drop; the list query ignores it and always asks for grabbed tasks.
     */
    private String taskStatus = "arrived";
    private TaskRunBuyAdapter taskRunBuyAdapter;
    private DictPresenter dictPresenter;
    private String id;
    /**
     * Adapter positions captured when an action starts, used to remove that row after the server
     * confirms.
     */
    private int arrivedPosition;
    private int cancelPosition;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        // Inflated against the list's parent without being attached, so it can be handed to the
        // adapter as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        taskRunBuyAdapter = new TaskRunBuyAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(taskRunBuyAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data flag that a short page sets, so load-more works again
                // after a refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        taskRunBuyAdapter.setActionClickListener(new TaskRunBuyAdapter.OnActionClickListener() {
            @Override
            public void onActionClickListener(int position, RunBuyEntity.DataBean runBuyEntity) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确定送达订单？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // Position and status are stored only on confirm, so dismissing the dialog
                        // leaves the earlier values in place.
                        arrivedPosition = position;
                        taskStatus = "arrived";
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("id", runBuyEntity.getId());
                        map.put("taskStatus", taskStatus);
                        runBuyPresenter.getRunBuyManagerApi(getActivity(), map);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }

            @Override
            public void onCancelClickListener(int cancelPosition, RunBuyEntity.DataBean bean) {
                // Stores the row position and order id now, because the reason popup and the
                // manager call come later, in dictList, after the dict request returns.
                TaskRunBuyOrderFragment.this.cancelPosition = cancelPosition;
                id = bean.getId();
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("typeCode", "riderCancel");
                dictPresenter.getDictListApi(getActivity(), map);
            }
        });
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void layLoadData() {
        // The presenters are created here, before the first refresh(), which needs
        // runBuyPresenter.
        runBuyPresenter = new RunBuyPresenter(this, this);
        dictPresenter = new DictPresenter(this, this);
        refresh();
    }

    /**
     * <p>
     * 刷新
     *
     */
    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageIndex", pageIndex);
        // A page size of 10 matches the threshold that runBuyPageList uses to decide whether more
        // pages exist.
        map.put("pageSize", 10);
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("taskStatus", "grabbed");
        runBuyPresenter.getRunBuyPageApi(getActivity(), map);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Stops both the refresh and the load-more animation, because this one callback ends
        // either kind of request; the null check covers a call after the views are unbound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void runBuyAdd(String entity) {

    }

    @Override
    public void runBuyDel(String entity) {

    }

    @Override
    public void runBuyWxResult(WxResultEntity data) {

    }

    @Override
    public void runBuyManager(String entity) {
        // Example: after a cancel of the row at position 2, taskStatus is riderCancel and
        // cancelPosition is 2, so that row is removed; any other status removes nothing.
        switch (taskStatus) {
            case "arrived":
                ToastUtils.show("送达成功");
                taskRunBuyAdapter.getData().remove(arrivedPosition);
                break;
            case "riderCancel":
                ToastUtils.show("取消成功");
                taskRunBuyAdapter.getData().remove(cancelPosition);
                break;
        }
        taskRunBuyAdapter.notifyDataSetChanged();
        // When the last row is removed, the adapter is reset with the empty view so the
        // placeholder appears.
        if (taskRunBuyAdapter.getData() == null || taskRunBuyAdapter.getData().size() == 0) {
            taskRunBuyAdapter.setEmptyView(emptyView);
            taskRunBuyAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void runBuyPageList(RunBuyEntity entityList) {
        // Page 1 replaces the list, or shows the empty view when nothing comes back; later pages
        // are appended.
        if (pageIndex == 1) {
            if (entityList.getData() != null && entityList.getData().size() > 0) {
                taskRunBuyAdapter.setNewData(entityList.getData());
            } else {
                taskRunBuyAdapter.setEmptyView(emptyView);
                taskRunBuyAdapter.setNewData(new ArrayList<>());
            }
        } else {
            if (entityList.getData() != null) {
                taskRunBuyAdapter.addData(entityList.getData());
            }
        }
        // A page shorter than 10 rows ends paging: for example, 7 rows on page 3 sets
        // no-more-data, which blocks further load-more until a refresh clears it.
        if (entityList.getData() == null || entityList.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void runBuySelfList(RunBuyEntity entityList) {

    }

    @Override
    public void dictList(List<DictEntity> entity) {
        // The riderCancel dictionary entries fill the reason popup; the chosen entry's name is
        // sent as remarks, together with the id saved in onCancelClickListener.
        XfxPopReturnOrder xfxPopReturnOrder = new XfxPopReturnOrder(getActivity(), "riderCancel");
        xfxPopReturnOrder.getReturnOrderAdapter().setList(entity);
        xfxPopReturnOrder.showPopupWindow();
        xfxPopReturnOrder.setOnItemClicked(new XfxPopReturnOrder.OnItemClicked() {
            @Override
            public void onSureClicked(DictEntity dictEntity) {
                taskStatus = "riderCancel";
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("id", id);
                map.put("taskStatus", taskStatus);
                map.put("remarks", dictEntity.getName());
                runBuyPresenter.getRunBuyManagerApi(getActivity(), map);
            }
        });
    }
}
