/*
 * Lists the current user's orders page by page with pull-to-refresh and load-more, and lets each
 * row's buttons cancel, delete, refund or pay. refresh sends the current pageIndex to
 * RunBuyPresenter, whose callbacks (runBuySelfList, runBuyDel, runBuyManager) update the adapter
 * or reload page one. Cancelling first fetches reasons through DictPresenter and sends the cancel
 * only once a reason is picked. The fields pageIndex, delPosition and id carry state from a click
 * to the later callback, and a paid-success event on the bus also reloads page one.
 */
package com.edu.xfx.member.ui.mine.release;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MyReleaseRunBuyAdapter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.presenter.RunBuyPresenter;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.api.views.RunBuyView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.RunBuyEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxeasypay.XfxRunBuyPopPay;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRunBuyFragment extends BaseFragment implements RunBuyView, DictListView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Shown by the adapter when page one comes back empty or the last row is deleted; it is
     * inflated against rv's parent without being attached.
     */
    private View emptyView;
    private RunBuyPresenter runBuyPresenter;
    /**
     * 1-based page that refresh requests. Load-more increments it, while pull-to-refresh, status
     * changes and payment events reset it to 1.
     */
    private int pageIndex = 1;
    private MyReleaseRunBuyAdapter myReleaseRunBuyAdapter;
    /**
     * Row tapped for deletion, kept until runBuyDel removes it from the adapter; a later delete
     * tap overwrites it.
     */
    private int delPosition;
    private DictPresenter dictPresenter;
    /**
     * Order id chosen for cancellation, kept until a reason is picked in the dictList popup.
     */
    private String id;

    public static MyRunBuyFragment getInstance(Bundle bundle) {
        MyRunBuyFragment fragment = new MyRunBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so paidSuccessEvent is received for the
        // life of the fragment.
        EventBus.getDefault().register(this);
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        myReleaseRunBuyAdapter = new MyReleaseRunBuyAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(myReleaseRunBuyAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page, and runBuySelfList appends it because
                // pageIndex is no longer 1.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clearing the no-more-data flag lets load-more work again after an earlier short
                // page switched it off.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        myReleaseRunBuyAdapter.setOnActionOnClickListener(new MyReleaseRunBuyAdapter.OnActionOnClickListener() {
            @Override
            public void leftClick(int position, RunBuyEntity.DataBean runBuyEntity, String action) {
                switch (action) {
                    case "取消订单":
                        // Cancelling takes two steps: the id is saved and the cancel-reason list
                        // is requested, then dictList shows the reasons and sends the cancel.
                        id = runBuyEntity.getId();
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("typeCode","agentCancel");
                        dictPresenter.getDictListApi(getActivity(), map);
                        break;
                    case "删除订单":
                        delPosition = position;
                        XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确定删除订单?");
                        xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                map.put("id", runBuyEntity.getId());
                                runBuyPresenter.getRunBuyDelApi(getActivity(), map);
                            }

                            @Override
                            public void onCancelClicked() {
                            }
                        });
                        xfxPopCommonDialog.showPopupWindow();
                        break;
                    case "申请退款":
                        XfxPopCommonDialog xfxPopCommonDialog1 = new XfxPopCommonDialog(getActivity(), "确定申请退款?");
                        xfxPopCommonDialog1.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                map.put("id", runBuyEntity.getId());
                                // The refund reuses the status-change API, and on success
                                // runBuyManager reloads page one.
                                map.put("taskStatus", "refundCancel");
                                runBuyPresenter.getRunBuyManagerApi(getActivity(), map);
                            }

                            @Override
                            public void onCancelClicked() {
                            }
                        });
                        xfxPopCommonDialog1.showPopupWindow();
                        break;
                }
            }

            @Override
            public void rightClick(int position, RunBuyEntity.DataBean dataBean, String action) {
                switch (action) {
                    case "立即支付":
                        // The parentheses combine subPrice and goodsPrice before the currency sign
                        // is put in front.
                        new XfxRunBuyPopPay(getActivity(), dataBean.getId(), "¥" + (dataBean.getSubPrice() + dataBean.getGoodsPrice()), false).showPopupWindow();
                        break;
                }
            }
        });
    }

    @Override
    protected void layLoadData() {
        // Both presenters are created here, before the first refresh, because refresh and every
        // row action call them.
        runBuyPresenter = new RunBuyPresenter(this, this);
        dictPresenter = new DictPresenter(this, this);
        refresh();
    }


    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Each request is scoped to the user's college id and asks for 10 rows; runBuySelfList
        // relies on that same 10 to detect the last page.
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        runBuyPresenter.getRunBuySelfApi(getActivity(), map);
    }

    @Override
    public void runBuyAdd(String s) {
    }

    @Override
    public void runBuyManager(String s) {
        // Any successful status change (cancel or refund) reloads from page one, so the row shows
        // its new status.
        pageIndex = 1;
        refresh();
    }

    @Override
    public void runBuyWxResult(WxResultEntity wxResultEntity) {

    }

    @Override
    public void runBuyPageList(RunBuyEntity runBuyEntity) {

    }

    @Override
    public void runBuySelfList(RunBuyEntity runBuyEntity) {
        // Page one replaces the list, or shows the empty view when nothing came back; later pages
        // are appended.
        if (pageIndex == 1) {
            if (runBuyEntity.getData() != null && runBuyEntity.getData().size() > 0) {
                myReleaseRunBuyAdapter.setList(runBuyEntity.getData());
            } else {
                myReleaseRunBuyAdapter.setEmptyView(emptyView);
                myReleaseRunBuyAdapter.setList(new ArrayList<>());
            }
        } else {
            myReleaseRunBuyAdapter.addData(runBuyEntity.getData());
        }
        // A page with fewer than 10 rows ends paging. For example, 23 orders arrive as 10, 10 and
        // 3 rows, and the third page switches load-more off.
        if (runBuyEntity.getData() == null || runBuyEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void runBuyDel(String s) {
        ToastUtils.show("删除成功");
        // The stored row is removed locally instead of reloading, then the whole list is redrawn.
        myReleaseRunBuyAdapter.getData().remove(delPosition);
        myReleaseRunBuyAdapter.notifyDataSetChanged();
        // Deleting the last row switches the list to the empty view.
        if (myReleaseRunBuyAdapter.getData() == null || myReleaseRunBuyAdapter.getData().size() == 0) {
            myReleaseRunBuyAdapter.setEmptyView(emptyView);
            myReleaseRunBuyAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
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
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * Delivered on the main thread, so refresh may touch the list; a paid-success event reloads
     * page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent event) {
        pageIndex = 1;
        refresh();
    }

    @Override
    public void dictList(List<DictEntity> dictEntityList) {
        // The popup is filled with the reasons just fetched. Picking one sends a cancel for the
        // saved id, with the reason's name as remarks, and runBuyManager then reloads the list.
        XfxPopReturnOrder xfxPopReturnOrder = new XfxPopReturnOrder(getActivity(), "agentCancel");
        xfxPopReturnOrder.getReturnOrderAdapter().setList(dictEntityList);
        xfxPopReturnOrder.showPopupWindow();
        xfxPopReturnOrder.setOnItemClicked(new XfxPopReturnOrder.OnItemClicked() {
            @Override
            public void onSureClicked(DictEntity dictEntity) {
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("id", id);
                map.put("taskStatus", "cancel");
                map.put("remarks", dictEntity.getName());
                runBuyPresenter.getRunBuyManagerApi(getActivity(), map);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
