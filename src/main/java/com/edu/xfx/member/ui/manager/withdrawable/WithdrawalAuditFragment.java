/*
 * Shows one page of the withdrawal review list, filtered by the status given as its "type"
 * argument, and lets a reviewer pass or reject entries that are under review. initViews reads
 * type, wires the adapter, pull-to-refresh and item buttons, and creates the presenters. refresh
 * builds the paged query, the presenter calls back into coinTradeList with the rows, and
 * closeLoading ends the refresh animations. Pass and reject go through commit to an update request
 * whose success callback removes the row at the stored index. A PaidSuccessEvent reloads from the
 * first page, and a subsidy click requests a URL that mallBookSubsidyMb opens.
 */
package com.edu.xfx.member.ui.manager.withdrawable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.WithDrawableAuditAdapter;
import com.edu.xfx.member.api.presenter.MallBookBankPresenter;
import com.edu.xfx.member.api.presenter.ManagerCoinPresenter;
import com.edu.xfx.member.api.views.MallBookBankView;
import com.edu.xfx.member.api.views.ManagerCoinView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.CoinEntity;
import com.edu.xfx.member.entity.CoinTradeEntity;
import com.edu.xfx.member.entity.MallBookBankInfoEntity;
import com.edu.xfx.member.entity.WithdrawalAuditJsonEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.views.XfxPopRefuseDialog;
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

public class WithdrawalAuditFragment extends BaseFragment implements ManagerCoinView, MallBookBankView {

    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;

    private ManagerCoinPresenter managerCoinPresenter;
    private View emptyView;
    private WithDrawableAuditAdapter withDrawableAuditAdapter;
    /**
     * One-based page number sent with each query; load-more increments it, refresh resets it to 1,
     * and coinTradeList uses it to decide between replacing and appending rows.
     */
    private int pageIndex = 1;
    /**
     * Tab position from the activity: 0 under review, 1 passed, 2 rejected; it picks the status
     * filter and is also handed to the adapter.
     */
    private int type;
    private MallBookBankPresenter mallBookBankPresenter;
    /**
     * Adapter position of the row last passed or rejected, read by coinTradeUpdate to remove that
     * row once the server accepts the change.
     */
    private int index = 0;

    /**
     * The arguments are set on the instance, so initViews reads "type" back from getArguments
     * rather than from a constructor.
     */
    public static WithdrawalAuditFragment getInstance(Bundle bundle) {
        WithdrawalAuditFragment withdrawalAuditFragment = new WithdrawalAuditFragment();
        withdrawalAuditFragment.setArguments(bundle);
        return withdrawalAuditFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // Without arguments type stays 0, so the page behaves as the under-review tab.
            type = getArguments().getInt("type");
        }
        // Checking first avoids the exception EventBus throws when the same subscriber registers
        // twice, for example if initViews runs again for a new view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated against the list's parent for layout params but not attached; the adapter
        // receives it only when the first page, or the list after a removal, is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        withDrawableAuditAdapter = new WithDrawableAuditAdapter(new ArrayList<>(), type);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(withDrawableAuditAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex += 1;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the end-of-list flag set when a short page arrived, so load-more works
                // again after a pull-down refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        withDrawableAuditAdapter.setBtnOnClickListener(new WithDrawableAuditAdapter.BtnOnClickListener() {
            @Override
            public void subsidyClick(int index, CoinTradeEntity.DataBean item) {//补贴
                LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                param.put("payType", "ali");
                param.put("accountId", item.getAccountId());
                mallBookBankPresenter.mallBookSubsidyMbApi(getActivity(), param);
            }

            @Override
            public void refuserClick(int index, CoinTradeEntity.DataBean item) {//拒绝
                // Stored before the dialog opens; the update callback removes this row once the
                // server confirms.
                WithdrawalAuditFragment.this.index = index;
                XfxPopRefuseDialog refuseDialog = new XfxPopRefuseDialog(getActivity());
                refuseDialog.showPopupWindow();
                refuseDialog.setOnItemClicked(new XfxPopRefuseDialog.OnItemClicked() {

                    @Override
                    public void onSureClicked(String content) {
                        // Rejection sends the text the reviewer typed as the remarks.
                        commit(0, content, item);
                    }
                });
            }

