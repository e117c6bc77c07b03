/*
 * Shows a paged list of run-buy tasks in the "grabbed" status for the current user's college, and
 * lets the rider mark a task delivered or cancel it. Pull-to-refresh and load-more set pageIndex
 * and call refresh(), and the page arrives in runBuyPageList. Both actions send
 * getRunBuyManagerApi. The shared taskStatus field, set just before each request, tells
 * runBuyManager which toast to show and which saved position to remove. Cancelling first fetches
 * the "riderCancel" dictionary, and dictList then opens a reason picker. The presenters are
 * created in layLoadData, which must run before refresh() or either action listener uses them.
 */
package com.edu.xfx.member.ui.rider.runbuy;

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

public class TaskRunBuyOrderFragment extends BaseFragment implements RunBuyView, DictListView {
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private RunBuyPresenter runBuyPresenter;
    private DictPresenter dictPresenter;
    private int pageIndex = 1;
    private TaskRunBuyAdapter taskRunBuyAdapter;
    private View emptyView;
    /**
     * Set just before each manager request and read back in runBuyManager to pick its branch, so
     * it must hold the status of the request now in flight.
     */
    private String taskStatus="arrived";
    /**
     * List indexes saved when an action starts, because the server's answer comes later in
     * runBuyManager.
     */
    private int cancelPosition;
    private int arrivedPosition;
    /**
     * Task id kept from the cancel click until a reason is picked in dictList.
     */
    private String id;

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        // The parent is passed only for layout params, with attach false, so the adapter can
        // install this view later as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        taskRunBuyAdapter = new TaskRunBuyAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(taskRunBuyAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page, and runBuyPageList appends it.
                pageIndex += 1;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the flag set when a short page arrives, so load-more works again after a
                // refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        taskRunBuyAdapter.setActionClickListener(new TaskRunBuyAdapter.OnActionClickListener() {
            @Override
            public void onActionClickListener(int position, RunBuyEntity.DataBean runBuyEntity) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(),"确定送达订单？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // For example, confirming the third row saves 2 here, and runBuyManager
                        // later removes index 2.
                        arrivedPosition = position;
                        taskStatus="arrived";
                        LinkedHashMap<String,Object> runBuyHashMap = new LinkedHashMap<>();
                        runBuyHashMap.put("id",runBuyEntity.getId());
                        runBuyHashMap.put("taskStatus","arrived");
                        runBuyPresenter.getRunBuyManagerApi(getActivity(),runBuyHashMap);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }

            @Override
            public void onCancelClickListener(int position, RunBuyEntity.DataBean runBuyEntity) {
                // The cancel request is not sent here; the task id and row are stored and the
                // reason list is fetched first.
                cancelPosition = position;
                id = runBuyEntity.getId();
                LinkedHashMap<String,Object> dictHashMap = new LinkedHashMap<>();
                dictHashMap.put("typeCode","riderCancel");
                dictPresenter.getDictListApi(getActivity(),dictHashMap);
            }
        });
    }

    @Override
    protected void layLoadData() {
        runBuyPresenter = new RunBuyPresenter(this,this);
        dictPresenter = new DictPresenter(this,this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String,Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("pageIndex",pageIndex);
        // The page size of 10 must match the size check in runBuyPageList that detects the last
        // page.
        linkedHashMap.put("pageSize",10);
        linkedHashMap.put("eduAgencyId",XfxUserHelper.getInstance().getCollegeId());
        linkedHashMap.put("taskStatus","grabbed");
        runBuyPresenter.getRunBuyPageApi(getActivity(),linkedHashMap);
    }

    @Override
    public void runBuyAdd(String msg) {

    }

    @Override
    public void runBuyManager(String msg) {
        switch (taskStatus){
            case "arrived":
                ToastUtils.show("送达成功");
                // Removes by the index saved at click time, so with five rows and index 2 the list
                // drops to four.
                taskRunBuyAdapter.getData().remove(arrivedPosition);
                break;
            case "riderCancel":
                ToastUtils.show("取消成功");
                taskRunBuyAdapter.getData().remove(cancelPosition);
                break;
        }
        taskRunBuyAdapter.notifyDataSetChanged();
        // Once the last row is removed, the empty view is shown instead of a blank list.
        if (taskRunBuyAdapter.getData() == null || taskRunBuyAdapter.getData().size() == 0) {
            taskRunBuyAdapter.setEmptyView(emptyView);
            taskRunBuyAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void runBuyDel(String msg) {

    }

    @Override
    public void runBuyPageList(RunBuyEntity runBuyEntity) {
        // Page 1 replaces the whole list, or shows the empty view when nothing came back, while
        // later pages are appended.
        if (pageIndex == 1) {
            if (runBuyEntity.getData() != null && runBuyEntity.getData().size() > 0) {
                taskRunBuyAdapter.setList(runBuyEntity.getData());
            } else {
                taskRunBuyAdapter.setEmptyView(emptyView);
                taskRunBuyAdapter.setList(new ArrayList<>());
            }
        } else if (runBuyEntity.getData() != null) {
            taskRunBuyAdapter.addData(runBuyEntity.getData());
        }


        // A page shorter than 10 is taken as the last one; for example, 7 rows on page 3 stops
        // load-more.
        if (runBuyEntity.getData() == null || runBuyEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void runBuySelfList(RunBuyEntity runBuyEntity) {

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
        // Ends both indicators because this callback does not know whether a refresh or a
        // load-more started the request; the null check covers views already unbound.
        if (smartRefresh!=null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void dictList(List<DictEntity> dictEntities) {
        // A new reason picker is built on each cancel, filled with the dictionary entries just
        // fetched.
        XfxPopReturnOrder xfxPopReturnOrder = new XfxPopReturnOrder(getActivity(),"riderCancel");
        xfxPopReturnOrder.getReturnOrderAdapter().setList(dictEntities);
        xfxPopReturnOrder.showPopupWindow();
        xfxPopReturnOrder.setOnItemClicked(new XfxPopReturnOrder.OnItemClicked() {
            @Override
            public void onSureClicked(DictEntity dictEntity) {
                // Setting the status here makes runBuyManager take the cancel branch, and the
                // chosen reason's name is sent as remarks.
                taskStatus="riderCancel";
                LinkedHashMap<String,Object> runBuyHashMap = new LinkedHashMap<>();
                runBuyHashMap.put("id",id);
                runBuyHashMap.put("taskStatus",taskStatus);
                runBuyHashMap.put("remarks",dictEntity.getName());
                runBuyPresenter.getRunBuyManagerApi(getActivity(),runBuyHashMap);
            }
        });
    }
}
