/*
 * Lists trades of type "cash" for one account in pages of 10, newest first. The account comes from
 * the Intent extra "accountId". refresh sends it with pageIndex to ManagerCoinPresenter, whose
 * coinTradeList callback replaces the list on page 1 and appends on later pages. Pulling down
 * restarts at page 1, pulling up advances one page, and a short page disables further loading. The
 * presenter is created in initData, so refresh must not be reached before initData has run.
 */
package com.edu.xfx.member.ui.manager.mine.userbalance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.UserTiXianRecordAdapter;
import com.edu.xfx.member.api.presenter.ManagerCoinPresenter;
import com.edu.xfx.member.api.views.ManagerCoinView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CoinEntity;
import com.edu.xfx.member.entity.CoinTradeEntity;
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

//详细提现记录
public class UserTiXianRecordActivity extends BaseActivity implements ManagerCoinView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.tv_sx)
    SuperTextView tvSx;
    @BindView(R.id.tv_all_income)
    TextView tvAllIncome;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * A 1-based page number; coinTradeList reads it to choose between replacing and appending, so
     * it must match the page just requested.
     */
    private int pageIndex = 1;
    private UserTiXianRecordAdapter userTiXianRecordAdapter;
    private ManagerCoinPresenter managerCoinPresenter;
    private String accountId;
    private View emptyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.coin_detail_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("提现记录");
        // The shared layout's rel_top section is hidden on this screen.
        relTop.setVisibility(View.GONE);
        // If the extra is absent, accountId is null and goes into the query as is.
        accountId = getIntent().getStringExtra("accountId");
        // Inflated against rv's parent for correct layout params but not attached; the adapter
        // shows it only after an empty first page.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        userTiXianRecordAdapter = new UserTiXianRecordAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(userTiXianRecordAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clearing the no-more flag re-enables load-more after a previous short page ended
                // the list.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        // Created here rather than in initViews. The refresh listener only fires on user gestures,
        // so it cannot run before this point.
        managerCoinPresenter = new ManagerCoinPresenter(this, this);
        refresh();
    }

    public void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("accountId", accountId);
        map.put("orderBy", "create_date desc");
        // The page size must stay equal to the 10 checked in coinTradeList, or a full page would
        // be taken as the last.
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        // tradeTypeList is a one-element array holding "cash", which limits results to that trade
        // type.
        List<Object> objects = new ArrayList<>();
        objects.add("cash");
        map.put("tradeTypeList", objects.toArray());
        managerCoinPresenter.getManagerCoinTradeListApi(this, map);
    }

    /**
     * Balance lists are not shown on this screen, so this callback does nothing.
     */
    @Override
    public void coinList(CoinEntity coinEntity) {

    }

    @Override
    public void coinTradeList(CoinTradeEntity coinTradeEntity) {
        // On the first page, non-empty data replaces the list; null or empty data installs
        // emptyView over an empty list.
        if (pageIndex == 1) {
            if (coinTradeEntity.getData() != null && coinTradeEntity.getData().size() > 0) {
                userTiXianRecordAdapter.setList(coinTradeEntity.getData());
            } else {
                userTiXianRecordAdapter.setEmptyView(emptyView);
                userTiXianRecordAdapter.setList(new ArrayList<>());
                userTiXianRecordAdapter.notifyDataSetChanged();
            }
        } else if (coinTradeEntity.getData() != null) {
            userTiXianRecordAdapter.addData(coinTradeEntity.getData());
        }
        // Example: if page 2 returns 7 rows, load-more turns off. A 10-row page keeps it open for
        // page 3.
        if (coinTradeEntity.getData() == null || coinTradeEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void coinTradeUpdate(Object o) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Both animations are stopped after every response. The null check covers a callback that
        // arrives after the views are unbound.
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
