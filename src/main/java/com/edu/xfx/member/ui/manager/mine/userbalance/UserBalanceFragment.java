/*
 * Shows one paged list of balance entries, for shops or riders depending on the "type" argument
 * set by UserBalanceActivity. refresh builds a query from pageIndex and type and hands it to
 * ManagerCoinPresenter. The presenter answers through coinList with the page and through
 * closeLoading to stop the pull-to-refresh animations. Pulling down resets pageIndex to 1 and
 * replaces the list; pulling up increments it and appends. A page shorter than 10 rows marks the
 * end, which disables load-more until the next pull-down.
 */
package com.edu.xfx.member.ui.manager.mine.userbalance;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.UserBalanceAdapter;
import com.edu.xfx.member.api.presenter.ManagerCoinPresenter;
import com.edu.xfx.member.api.views.ManagerCoinView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.CoinEntity;
import com.edu.xfx.member.entity.CoinTradeEntity;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class UserBalanceFragment extends BaseFragment implements ManagerCoinView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * A 1-based page number shared by refresh and coinList. coinList uses it to choose between
     * replacing and appending, so it must hold the page just requested.
     */
    private int pageIndex = 1;
    private UserBalanceAdapter userBalanceAdapter;
    private ManagerCoinPresenter managerCoinPresenter;
    private int type;//0商家，1骑手
    private View emptyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        // Without arguments, type stays 0 and the fragment queries as "shop".
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Inflated against rv's parent so its layout params fit, but not attached; the adapter
        // shows it only after an empty first page.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        userBalanceAdapter = new UserBalanceAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(userBalanceAdapter);
        // The presenter must exist before the refresh below or any later refresh from layLoadData.
        managerCoinPresenter = new ManagerCoinPresenter(this, this);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clearing the no-more flag re-enables load-more after an earlier short page ended
                // the list.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        // Only the type 0 list loads here; any other type loads through layLoadData.
        if (type == 0) {
            refresh();
        }
    }

    public void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        List<Object> objects = new ArrayList<>();
        // The selected agency id is read from Hawk and sent as a one-element array under
        // eduAgencyIdSet.
        objects.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        map.put("eduAgencyIdSet", objects.toArray());
        map.put("isHaveOther", "true");
        // Rows are ordered by amount, largest first, with ties broken by newest creation date.
        map.put("orderBy", "amount desc,create_date desc");
        // The page size of 10 must match the 10 checked in coinList, or a full page would be read
        // as the last one.
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        map.put("coinType", "income");
        // type 0 sends "shop"; any other value sends "rider".
        map.put("appMagType", type == 0 ? "shop" : "rider");
        managerCoinPresenter.getManagerCoinListApi(getActivity(), map);
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void layLoadData() {
        refresh();
    }

    public static UserBalanceFragment getInstance(Bundle bundle) {
        UserBalanceFragment userBalanceFragment = new UserBalanceFragment();
        userBalanceFragment.setArguments(bundle);
        return userBalanceFragment;
    }

    @Override
    public void coinList(CoinEntity coinEntity) {
        // On the first page, non-empty data replaces the list. Null or empty data installs
        // emptyView with an empty list.
        if (pageIndex == 1) {
            if (coinEntity.getData() != null && coinEntity.getData().size() > 0) {
                userBalanceAdapter.setList(coinEntity.getData());
            } else {
                userBalanceAdapter.setEmptyView(emptyView);
                userBalanceAdapter.setList(new ArrayList<>());
                userBalanceAdapter.notifyDataSetChanged();
            }
        } else {
            userBalanceAdapter.addData(coinEntity.getData());
        }
        // Example: if page 3 returns 4 rows, load-more is turned off. A full 10-row page leaves it
        // on, and the next pull-up asks for page 4.
        if (coinEntity.getData() == null || coinEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    /**
     * Trade results are not shown by this list, so this callback does nothing.
     */
    @Override
    public void coinTradeList(CoinTradeEntity coinTradeEntity) {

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
        // Both finish calls run after every response, so whichever animation is active stops. The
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
}