            @Override
            public void passClick(int index, CoinTradeEntity.DataBean item) {//审核通过
                WithdrawalAuditFragment.this.index = index;
                commit(1, "审核通过", item);
            }

        });
        managerCoinPresenter = new ManagerCoinPresenter(this, this);
        // Only the under-review tab creates the subsidy presenter and queries at once; the other
        // tabs load when lazy loading calls layLoadData.
        if (type == 0) {//审核时才调
            mallBookBankPresenter = new MallBookBankPresenter(this, this);
            refresh();
        }
    }

    /**
     * i selects the new status, 1 for passed and 0 for rejected, and any other value leaves the
     * status unset. The request carries the item's bind type and number, the remarks and the
     * record id, split into the e and v parts of the JSON entity.
     */
    private void commit(int i, String content, CoinTradeEntity.DataBean item) {
        WithdrawalAuditJsonEntity j = new WithdrawalAuditJsonEntity();
        WithdrawalAuditJsonEntity.EBean eBean = new WithdrawalAuditJsonEntity.EBean();
        eBean.setBindType(item.getBindType());
        eBean.setBindNo(item.getBindNo());
        switch (i) {
            case 1://审核通过
                eBean.setTradeStatus("passed");
                break;
            case 0://审核拒绝
                eBean.setTradeStatus("rejected");
                break;
        }
        eBean.setRemarks(content);
        eBean.setTradeType("cash");
        WithdrawalAuditJsonEntity.VBean vBean = new WithdrawalAuditJsonEntity.VBean();
        vBean.setId(item.getId());
        j.setE(eBean);
        j.setV(vBean);
        managerCoinPresenter.getManagerCoinTradeUpdateApi(getActivity(), j);
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void layLoadData() {
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("orderBy", "create_date desc");
        // The page size of 10 must match the size check in coinTradeList, which treats any shorter
        // page as the last one.
        param.put("pageSize", 10);
        param.put("pageIndex", pageIndex);
        param.put("isHaveOther", true);
        List<String> tradeTypeList = new ArrayList<>();//现金提现
        tradeTypeList.add("cash");
        param.put("tradeTypeList", tradeTypeList.toArray());
        List<String> tradeStatusList = new ArrayList<>();
        // A type outside 0 to 2 sends an empty status list.
        switch (type) {
            case 0:
                tradeStatusList.add("checking");//审核中
                break;
            case 1:
                tradeStatusList.add("passed");//审核通过
                break;
            case 2:
                tradeStatusList.add("rejected");//审核拒绝
                break;
        }
        param.put("tradeStatusList", tradeStatusList.toArray());
        managerCoinPresenter.getManagerCoinTradeListApi(getActivity(), param);
    }

    @Override
    public void coinList(CoinEntity coinEntity) {

    }

    @Override
    public void coinTradeList(CoinTradeEntity coinEntity) {
        // Page 1 replaces the list and later pages append. Example: page 1 with 10 rows fills the
        // list; page 2 with 4 rows appends them and, being under 10, turns off further loading.
        if (pageIndex == 1) {
            if (coinEntity.getData() != null && coinEntity.getData().size() > 0) {
                withDrawableAuditAdapter.setList(coinEntity.getData());
            } else {
                // An empty first page shows the empty view and clears rows left from an earlier
                // load.
                withDrawableAuditAdapter.setEmptyView(emptyView);
                withDrawableAuditAdapter.setList(new ArrayList<>());
                withDrawableAuditAdapter.notifyDataSetChanged();
            }
        } else if (coinEntity.getData() != null) {
            withDrawableAuditAdapter.addData(coinEntity.getData());
        }
        if (coinEntity.getData() == null || coinEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void coinTradeUpdate(Object o) {
        ToastUtils.show("操作成功");
        // Removes by the stored index, so the row position must not change between the button tap
        // and this callback.
        withDrawableAuditAdapter.getData().remove(index);
        if (withDrawableAuditAdapter.getData() != null && withDrawableAuditAdapter.getData().size() == 0) {
            withDrawableAuditAdapter.setEmptyView(emptyView);
        }
        withDrawableAuditAdapter.notifyDataSetChanged();
    }

    @Override
    public void mallBookRegister() {

    }

    @Override
    public void mallBookBankBind() {

    }

    @Override
    public void mallBookBankInfo(MallBookBankInfoEntity entity) {

    }

    @Override
    public void mallBookSubsidyMb(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // Opens the returned subsidy URL in whatever app handles ACTION_VIEW for it.
        getContext().startActivity(intent);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // One callback ends both a refresh and a load-more, so both animations are finished; the
        // null check covers a response that arrives after the views are unbound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    //支付成功后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent eventBean) {
        // Reloads from the first page, replacing the list.
        pageIndex = 1;
        // Unlike onRefresh, this leaves the no-more-data flag as it was.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so the destroyed fragment stops receiving
        // payment events.
        EventBus.getDefault().unregister(this);
    }
}
