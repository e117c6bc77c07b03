/*
 * Lists food-delivery orders that riders can still grab, ten per page, and lets a rider grab one.
 * refresh() sends the current page number and optional shop id to RiderOrderPresenter, and the
 * result comes back through riderOrderPageList, which either replaces or extends the adapter's
 * list. Tapping grab stores the row position and sends an id with status "grabbed";
 * riderOrderManager then removes that stored row. The presenter is created only in layLoadData, so
 * refresh() depends on layLoadData having run first, including when a parent fragment calls it.
 */
package com.edu.xfx.member.ui.rider.grab;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.GrabFoodAdapter;
import com.edu.xfx.member.api.presenter.RiderOrderPresenter;
import com.edu.xfx.member.api.views.RiderOrderView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GrabFoodOrderFragment extends BaseFragment implements RiderOrderView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Adapter whose backing list is both replaced by page loads and edited in place after a
     * successful grab.
     */
    private GrabFoodAdapter grabFoodAdapter;

    /**
     * One-based page number sent to the server; 1 means the list is replaced, anything higher
     * means results are appended.
     */
    private int pageIndex = 1;

    private RiderOrderPresenter riderOrderPresenter;

    private View emptyView;

    /**
     * Row index saved on tap and read back in riderOrderManager once the grab succeeds, so it must
     * still point at the same row when the reply arrives.
     */
    private int robbingPosition;

    /**
     * Optional shop filter set by the parent screen; it is only added to the request when
     * checkIsNotNull accepts it.
     */
    private String shopId = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        grabFoodAdapter = new GrabFoodAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(grabFoodAdapter);

        // Inflated once against the list's parent without attaching, then reused whenever a page
        // or the remaining list is empty.
        emptyView = getLayoutInflater().inflate(
                R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page before requesting, so a reply arriving while
                // pageIndex is 3 is appended rather than replacing the list.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        grabFoodAdapter.setOnRobbingClickListener(new GrabFoodAdapter.OnRobbingClickListener() {
            @Override
            public void setRobbingClickListener(int position, BaseOrderEntity.DataBean s) {
                // The position is remembered here because the grab reply carries only a string,
                // not the row it refers to.
                robbingPosition = position;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("id", s.getId());
                linkedHashMap.put("orderStatus", "grabbed");
                riderOrderPresenter.getRiderManagerOrderApi(getActivity(), linkedHashMap);
            }
        });
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void layLoadData() {
        riderOrderPresenter = new RiderOrderPresenter(this, this);
        refresh();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Public so GrabFragment can reload after changing the page index and shop id; it reads both
     * fields at call time.
     */
    public void refresh() {
        // Cleared on every request, so a later short page is what switches load-more off again.
        smartRefresh.setNoMoreData(false);
        LinkedHashMap<String, Object> findOrderToPageParams = new LinkedHashMap<>();
        findOrderToPageParams.put("orderStatus", "grabbing");
        findOrderToPageParams.put("pageSize", 10);
        findOrderToPageParams.put("pageIndex", getPageIndex());
        if (checkIsNotNull(shopId)) {
            findOrderToPageParams.put("shopId", shopId);
        }
        riderOrderPresenter.getRiderOrderPageApi(getActivity(), findOrderToPageParams);
    }

    @Override
    public void riderOrderPageList(BaseOrderEntity baseOrderEntity) {
        // Page 1 replaces the whole list, showing the empty view when nothing came back; later
        // pages only add rows.
        if (pageIndex == 1) {
            if (baseOrderEntity.getData() != null && baseOrderEntity.getData().size() > 0) {
                grabFoodAdapter.setNewData(baseOrderEntity.getData());
            } else {
                grabFoodAdapter.setEmptyView(emptyView);
                grabFoodAdapter.setNewData(new ArrayList<>());
            }
        } else if (baseOrderEntity.getData() != null) {
            grabFoodAdapter.addData(baseOrderEntity.getData());
        }
        // A page with fewer than 10 items, or none, is treated as the last one. For example, page
        // 3 returning 4 orders appends them and disables further load-more.
        if (baseOrderEntity.getData() == null || baseOrderEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void riderOrderDetail(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void riderOrderManager(String s) {
        // Shows a success toast, then drops the grabbed row from the local list instead of
        // reloading from the server.
        ToastUtils.show("抢单成功");
        grabFoodAdapter.getData().remove(robbingPosition);
        // When the last row has just been grabbed, the empty view is shown in its place.
        if (grabFoodAdapter.getData() == null || grabFoodAdapter.getData().size() == 0) {
            grabFoodAdapter.setEmptyView(emptyView);
            grabFoodAdapter.setNewData(new ArrayList<BaseOrderEntity.DataBean>());
        }
        // Needed because the removal above edits the backing list directly, and the adapter is not
        // told about that change.
        grabFoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // smartRefresh is null once the view bindings are cleared, so a late reply must not touch
        // it; both finish calls run because either gesture may have started the request.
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
