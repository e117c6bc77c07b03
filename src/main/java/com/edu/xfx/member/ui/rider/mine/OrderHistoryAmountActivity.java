/*
 * Lists the user's coin records of the income trade type in pages of 10, with pull-to-refresh and
 * load-more. The shared pageIndex drives both sides: the refresh listener resets it to 1,
 * load-more increments it, refresh sends it to the presenter, and coinDetailList checks it to
 * replace or append the rows. refresh depends on the presenter made in initData, and
 * coinDetailList on the adapter made in initViews.
 */
package com.edu.xfx.member.ui.rider.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BalanceRecordAdapter;
import com.edu.xfx.member.api.presenter.CoinPresenter;
import com.edu.xfx.member.api.views.CoinView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CoinInfoDetailEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderHistoryAmountActivity extends BaseActivity implements CoinView {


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
    private BalanceRecordAdapter balanceRecordAdapter;
    private CoinPresenter coinPresenter;
    private View emptyView;

    /**
     * 1-based page counter, used both for the next request and for reading its response.
     */
    private int pageIndex = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("收入历史");
        // The parent is passed only to build layout params; attachToRoot false keeps the view out
        // of the hierarchy until the adapter shows it.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        balanceRecordAdapter = new BalanceRecordAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(balanceRecordAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented first, so the request fetches the next page and its rows are
                // appended.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Re-enables load-more after an earlier short page marked the list as finished.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        coinPresenter = new CoinPresenter(this, this);
        refresh();
    }

    private void refresh() {
        List<String> typeList = new ArrayList<>();
        typeList.add("income");
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        // The single-type filter goes in as an Object array built from the list.
        params.put("tradeTypeList", typeList.toArray());
        coinPresenter.getCoinDetailListApi(this, params);
    }

    @Override
    public void coinDetailList(CoinInfoDetailEntity coinInfoDetailEntity) {
        // On page 1 the rows are replaced; with no rows the empty view is set and the list
        // cleared, so earlier records never stay after a refresh.
        if (pageIndex == 1) {
            if (coinInfoDetailEntity.getData() != null && coinInfoDetailEntity.getData().size() > 0) {
                balanceRecordAdapter.setList(coinInfoDetailEntity.getData());
            } else {
                balanceRecordAdapter.setEmptyView(emptyView);
                balanceRecordAdapter.setList(new ArrayList<>());
            }
        } else {
            // Later pages are appended to what is already shown.
            balanceRecordAdapter.addData(coinInfoDetailEntity.getData());
        }

        // Fewer than 10 rows marks the last page: 10 rows keep load-more open, 4 rows close it.
        if (coinInfoDetailEntity.getData() == null || coinInfoDetailEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    /**
     * Empty; only the detail list is requested from this screen.
     */
    @Override
    public void coinInvestAli(String coinInvestOrderEntity) {

    }

    @Override
    public void coinInvestWx(WxResultEntity coinInvestOrderEntity) {

    }

    @Override
    public void selfCoin(String findCoinCount) {

    }

    @Override
    public void selfInCome(String selfInCome) {

    }

    @Override
    public void coinInfoCash(Object o) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Stops whichever indicator, refresh or load-more, belonged to the request that just
        // ended.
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
