/*
 * Paged list of purchase records for one coupon order, whose id arrives as the intent extra id.
 * initData creates the presenter and loads page 1. Pull-to-refresh resets to page 1, and load-more
 * advances pageIndex before calling refresh, which requests 10 rows sorted by create_date
 * descending. Results come back in couponSellRecord, which replaces the list on page 1 and appends
 * on later pages. closeLoading ends both the refresh and load-more animations.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BuyCouponsRecordAdapter;
import com.edu.xfx.member.api.presenter.CouponSellPresenter;
import com.edu.xfx.member.api.views.CouponSellView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CouponSellEntity;
import com.edu.xfx.member.entity.CouponSellRecordEntity;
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

public class BuyCouponsRecordActivity extends BaseActivity implements CouponSellView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;

    private BuyCouponsRecordAdapter buyCouponsRecordAdapter;
    private CouponSellPresenter couponSellPresenter;
    private View emptyView;
    /**
     * Page being requested, starting at 1; couponSellRecord reads it to choose between replacing
     * and appending, so it still holds the page of the request being answered.
     */
    private int pageIndex = 1;
    private String id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("购买记录");
        id = getIntent().getStringExtra("id");
        buyCouponsRecordAdapter = new BuyCouponsRecordAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(buyCouponsRecordAdapter);
        // Inflated against the list's parent without attaching, so it takes the parent's layout
        // params and appears only once it is handed to the adapter as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data state so load-more works again after a refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

    }

    @Override
    protected void initData() {
        couponSellPresenter = new CouponSellPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
        maps.put("pageIndex", pageIndex);
        maps.put("pageSize", 10);
        maps.put("orderBy", "create_date desc");
        // The id from the intent is sent as orderId, which limits the records to that order.
        maps.put("orderId", id);
        couponSellPresenter.geCouponSellRecordApi(this, maps);
    }

    @Override
    public void couponSellList(List<CouponSellEntity> couponSellEntityList) {

    }

    @Override
    public void couponSellRecord(CouponSellRecordEntity couponSellRecordEntity) {
        if (pageIndex == 1) {
            // On page 1, a missing or empty result shows the empty view with an empty list instead
            // of leaving the old rows.
            if (couponSellRecordEntity.getData() != null && couponSellRecordEntity.getData().size() > 0) {
                buyCouponsRecordAdapter.setList(couponSellRecordEntity.getData());
            } else {
                buyCouponsRecordAdapter.setEmptyView(emptyView);
                buyCouponsRecordAdapter.setList(new ArrayList<>());
                buyCouponsRecordAdapter.notifyDataSetChanged();
            }
        } else if (couponSellRecordEntity.getData() != null) {
            buyCouponsRecordAdapter.addData(couponSellRecordEntity.getData());
        }
        // A page shorter than the requested 10 rows ends paging; for example, 10 rows leave
        // load-more on, while 7 rows or none turn it off.
        if (couponSellRecordEntity.getData() == null || couponSellRecordEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void couponSellAdd() {

    }

    @Override
    public void couponSellDel() {

    }

    @Override
    public void couponBuy(String response) {

    }

    @Override
    public void couponUserList(List<CouponSellEntity> couponUserEntityList) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Both finish calls run because this one callback ends both refresh and load-more; the
        // null check covers a call that comes after the views are unbound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
