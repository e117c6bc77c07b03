/*
 * Shows the rider's balance and a paged list of balance records, reloaded by pull-down and
 * extended by pull-up. refresh sends two requests through CoinPresenter: a record query for the
 * current pageIndex limited to today, and a balance query. The presenter answers through the
 * CoinView callbacks: coinDetailList replaces or appends records, and selfCoin writes the balance
 * text. closeLoading ends any refresh or load-more animation, and returning RESULT_OK from the
 * withdrawal screen triggers a new refresh.
 */
package com.edu.xfx.member.ui.rider.mine.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.edu.xfx.member.ui.withdrawal.CoinDetailActivity;
import com.edu.xfx.member.ui.rider.task.TaskFoodDetailActivity;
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

/**
 * <pre>
 *     desc   : 账户余额
 * </pre>
 */
public class BalanceActivity extends BaseActivity implements CoinView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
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
     * One-based page number sent with each record query. onRefresh resets it to 1 and onLoadMore
     * increments it before calling refresh; coinDetailList reads it to decide whether to replace
     * or append.
     */
    private int pageIndex = 1;

    private CoinPresenter coinPresenter;
    private BalanceRecordAdapter balanceRecordAdapter;
    /**
     * Inflated once against the list's parent to get layout params, but not attached; the adapter
     * shows it when the first page comes back empty.
     */
    private View emptyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initViews() {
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
                Bundle bundle = new Bundle();
                bundle.putString("title", "账单明细");
                List<String> list = new ArrayList<>();
                list.add("income");
                list.add("cash");
                // The detail screen is handed the same two trade types that refresh queries, plus
                // a flag to show times.
                bundle.putSerializable("isShowTime", true);
                bundle.putSerializable("tradeTypeList", (Serializable) list);
                gotoActivity(CoinDetailActivity.class, false, bundle);
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        balanceRecordAdapter = new BalanceRecordAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(balanceRecordAdapter);
        balanceRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CoinInfoDetailEntity.DataBean dataBean = balanceRecordAdapter.getData().get(position);
                // Only rows whose orderId is present and not "0" open the order detail; a tap on
                // any other row does nothing.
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears a no-more-data state left by an earlier short page, so pull-up works
                // again after a refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        // refresh depends on the presenter created here, so refresh must not run before initData.
        coinPresenter = new CoinPresenter(this, this);

        refresh();
    }

    @Override
    public void selfInCome(String result) {

    }

    @Override
    public void selfCoin(String entity) {
        // The balance arrives as a string and is shown unformatted after a yuan sign.
        tvBalance.setText("¥" + entity);
    }

    @Override
    public void coinInvestWx(WxResultEntity result) {

    }

    @Override
    public void coinInvestAli(String result) {

    }

    @Override
    public void coinDetailList(CoinInfoDetailEntity entity) {
        // Page 1 replaces the list and shows the empty view when nothing comes back; later pages
        // append. Example: page 1 returns 10 rows, so the list holds 10; a pull-up asks for page
        // 2, which returns 4 rows, so the list grows to 14.
        if (pageIndex == 1) {
            if (entity.getData() != null && entity.getData().size() > 0) {
                balanceRecordAdapter.setList(entity.getData());
            } else {
                balanceRecordAdapter.setEmptyView(emptyView);
                balanceRecordAdapter.setList(new ArrayList<>());
            }
        } else if (entity.getData() != null) {
            balanceRecordAdapter.addData(entity.getData());
        }
        // A page shorter than the size of 10 sent in refresh marks the end. In the example above,
        // the 4-row page stops further load-more, while a full 10-row page leaves it enabled even
        // if nothing follows.
        if (entity.getData() == null || entity.getData().size() < 10) {
            //已加载完所有数据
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
        // smartRefresh is null once the bindings are cleared, so this callback checks it before
        // finishing both animations.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String ex) {
        ToastUtils.show(ex);
    }

    /**
     * Both requests go out together on every call, so a refresh, a load-more or a return from
     * withdrawal also reloads the balance. The date range is the current day, formatted with the
     * yyyy-MM-dd pattern and padded with start-of-day and end-of-day clock times.
     */
    private void refresh() {
        LinkedHashMap<String, Object> coinDetailListMap = new LinkedHashMap<>();
        coinDetailListMap.put("pageIndex", pageIndex);
        coinDetailListMap.put("pageSize", 10);
        List<String> list = new ArrayList<>();
        list.add("income");
        list.add("cash");
        // The trade-type list is sent as an Object array rather than as a List.
        coinDetailListMap.put("tradeTypeList", list.toArray());
        coinDetailListMap.put("startDate", XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00");
        coinDetailListMap.put("endDate", XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59");

        coinPresenter.getCoinDetailListApi(this, coinDetailListMap);

        LinkedHashMap<String, Object> coinMap = new LinkedHashMap<>();
        coinMap.put("coinType", "income");
        // Balance query for the income coin type, answered through selfCoin.
        coinPresenter.getSelfCoinApi(this, coinMap);
    }

    @OnClick(R.id.tv_tixian)
    public void onClick() {
        Bundle bundle = new Bundle();
        // 0x100 is the request code that onActivityResult checks before refreshing.
        gotoActivityForResult(WithdrawalActivity.class, bundle, 0x100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A withdrawal screen that returns without RESULT_OK leaves the list and balance as they
        // are.
        if (resultCode == RESULT_OK && requestCode == 0x100) {
            refresh();
        }
    }
}
