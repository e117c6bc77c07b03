package com.edu.xfx.member.ui.manager.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ManagerOrderBaseAdapter;
import com.edu.xfx.member.api.presenter.ManagerOrderPresenter;
import com.edu.xfx.member.api.views.ManagerOrderView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.NoRefundedJsonEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.eventbus.ManagerEduEvent;
import com.edu.xfx.member.eventbus.ManagerOrderEvent;
import com.edu.xfx.member.ui.manager.select.SelectRiderActivity;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.views.XfxPopCommonDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order list for one status tab. It loads 10 orders per page for a single day and re-queries
 * whenever a filter event arrives. It also handles refund, refund-rejection and rider-reassignment
 * actions.
 */
public class ManagerBaseOrderFragment extends BaseFragment implements ManagerOrderView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ManagerOrderBaseAdapter managerOrderBaseAdapter;
    /**
     * Pages are 1-based. Refresh, filter events and detail returns reset this to 1; load-more
     * increments it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Chooses the status filter in refresh(). 0 sends no status list, and values outside 0 to 4
     * behave the same way.
     */
    private int type;
    private ManagerOrderPresenter managerOrderPresenter;
    /**
     * Holds the order being reassigned while SelectRiderActivity is open. The result comes back in
     * onActivityResult, which has no other way to know the order.
     */
    private String orderId;
    private View emptyView;
    public String riderId;//骑手id
    /**
     * Day string only. refresh() appends the start and end clock times to cover that whole day.
     */
    public String time = XfxTimeUtils.formatTimeDifference2(System.currentTimeMillis());
    public String floorName;//楼栋
    public List<String> shopIdList = new ArrayList<>();//店铺id
    public String eduAgencyId;
    /**
     * Null until a rider is first picked. It is then passed into the next SelectRiderActivity
     * launch.
     */
    private RiderListEntity.DataBean riderListEntity = null;

    public static ManagerBaseOrderFragment getInstance(Bundle bundle) {
        ManagerBaseOrderFragment mView = new ManagerBaseOrderFragment();
        mView.setArguments(bundle);
        return mView;
    }

    @Override
    protected void layLoadData() {

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // EventBus throws if the same subscriber registers twice. initViews can run again on the
        // same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Null if nothing was stored under this key. refresh() still sends it as a one-element
        // list.
        eduAgencyId = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        managerOrderBaseAdapter = new ManagerOrderBaseAdapter(new ArrayList<>(), "cityPartner");
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(managerOrderBaseAdapter);
        // The parent is passed only for layout params and the view is not attached. The adapter
        // shows it only when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the no-more flag re-enables load-more after an earlier short page had
                // disabled it.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        managerOrderBaseAdapter.setOnBtnClickListener(new ManagerOrderBaseAdapter.OnBtnClickListener() {
            @Override
            public void setBtn1ClickListener(int position, BaseOrderEntity .DataBean orderEntity) {
                XfxPopCommonDialog dialog = new XfxPopCommonDialog(getActivity(), "确定退款？");
                dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("id", orderEntity.getId());
                        managerOrderPresenter.orderRefunded(getActivity(), map);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                dialog.showPopupWindow();
            }

            @Override
            public void setBtn2ClickListener(int position, BaseOrderEntity .DataBean orderEntity) {
              // A null status throws NullPointerException in the String switch. Statuses not
              // listed below do nothing.
              String orderStatus=orderEntity.getOrderStatus();
              switch (orderStatus){
                  // Rejecting a refund sends an E/V body that sets orderStatus to noRefunded for
                  // this order id.
                  case "refunding":
                      XfxPopCommonDialog dialog = new XfxPopCommonDialog(getActivity(), "确定拒绝退款？");
                      dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                          @Override
                          public void onSureClicked() {
                              NoRefundedJsonEntity noRefundedJsonEntity = new NoRefundedJsonEntity();
                              NoRefundedJsonEntity.EBean eBean = new NoRefundedJsonEntity.EBean();
                              NoRefundedJsonEntity.VBean vBean = new NoRefundedJsonEntity.VBean();
                              eBean.setOrderStatus("noRefunded");
                              noRefundedJsonEntity.setE(eBean);
                              vBean.setId(orderEntity.getId());
                              noRefundedJsonEntity.setV(vBean);
                              managerOrderPresenter.managerRefundedAmount(getActivity(), noRefundedJsonEntity);
                          }

                          @Override
                          public void onCancelClicked() {

                          }
                      });
                      dialog.showPopupWindow();
                      break;
                  // For these statuses the second button reassigns the rider instead.
                  case "noRefunded":
                  case "grabbed":
                  case "riderCancel":
                  case "transferGrab":
                  case "transferred":
                  case "taken":
                  case "received":
                      orderId=orderEntity.getId();
                      Bundle bundle = new Bundle();
                      bundle.putSerializable("riderListEntity", riderListEntity);
                      bundle.putString("type", "1");//1=订单改派
                      // Request code 256 must match the case in onActivityResult that submits
                      // changeRider.
                      gotoActivityForResult(SelectRiderActivity.class, bundle,256);
                     break;
              }
            }
        });

        managerOrderBaseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes the adapter's own data, so it stays valid only while that list
                // matches what is displayed.
                BaseOrderEntity.DataBean bean =managerOrderBaseAdapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("orderId",bean.getId());
                bundle.putString("type","1");
                 // Request code 257 reloads page 1 on a RESULT_OK return, so detail-screen changes
                 // show up in the list.
                 gotoActivityForResult(ManagerOrderDetailActivity.class,bundle,257);
            }
        });
        // Created before the first refresh(), which dereferences it.
        managerOrderPresenter = new ManagerOrderPresenter(this, this);
        // Only tab 0 loads here. Other tabs load when setUserVisibleHint reports them visible.
        if (type == 0) {
            refresh();
        }
    }

    //刷新
    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Each type sends a different status list. Type 0 falls through with no status filter,
        // meaning all statuses.
        switch (type) {
            case 0:
                break;
            case 1:
                List list = new ArrayList<String>();
                list.add("received");
                // Lists are converted to arrays before being put in the request map.
                map.put("orderStatusList", list.toArray());
                break;
            case 2:
                List list2 = new ArrayList<String>();
                list2.add("grabbed");
                list2.add("transferred");
                list2.add("transferGrab");
                map.put("orderStatusList", list2.toArray());
                break;
            case 3:
                List list03 = new ArrayList<String>();
                list03.add("arrived");
                list03.add("reviewed");
                map.put("orderStatusList", list03.toArray());
                break;
            case 4:
                List list04 = new ArrayList<String>();
                list04.add("refunded");
                list04.add("refunding");
                list04.add("mertRefunded");
                map.put("orderStatusList", list04.toArray());
                break;
        }
        List listEduAgencyId = new ArrayList<String>();
        listEduAgencyId.add(eduAgencyId);
        map.put("eduAgencyIdList", listEduAgencyId.toArray());
        // shopIdList can be replaced with null by a filter event, hence the null check. An empty
        // list sends no shop filter.
        if (shopIdList != null && shopIdList.size() > 0) {
            map.put("shopIdList", shopIdList.toArray());
        }
        if (checkIsNotNull(riderId)) {
            map.put("riderId", riderId);
        }

        if (checkIsNotNull(floorName)) {
            // "全部楼栋" is the all-buildings choice, so it adds no floor filter.
            if (!floorName.equals("全部楼栋")) {
                map.put("floorName", floorName);
            }
        }

        // Must stay equal to the 10 used in managerOrder to detect the last page.
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        map.put("isHaveOther", true);
        // Start and end share the same day string, giving a single-day range from 00:00:00 to
        // 23:59:59.
        map.put("startDate", time + " 00:00:00");
        map.put("endDate", time + " 23:59:59");
        map.put("orderBy", "create_date desc");
        managerOrderPresenter.getManagerOrderApi(getActivity(), map);
    }

    @Override
    public void managerOrder(BaseOrderEntity  baseOrderEntity) {
         // Page 1 replaces the list and shows the empty view when there are no rows. Later pages
         // append.
         if(pageIndex==1){
             if(baseOrderEntity.getData()!=null&&baseOrderEntity.getData().size()>0){
                 managerOrderBaseAdapter.setList(baseOrderEntity .getData());
             }else{
                 managerOrderBaseAdapter.setEmptyView(emptyView);
                 managerOrderBaseAdapter.setList(new ArrayList<>());
                 managerOrderBaseAdapter.notifyDataSetChanged();
             }
         }else{
             managerOrderBaseAdapter.addData(baseOrderEntity.getData());
         }
        // Fewer than 10 rows marks the last page. A final page of exactly 10 leaves load-more on,
        // and the next, shorter response turns it off.
        if(baseOrderEntity.getData()==null||baseOrderEntity.getData().size()<10){
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void orderRefunded(String baseEntity) {
        ToastUtils.show("退款成功");
        // Reloads from page 1 so the list is replaced.
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }
    @Override
    public void changeRider(String baseEntity) {
        ToastUtils.show("派单成功");
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    @Override
    public void managerRefundedAmount(String baseEntity) {
        ToastUtils.show("已拒绝退款");
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    /**
     * Delivered on the main thread. Replaces every filter at once, including time, then restarts
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void managerOrderEvent(ManagerOrderEvent managerOrderEvent) {
        shopIdList = managerOrderEvent.getShopIdList();
        riderId = managerOrderEvent.getRiderId();
        floorName = managerOrderEvent.getFloorName();
        time = managerOrderEvent.getTime();
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    /**
     * Changing the selected agency restarts paging, just like a filter change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void managerEduEvent(ManagerEduEvent managerEduEvent) {
        eduAgencyId = managerEduEvent.getEduAgencyId();
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Views may already be unbound when a late response arrives. Both refresh and load-more
        // are finished because one callback serves both.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads on every switch to this tab, but only once the view exists.
        if (isVisibleToUser && mView != null) {
            pageIndex = 1;
            smartRefresh.setNoMoreData(false);
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews. Without it the bus keeps delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. On RESULT_OK the 256 path reads data without a null
        // check.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 256://更改骑手
                    // Kept so the next reassignment opens with this rider passed in.
                    riderListEntity = (RiderListEntity.DataBean) data.getSerializableExtra("riderListEntity");
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("id", orderId);
                    map.put("riderId", riderListEntity.getAccountId());
                    managerOrderPresenter.changeRider(getActivity(), map);
                    break;
                case 257://刷新
                    pageIndex = 1;
                    smartRefresh.setNoMoreData(false);
                    refresh();
                    break;
            }
        }
    }
}
