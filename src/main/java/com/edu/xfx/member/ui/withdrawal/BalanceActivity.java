/*
 * Shows the account balance and today's income and cash records in a paged, pull-to-refresh list,
 * and offers a withdrawal button. initViews wires the title bar, the list adapter and the
 * refresh/load-more listeners, and initData creates the CoinPresenter and fires the first refresh.
 * Each refresh sends two requests, one for the record page and one for the balance, and the
 * results come back through the CoinView callbacks coinDetailList and selfCoin. pageIndex is
 * shared by the listeners, refresh and coinDetailList, which uses it to choose between replacing
 * and appending. A successful return from WithdrawalActivity, under request code 256, reloads
 * both.
 */
package com.edu.xfx.member.ui.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BalanceRecordAdapter;
import com.edu.xfx.member.api.presenter.CoinPresenter;
import com.edu.xfx.member.api.views.CoinView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CoinInfoDetailEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.ui.rider.food.TaskFoodDetailActivity;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BalanceActivity extends BaseActivity implements CoinView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private CoinPresenter coinPresenter;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_tixian)
    SuperTextView tvTixian;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * 1-based page number sent with every list request. It is reset to 1 by pull-to-refresh and
     * raised by load-more, and coinDetailList reads it to decide between replacing and appending,
     * so it must hold the right page before refresh() runs.
     */
    private int pageIndex = 1;
    private String type = "1";
    private BalanceRecordAdapter balanceRecordAdapter;
    private View emptyView;

    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        titleBar.setTitle("账户余额");
        titleBar.setRightTitle("账单明细");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Opens CoinDetailActivity with the income and cash trade types and isShowTime
                // set, so that screen shows its date filter and total income. No startDate or
                // endDate extras are passed, so it loads without a date range until a date is
                // picked.
                Bundle bundle = new Bundle();
                bundle.putString("title", "账单明细");
                List<String> tradeTypeList = new ArrayList<>();
                tradeTypeList.add("income");
                tradeTypeList.add("cash");
                bundle.putSerializable("isShowTime", true);
                bundle.putSerializable("tradeTypeList", (Serializable) tradeTypeList);
                gotoActivity(CoinDetailActivity.class, false, bundle);
            }
        });
        // Inflated against the list's parent without attaching, so the adapter can display it when
        // the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        balanceRecordAdapter = new BalanceRecordAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(balanceRecordAdapter);
        balanceRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A record opens TaskFoodDetailActivity only when its orderId passes
                // checkIsNotNull and is not "0", which is treated as no linked order.
                CoinInfoDetailEntity.DataBean dataBean = balanceRecordAdapter.getData().get(position);
                if (checkIsNotNull(dataBean.getOrderId()) && !dataBean.getOrderId().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", dataBean.getOrderId());
                    bundle.putInt("type", 2);
                    gotoActivity(TaskFoodDetailActivity.class, false, bundle);
                }
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and clears the no-more-data flag; otherwise a
                // flag set by an earlier short page would keep load-more disabled.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request: after pages 1 and 2 have loaded,
                // pageIndex becomes 3.
                pageIndex++;
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        // refresh dereferences coinPresenter, so the presenter must exist before the first request
        // is sent.
        coinPresenter = new CoinPresenter(this, this);
        refresh();
    }

    @Override
    public void selfCoin(String selfCoin) {
        // The balance text is shown as returned; onClick later parses this same text as a double.
        tvBalance.setText("" + selfCoin);
    }

    @Override
    public void coinInvestAli(String orderId) {
    }

    @Override

    public void coinInvestWx(WxResultEntity weChatPayEntity) {

    }

    @Override
    public void coinInfoCash(Object o) {

    }

    @Override
    public void selfInCome(String selfInCome) {

    }

    @Override
    public void coinDetailList(CoinInfoDetailEntity coinInfoDetailEntity) {
        // The first page replaces the list, and null or empty data shows emptyView over an empty
        // list. Later pages are appended.
        if (pageIndex == 1) {
            if (coinInfoDetailEntity.getData() != null && coinInfoDetailEntity.getData().size() > 0) {
                balanceRecordAdapter.setList(coinInfoDetailEntity.getData());
            } else {
                balanceRecordAdapter.setEmptyView(emptyView);
                balanceRecordAdapter.setList(new ArrayList<>());
            }
        } else {
            balanceRecordAdapter.addData(coinInfoDetailEntity.getData());
        }
        // 10 matches pageSize in refresh. A page of 7 records marks the end, while a full page of
        // 10 leaves load-more enabled, and the next request may then return nothing.
        if (coinInfoDetailEntity.getData() == null || coinInfoDetailEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Ends both the refresh and the load-more animation, whichever one started the request.
        // The null check covers the case where the views have already been cleared by unbind.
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

    private void refresh() {
        // The list query covers trade types income and cash, sent as an Object array. Its date
        // range runs from today's yyyy-MM-dd at 00:00:00 to the same day at 23:59:59.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("pageIndex", pageIndex);
        linkedHashMap.put("pageSize", 10);
        List<String> tradeTypeList = new ArrayList<>();
        tradeTypeList.add("income");
        tradeTypeList.add("cash");
        linkedHashMap.put("tradeTypeList", tradeTypeList.toArray());
        linkedHashMap.put("startDate", XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd") + " " + "00:00:00");
        linkedHashMap.put("endDate", XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd") + " " + "23:59:59");
        coinPresenter.getCoinDetailListApi(this, linkedHashMap);
        // 查询当前余额
        LinkedHashMap linkedHashMap1 = new LinkedHashMap();
        // The balance is queried for the income coin type, and the answer arrives in selfCoin.
        linkedHashMap1.put("coinType", "income");
        coinPresenter.getSelfCoinApi(this, linkedHashMap1);
    }

    @OnClick({R.id.tv_tixian})
    public void onClick() {
        // A displayed balance of 0 stops navigation with a toast. Any other value opens
        // WithdrawalActivity under request code 256.
        Double aDouble = Double.valueOf(Double.parseDouble(tvBalance.getText().toString()));
        if (aDouble == 0) {
            ToastUtils.show("您的可提现金额为0，不能提现");
            return;
        }
        Bundle bundle = new Bundle();
        gotoActivityForResult(WithdrawalActivity.class, bundle, 256);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK on request 256 triggers a reload, and refresh runs with whatever value
        // pageIndex currently holds.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256:
                    refresh();
                    break;
            }

        }
    }

    @Override
    protected int attachLayoutRes() {
        // The layout that must contain every view bound through @BindView above.
        return R.layout.activity_balance;
    }
}
