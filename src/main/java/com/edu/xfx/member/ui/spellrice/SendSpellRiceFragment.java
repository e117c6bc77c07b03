/*
 * Shows a paged list of spell-rice goods under a header strip of joinable groups. Both are
 * filtered by the parentId read from the "type" argument and by the user's college id.
 * Pull-to-refresh, load-more and a PaidSuccessEvent all drive the same two requests through
 * SpellRiceGoodsPresenter: refresh() fetches goods and spellRiceOrder() fetches groups. The
 * presenter answers through spellRiceGoodsList and spellRiceGoodsOrderList. pageIndex is the
 * shared state: callers set it before refresh(), and the goods callback reads it to decide between
 * replacing and appending rows.
 */
package com.edu.xfx.member.ui.spellrice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SendSpellRiceAdapter;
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

public class SendSpellRiceFragment extends BaseFragment implements SpellRiceGoodsView {
    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;

    /**
     * Inflated once, and attached to the adapter only when the first page comes back empty.
     */
    private View emptyView;

    private SendSpellRiceAdapter sendSpellRiceAdapter;
    private RecyclerView rvSpellRice;
    private LinearLayout llMoreSpellRice;
    private SuperTextView tvSpellRiceNum;
    private SpellRiceJoinInAdapter spellRiceJoinInAdapter;
    /**
     * parentId stays 0 when no arguments are given. pageIndex is 1-based and is the page that the
     * next goods request asks for.
     */
    private int parentId = 0, pageIndex = 1;
    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;


    /**
     * The Bundle should carry an int under "type"; initViews turns it into parentId.
     */
    public static SendSpellRiceFragment getInstance(Bundle arg) {
        SendSpellRiceFragment fragment = new SendSpellRiceFragment();
        fragment.setArguments(arg);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_spell_rice_send;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }


    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // getInt returns 0 when "type" is absent, which leaves parentId at its default.
            parentId = getArguments().getInt("type");
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded. The
        // matching unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // rv's parent is passed only so the view gets proper layout params. attachToRoot is false
        // because the adapter places the view itself.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view_red, (ViewGroup) rv.getParent(), false);
        sendSpellRiceAdapter = new SendSpellRiceAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(sendSpellRiceAdapter);
        sendSpellRiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The row's goods entry supplies the shopId and relId that
                // SendSpellRiceDetailActivity receives.
                SpellRiceGoodsEntity.DataBean dataBean = sendSpellRiceAdapter.getData().get(i);
                Bundle mBundle = new Bundle();
                mBundle.putString("shopId", dataBean.getGoods().getShopId());
                mBundle.putString("relId", dataBean.getGoods().getId());
                gotoActivity(SendSpellRiceDetailActivity.class, false, mBundle);
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so spellRiceGoodsList sees
                // pageIndex above 1 and appends the rows.
                pageIndex += 1;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 and re-enabling load-more makes the next goods result
                // replace the list. The group strip is reloaded as well.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
                spellRiceOrder();
            }
        });

        // Added as a header of the goods adapter, the group strip scrolls together with the goods
        // list instead of staying fixed above it.
        View view = View.inflate(getActivity(), R.layout.view_head_spell_rice, null);
        llMoreSpellRice = view.findViewById(R.id.ll_more_spell_rice);
        tvSpellRiceNum = view.findViewById(R.id.tv_spell_rice_num);
        rvSpellRice = view.findViewById(R.id.rv_spell_rice);
        sendSpellRiceAdapter.addHeaderView(view);

        llMoreSpellRice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(SpellRiceJoinInActivity.class);
            }
        });

        spellRiceJoinInAdapter = new SpellRiceJoinInAdapter(R.layout.item_spell_rice_join_in, new ArrayList<>(), 0);

        rvSpellRice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSpellRice.setAdapter(spellRiceJoinInAdapter);
        spellRiceJoinInAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                SpellRiceGoodsOrderEntity.Data data = spellRiceJoinInAdapter.getData().get(i);
                Bundle bundle = new Bundle();

                // Only the first entry of the group's list is read; its shop id and group number
                // identify the group for SpellRiceJoinInDetailActivity.
                bundle.putString("shopId", data.getList().get(0).getShop().getId());
                bundle.putString("groupNo", data.getList().get(0).getGroupNo());
                gotoActivity(SpellRiceJoinInDetailActivity.class, false, bundle);
            }
        });

        // Created last in initViews, so refresh() and spellRiceOrder() must not run before this
        // point.
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);

        // Only this parentId value loads immediately. For any other value, data waits until
        // layLoadData runs.
        if (parentId == 24974) {
            refresh();
            spellRiceOrder();
        }
    }

    @Override
    protected void layLoadData() {
        refresh();
        spellRiceOrder();
    }

    /**
     * Requests page pageIndex of 10 goods under parentId. The answer arrives in
     * spellRiceGoodsList.
     */
    private void refresh() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("parentId", parentId);
        param.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        param.put("pageSize", 10);
        param.put("pageIndex", pageIndex);
        spellRiceGoodsPresenter.spellRiceGoodsListApi(getActivity(), param);

    }

    /**
     * Always asks for page 1 with size 10 and never pages further. parentId is sent under the key
     * groupTypeId here.
     */
    private void spellRiceOrder() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("groupTypeId", parentId);
        param.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        param.put("pageSize", 10);
        param.put("pageIndex", 1);
        spellRiceGoodsPresenter.spellRiceGoodsOrderListApi(getActivity(), param);
    }


    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> body) {

    }

    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity body) {
        // Worked cases: pageIndex 1 with 7 items replaces the list and, being under 10, turns
        // load-more off. pageIndex 3 with 10 items appends and leaves load-more on. Page 1 with
        // null or empty data shows emptyView over an empty list.
        if (pageIndex == 1) {
            if (body.getData() != null && body.getData().size() > 0) {
                sendSpellRiceAdapter.setList(body.getData());
            } else {
                sendSpellRiceAdapter.setEmptyView(emptyView);
                sendSpellRiceAdapter.setList(new ArrayList<>());
                sendSpellRiceAdapter.notifyDataSetChanged();
            }
        } else if (body.getData() != null) {
            sendSpellRiceAdapter.addData(body.getData());
        }
        // A short page (fewer than the 10 requested) or a null list marks the end of the data.
        // onRefresh and paidSuccessEvent switch load-more back on.
        if (body.getData() == null || body.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity body) {

    }

    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity body) {
        if (body != null && body.getData() != null && body.getData().size() > 0) {
            // The number shown is the count of groups in this response.
            tvSpellRiceNum.setText("" + body.getData().size());
            spellRiceJoinInAdapter.setList(body.getData());
            llMoreSpellRice.setVisibility(View.VISIBLE);
        } else {
            // A null or empty result clears the strip and hides the row that links to the full
            // group list.
            spellRiceJoinInAdapter.getData().clear();
            spellRiceJoinInAdapter.setList(new ArrayList<>());
            spellRiceJoinInAdapter.notifyDataSetChanged();
            llMoreSpellRice.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started the request.
     * smartRefresh is null-checked because unbinding clears it.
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
     * Delivered on the main thread after a payment. Goods restart from page 1 and the groups
     * reload, so the list reflects the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent event) {
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
        spellRiceOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
