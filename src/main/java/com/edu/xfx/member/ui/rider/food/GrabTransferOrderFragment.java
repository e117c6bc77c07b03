/*
 * Shows a paged list of transfer-stage food orders for a rider, lets the rider grab one, and
 * narrows the list by merchant, building and transfer status. initViews wires the adapter,
 * pull-to-refresh and the filter popup, but the presenter that every request needs is only created
 * in layLoadData. Every query goes through refresh, which builds a request map from the shared
 * pageIndex, shopIdList, floorName and filter fields. Results come back through
 * riderOrderPageList, which replaces the list on page 1 and appends on later pages. A grab stores
 * the row position and asks the presenter to change the order status, and riderOrderManager
 * removes that row on success.
 */
package com.edu.xfx.member.ui.rider.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.TransferFoodAdapter;
import com.edu.xfx.member.api.presenter.RiderOrderPresenter;
import com.edu.xfx.member.api.views.RiderOrderView;
import com.edu.xfx.member.api.views.ShopListView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.ShopListEntity;
import com.edu.xfx.member.entity.TransferFilterEntity;
import com.edu.xfx.member.eventbus.OrderRefreshEvent;
import com.edu.xfx.member.views.XfxPopTransferFilter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrabTransferOrderFragment extends BaseFragment implements RiderOrderView, ShopListView {
    @BindView(R.id.tv_merchant)
    public TextView tvMerchant;
    @BindView(R.id.iv_merchant)
    public ImageView ivMerchant;
    @BindView(R.id.ll_merchant)
    public LinearLayout llMerchant;
    @BindView(R.id.tv_building)
    public TextView tvBuilding;
    @BindView(R.id.iv_building)
    public ImageView ivBuilding;
    @BindView(R.id.ll_building)
    public LinearLayout llBuilding;
    @BindView(R.id.tv_take)
    public TextView tvTake;
    @BindView(R.id.iv_take)
    public ImageView ivTake;
    @BindView(R.id.ll_take)
    public LinearLayout llTake;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in layLoadData, not in initViews. orderRefreshEvent checks it for null because
     * events can arrive as soon as the fragment registers with the bus.
     */
    private RiderOrderPresenter riderOrderPresenter;
    /**
     * Page number sent with each request, starting at 1. It goes back to 1 whenever a filter
     * changes or the list is pulled to refresh, and load-more increments it.
     */
    private int pageIndex = 1;
    /**
     * Adapter position of the order being grabbed; it is set when the grab button is pressed and
     * read in riderOrderManager to remove that row.
     */
    private int robbingPosition;
    /**
     * Merchant ids from the last merchant selection, sent only when non-empty. They are replaced
     * only when a non-empty selection comes back, so an empty selection keeps the previous ids.
     */
    private List<String> shopIdList = new ArrayList<>();
    /**
     * Building filter; an empty value or the all-buildings label means no floorName parameter is
     * sent.
     */
    private String floorName = "";
    private XfxPopTransferFilter xfxPopTransferFilter;
    private TransferFoodAdapter transferFoodAdapter;
    /**
     * Transfer status id chosen in the popup; the empty id of the first popup entry means no
     * filter parameter is sent.
     */
    private String filter = "";
    /**
     * Current merchant selection, passed back to the merchant picker; it stays null until the
     * picker returns one.
     */
    private List<ShopListEntity.DataBean> selectShopList = null;

    /**
     * Inflated once against the RecyclerView's parent without being attached, then given to the
     * adapter whenever the list ends up empty.
     */
    private View emptyView;
    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_rider_order;
    }

    @Override
    protected void initViews() {
        // Unregistered in onDestroy; from this point orderRefreshEvent can be delivered.
        EventBus.getDefault().register(this);

        llTake.setVisibility(View.VISIBLE);
        // Initial label of the status row; choosing a popup entry later replaces it with that
        // entry's name.
        tvTake.setText("中转是否送达");

        transferFoodAdapter = new TransferFoodAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(transferFoodAdapter);

        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        // Load-more asks for the next page and keeps the current rows, while pull-to-refresh
        // restarts at page 1. Both send the shared filters through refresh.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        // The grab button remembers the row and asks the presenter to set that order's status to
        // transferGrab. The row is removed only when riderOrderManager reports success.
        transferFoodAdapter.setOnRobbingClickListener(new TransferFoodAdapter.OnRobbingClickListener() {
            @Override
            public void setRobbingClickListener(int positions, BaseOrderEntity.DataBean dataBean) {
                robbingPosition = positions;
                LinkedHashMap<String,Object> deliveryMap = new LinkedHashMap<>();
                deliveryMap.put("id",dataBean.getId());
                deliveryMap.put("orderStatus","transferGrab");
                riderOrderPresenter.getRiderManagerOrderApi(getActivity(),deliveryMap);
            }
        });

        //筛选按钮
        xfxPopTransferFilter = new XfxPopTransferFilter(getActivity());
        // Picking an entry stores its id, marks it selected, shows its name in the status row,
        // closes the popup and reloads from page 1. For example, choosing the second entry sets
        // filter to transferred.
        xfxPopTransferFilter.getTransferFilterAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TransferFilterEntity transferFilterEntity = xfxPopTransferFilter.getTransferFilterAdapter().getData().get(position);
                filter = transferFilterEntity.getId();
                xfxPopTransferFilter.getTransferFilterAdapter().setTransferFilterEntity(transferFilterEntity);
                xfxPopTransferFilter.getTransferFilterAdapter().notifyDataSetChanged();
                tvTake.setText(transferFilterEntity.getName());
                xfxPopTransferFilter.dismiss();
                pageIndex = 1;
                smartRefresh.setEnableAutoLoadMore(true);
                refresh();
            }
        });
    }

    @Override
    protected void layLoadData() {
        // The presenter must exist before the first refresh, so it is created here, right before
        // the initial load.
        riderOrderPresenter = new RiderOrderPresenter(this, this);
        refresh();
    }

    /**
     * Builds the query for the current page: orderStatus transferring, page size 10, and only the
     * filters that are set. For example, page 1 with two merchants chosen and the transferred
     * filter sends pageIndex 1, pageSize 10, a two-id shopIdList and filter transferred. The
     * no-more-data flag is cleared first so the footer can load again, and riderOrderPageList sets
     * it back when a page is short.
     */
    public void refresh() {
        smartRefresh.setNoMoreData(false);
        LinkedHashMap<String,Object> map = new LinkedHashMap<>();
        map.put("orderStatus","transferring");
        map.put("pageSize",10);
        map.put("pageIndex",pageIndex);

        if(shopIdList != null && shopIdList.size() > 0){
            // The ids are sent as an Object array rather than as the list itself.
            map.put("shopIdList",shopIdList.toArray());
        }

        // The all-buildings label counts as no building filter.
        if(checkIsNotNull(floorName) && !floorName.equals("全部楼栋")){
            map.put("floorName",floorName);
        }

        if(checkIsNotNull(filter)){
            map.put("filter",filter);
        }

        riderOrderPresenter.getRiderOrderPageApi(getActivity(),map);
    }

    @Override
    public void riderOrderDetail(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void riderOrderPageList(BaseOrderEntity baseOrderEntity) {
        // Page 1 replaces the list and shows the empty view when nothing comes back. Later pages
        // append their rows, and a null page adds nothing.
        if (pageIndex == 1) {
            if (baseOrderEntity.getData() != null && baseOrderEntity.getData().size() > 0) {
                transferFoodAdapter.setList(baseOrderEntity.getData());
            } else {
                transferFoodAdapter.setEmptyView(emptyView);
                transferFoodAdapter.setList(new ArrayList<>());
            }
        } else if (baseOrderEntity.getData() != null) {
            transferFoodAdapter.addData(baseOrderEntity.getData());
        }

        // A page with fewer than 10 rows, matching the pageSize in refresh, is taken as the last
        // one. For example, with 23 orders page 3 returns 3 rows, and further load-more is turned
        // off.
        if (baseOrderEntity.getData() == null || baseOrderEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void riderOrderManager(String orderManagerEntity) {
        ToastUtils.show("抢单成功");
        // The remembered row is removed directly from the adapter's data. The empty view is shown
        // if nothing is left, and the whole list is redrawn below.
        transferFoodAdapter.getData().remove(robbingPosition);

        if (transferFoodAdapter.getData() == null || transferFoodAdapter.getData().size() == 0) {
           transferFoodAdapter.setEmptyView(emptyView);
           transferFoodAdapter.setList(new ArrayList<>());
        }

        transferFoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Ends both the refresh and the load-more animation, whichever one started the request.
        // smartRefresh is null-checked because unbinding clears it.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void getShopList(ShopListEntity shopListEntity) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled. Code 256 is the merchant picker and 257 the
        // building picker, matching the request codes in onBindClick.
        if (resultCode == getActivity().RESULT_OK){
            switch (requestCode) {
                case 256:
                    selectShopList = (List<ShopListEntity.DataBean>) data.getSerializableExtra("selectShopList");
                    // An empty or missing selection leaves shopIdList and the merchant label
                    // unchanged, but page 1 is still reloaded.
                    if(selectShopList != null && selectShopList.size() > 0){
                        tvMerchant.setText("已选"+selectShopList.size()+"个商家");
                        shopIdList.clear();
                        for(int i=0;i<selectShopList.size();i++){
                            shopIdList.add(selectShopList.get(i).getId());
                        }
                    }
                    pageIndex = 1;
                    refresh();
                    break;
                case 257:
                    // The returned building name becomes both the label and the floorName filter.
                    floorName = data.getStringExtra("floorName");
                    tvBuilding.setText(floorName);
                    pageIndex = 1;
                    refresh();
                    break;
            }
        }
    }

    @OnClick({R.id.ll_merchant, R.id.ll_building, R.id.ll_take})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_merchant:  //商家
                Bundle merchantBundle = new Bundle();
                merchantBundle.putSerializable("selectShopList", (Serializable) selectShopList);
                // Passes the current selection so the picker can show it; the result comes back in
                // onActivityResult with code 256.
                gotoActivityForResult(RiderSelectShopActivity.class,merchantBundle,256);
                break;
            case R.id.ll_building:  //楼栋
                Bundle buildingBundle = new Bundle();
                buildingBundle.putString("floorName",floorName);
                buildingBundle.putString("type","3");
                gotoActivityForResult(RiderSelectBuildingActivity.class,buildingBundle,257);
                break;
            case R.id.ll_take:  //送达
                // The popup's entries are rebuilt from transferEntityList each time it opens.
                xfxPopTransferFilter.getTransferFilterAdapter().setList(transferEntityList());
                xfxPopTransferFilter.showPopupWindow(llTake);
                break;
        }
    }

    /**
     * Popup entries as id and label pairs; the first has an empty id, which refresh treats as no
     * filter.
     */
    private List<TransferFilterEntity> transferEntityList(){
        List<TransferFilterEntity> transferFilterEntities = new ArrayList<>();

        transferFilterEntities.add(new TransferFilterEntity("","全部"));
        transferFilterEntities.add(new TransferFilterEntity("transferred","中转送达"));
        transferFilterEntities.add(new TransferFilterEntity("transferGrab","中转已抢单"));

        return transferFilterEntities;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderRefreshEvent(OrderRefreshEvent dataEvent) {
        // Only events with index 1 reload this list, and only once the presenter exists; the
        // reload starts from page 1.
        if (dataEvent.getIndex() == 1 && riderOrderPresenter != null) {
            pageIndex = 1;
            smartRefresh.setNoMoreData(false);
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initViews.
        EventBus.getDefault().unregister(this);
    }
}
