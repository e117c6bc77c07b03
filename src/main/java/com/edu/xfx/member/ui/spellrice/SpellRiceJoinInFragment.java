/*
 * Shows a paged list of group-meal orders for one group type, which is taken from the "type"
 * argument. initViews reads that argument, registers with EventBus, wires pull-to-refresh and
 * load-more to spellRiceOrder, and builds the adapter and presenter. spellRiceOrder sends the
 * type, the user's college id and the page to the presenter, which answers through
 * spellRiceGoodsOrderList. pageIndex is the shared state between them. A refresh, a paid-success
 * event or the first load leaves it at 1, so the reply replaces the list, while load-more
 * increments it so the reply is appended. A page shorter than 10 rows turns load-more off until
 * the next reset.
 */
package com.edu.xfx.member.ui.spellrice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SpellRiceJoinInAdapter;
import com.edu.xfx.member.api.presenter.SpellRiceGoodsPresenter;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.utils.XfxUserHelper;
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

public class SpellRiceJoinInFragment extends BaseFragment implements SpellRiceGoodsView {


    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;


    /**
     * Sent as groupTypeId in every request. It stays 0 when no arguments were supplied.
     */
    private int parentId = 0;
    /**
     * One-based page number. Its value when a reply arrives decides whether that reply replaces or
     * extends the list.
     */
    private int pageIndex = 1;
    /**
     * Inflated once and reused as the adapter's empty view whenever page 1 comes back empty.
     */
    private View emptyView;

    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;
    private SpellRiceJoinInAdapter spellRiceJoinInAdapter;

    /**
     * Passes the bundle through as fragment arguments; initViews reads its "type" int.
     */
    public static SpellRiceJoinInFragment getInstance(Bundle bundle) {
        SpellRiceJoinInFragment spellRiceJoinInFragment = new SpellRiceJoinInFragment();
        spellRiceJoinInFragment.setArguments(bundle);
        return spellRiceJoinInFragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_spell_rice_join_in;
    }

    /**
     * Returning true selects lazy loading, where the first request is made from layLoadData
     * instead of directly in initViews.
     */
    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            parentId = getArguments().getInt("type");
        }
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated with rv's parent only for layout parameters and not attached, so the adapter
        // can take it as an empty view later.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view_red, (ViewGroup) rv.getParent(), false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
                spellRiceOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                // A previous short page may have switched load-more off, so a refresh turns it
                // back on before reloading page 1.
                smartRefresh.setNoMoreData(false);
                spellRiceOrder();
            }
        });

        spellRiceJoinInAdapter = new SpellRiceJoinInAdapter(R.layout.item_spell_rice_join_in2, new ArrayList<>(), 1);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(spellRiceJoinInAdapter);
        spellRiceJoinInAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each row holds a list of entries; the detail screen is opened with the shop id
                // and group number of the first entry.
                SpellRiceGoodsOrderEntity.Data data = (SpellRiceGoodsOrderEntity.Data) spellRiceJoinInAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("shopId", data.getList().get(0).getShop().getId());
                bundle.putString("groupNo", data.getList().get(0).getGroupNo());
                gotoActivity(SpellRiceJoinInDetailActivity.class, false, bundle);
            }
        });

        // The presenter reports back through the SpellRiceGoodsView callbacks below.
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);
        // only this group type loads immediately; others load lazily
        if (parentId == 24974) {
            spellRiceOrder();
        }
    }


    /**
     * Builds the request in a fixed key order. For example, on the third load-more the map holds
     * groupTypeId, eduAgencyId, pageSize 10 and pageIndex 4.
     */
    private void spellRiceOrder() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("groupTypeId", parentId);
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        spellRiceGoodsPresenter.spellRiceGoodsOrderListApi(getActivity(), params);
    }

    @Override
    protected void layLoadData() {
        spellRiceOrder();
    }


    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity spellRiceGoodsEntity) {

    }

    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity spellRiceGoodsEntity) {

    }

    /**
     * Example: page 1 returning 10 rows calls setList and leaves load-more on. Page 2 returning 4
     * rows calls addData and then turns load-more off. Page 1 returning nothing shows the empty
     * view over an empty list.
     */
    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity spellRiceGoodsOrderEntity) {
        if (pageIndex == 1) {
            if (spellRiceGoodsOrderEntity.getData() != null && spellRiceGoodsOrderEntity.getData().size() > 0) {
                spellRiceJoinInAdapter.setList(spellRiceGoodsOrderEntity.getData());
            } else {
                spellRiceJoinInAdapter.setEmptyView(emptyView);
                spellRiceJoinInAdapter.setList(new ArrayList<>());
                spellRiceJoinInAdapter.notifyDataSetChanged();
            }
        } else if (spellRiceGoodsOrderEntity.getData() != null) {
            spellRiceJoinInAdapter.addData(spellRiceGoodsOrderEntity.getData());
        }
        // The threshold of 10 matches the pageSize sent in spellRiceOrder, so a short or missing
        // page means there is nothing left to fetch.
        if (spellRiceGoodsOrderEntity.getData() == null || spellRiceGoodsOrderEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortEntityList) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * One callback ends both the refresh and the load-more indicators, because either one may have
     * started the request. The null check covers the period after unbind has cleared smartRefresh.
     */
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

    /**
     * Runs on the main thread. After a payment it reloads from page 1 with load-more re-enabled,
     * so the list shows the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent paidSuccessEvent) {
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        spellRiceOrder();
    }

    /**
     * Pairs with the registration in initViews so the destroyed fragment no longer receives
     * events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
