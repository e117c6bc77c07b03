/*
 * Shows the user's coin records of the invest, pay and refund trade types as a paged list with
 * pull-to-refresh and load-more. refresh builds the request from the shared pageIndex and hands it
 * to the presenter, which answers through coinDetailList. Pull-to-refresh resets pageIndex to 1
 * and load-more advances it, and coinDetailList reads the same counter to choose between replacing
 * and appending rows. refresh uses the presenter made in initData and coinDetailList the adapter
 * made in initViews, so both must have run first.
 */
package com.edu.xfx.member.ui.mine.balance;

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

public class BalanceRecordActivity extends BaseActivity implements CoinView {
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
     * Page number of the next request, starting at 1; every response is read against its current
     * value.
     */
    private int pageIndex = 1;


    @Override
    protected void initViews() {
        titleBar.setTitle("余额明细");
        balanceRecordAdapter = new BalanceRecordAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(balanceRecordAdapter);
        // Inflated against the list's parent without attaching, so it gets fitting layout params
        // and appears only once the adapter is given it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(),false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so the response is treated as a later page and
                // appended.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the end-of-list state a short page may have set, so load-more works again
                // after a refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

    }

    @Override
    protected void initData() {
        coinPresenter = new CoinPresenter(this,this);
        refresh();
    }

    private void refresh() {
        List<String> typeList = new ArrayList<>();
        typeList.add("invest");
        typeList.add("pay");
        typeList.add("refund");
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",10);
        // The type filter goes in as an Object array, not as the list itself.
        params.put("tradeTypeList",typeList.toArray());
        coinPresenter.getCoinDetailListApi(this,params);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    public void coinDetailList(CoinInfoDetailEntity coinInfoDetailEntity) {

        // The first page replaces the rows; an empty or missing first page shows the empty view
        // over an empty list.
        if (pageIndex == 1){
            if (coinInfoDetailEntity.getData() != null && coinInfoDetailEntity.getData().size() > 0){
                balanceRecordAdapter.setList(coinInfoDetailEntity.getData());
            }else{
                balanceRecordAdapter.setEmptyView(emptyView);
                balanceRecordAdapter.setList(new ArrayList<>());
            }
        }else{
            balanceRecordAdapter.addData(coinInfoDetailEntity.getData());
        }

        // A page shorter than the size of 10 ends paging: 7 rows on page 3 stops further load-more
        // until the next refresh.
        if (coinInfoDetailEntity.getData() == null || coinInfoDetailEntity.getData().size() < 10){
            smartRefresh.setNoMoreData(true);
        }
    }

    /**
     * Left empty; this screen only requests the detail list.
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
        // Ends both the refresh and the load-more indicator, since either kind of request may have
        // just finished.
        if (smartRefresh !=  null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }


}
