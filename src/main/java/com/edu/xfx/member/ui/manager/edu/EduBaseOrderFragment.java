/*
 * Lists orders for one tab of a manager's order screen, ten per page, through
 * ManagerOrderPresenter, and lets the user refund, refuse a refund, reassign a rider or open an
 * order's details. The int "type" argument picks which order statuses refresh asks for. The fields
 * shopIdList, riderId and floorName narrow the query and are replaced by each ManagerOrderEvent
 * posted on EventBus. refresh builds the request from this state and pageIndex, and each
 * successful action or filter change resets to page 1 and reloads. Rider reassignment spans two
 * calls: the button stores orderId, and onActivityResult sends the change once a rider is picked.
 */
package com.edu.xfx.member.ui.manager.edu;

import android.app.Activity;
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
import com.edu.xfx.member.entity.UserInfoEntity;
import com.edu.xfx.member.eventbus.ManagerOrderEvent;
import com.edu.xfx.member.ui.manager.order.ManagerOrderDetailActivity;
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

public class EduBaseOrderFragment extends BaseFragment implements ManagerOrderView {


    /**
     * Filled by EduBaseOrderFragment_ViewBinding and set back to null when it unbinds, so
     * closeLoading checks smartRefresh for null before using it.
     */
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Pages are 1-based. The page is reset to 1 on pull-to-refresh, on a filter event, on
     * return from the detail screen, after an order action and when the tab is shown.
     */
    private int pageIndex = 1;
    private ManagerOrderPresenter managerOrderPresenter;
    private ManagerOrderBaseAdapter managerOrderBaseAdapter;

    /**
     * Inflated once in initViews and attached to the adapter only when page 1 comes back empty.
     */
    private View emptyView;
    /**
     * Tab index from the "type" argument, 0 to 4 as EduOrderActivity creates them; 0 adds no
     * status filter, and 1 to 4 each pick a status set in refresh.
     */
    private int type;

    /**
     * Filters copied from the latest ManagerOrderEvent; an empty or null shop list, or a riderId
     * or floorName failing checkIsNotNull, is left out of the query.
     */
    public List<String> shopIdList = new ArrayList<>();
    public String riderId;
    public String floorName;
    /**
     * Rider picked last time in SelectRiderActivity, passed back to it as the current selection
     * when the next reassignment starts.
     */
    private RiderListEntity.DataBean riderListEntity = null;
    /**
     * Id of the order whose rider is being changed, kept across the SelectRiderActivity round trip
     * because onActivityResult receives only the chosen rider.
     */
    private String orderId;

    /**
     * Expects an int under "type" in the bundle; without arguments type stays 0 and the fragment
     * asks for all statuses.
     */
    public static EduBaseOrderFragment getInstance(Bundle bundle) {
        EduBaseOrderFragment eduBaseOrderFragment = new EduBaseOrderFragment();
        eduBaseOrderFragment.setArguments(bundle);
        return eduBaseOrderFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    /**
     * Lazy loading is off and layLoadData does nothing; tab 0 loads from initViews, and every tab
     * reloads from setUserVisibleHint when it becomes visible.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void layLoadData() {

    }

    @Override
    protected void initViews() {

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Guarded so a repeated initViews does not register twice, since EventBus rejects a second
        // registration; onDestroy unregisters. Every tab fragment registers, so one posted filter
        // event reloads all of them.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        managerOrderBaseAdapter = new ManagerOrderBaseAdapter(new ArrayList<>(), "eduMag");
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(managerOrderBaseAdapter);
        // Uses rv's parent only for layout params (attachToRoot is false), so the view stays
        // detached until setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page, which managerOrder appends because pageIndex is no
                // longer 1.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data flag that a short page set, otherwise load-more would
                // stay disabled after refreshing.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        managerOrderBaseAdapter.setOnBtnClickListener(new ManagerOrderBaseAdapter.OnBtnClickListener() {
            @Override
            public void setBtn1ClickListener(int position, BaseOrderEntity.DataBean orderEntity) {
                // A refund needs a confirm tap; only the order id is sent, and orderRefunded
                // reloads on success.
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确定退款？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("id", orderEntity.getId());
                        managerOrderPresenter.orderRefunded(getActivity(), paramsMap);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }

            @Override
            public void setBtn2ClickListener(int position, BaseOrderEntity.DataBean orderEntity) {
                String orderStatus = orderEntity.getOrderStatus();
                // The second button depends on status: the delivery-stage statuses and
                // "noRefunded" or "riderCancel" open rider selection for reassignment, "refunding"
                // asks to refuse the refund, and any other status does nothing.
                switch (orderStatus) {
                    case "transferGrab":
                    case "transferred":
                    case "received":
                    case "taken":
                    case "grabbed":
                    case "noRefunded":
                    case "riderCancel":
                        // Saved for onActivityResult request 256, which sends it with the chosen
                        // rider's account id.
                        orderId = orderEntity.getId();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("riderListEntity", riderListEntity);
                        bundle.putString("type", "2");
                        gotoActivityForResult(SelectRiderActivity.class, bundle, 256);
                        break;
                    case "refunding":
                        XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(getActivity(), "确定拒绝退款？");
                        xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                // The refusal is sent as an object whose e part holds the new
                                // status "noRefunded" and whose v part holds the order id.
                                NoRefundedJsonEntity noRefundedJsonEntity = new NoRefundedJsonEntity();
                                NoRefundedJsonEntity.EBean e = new NoRefundedJsonEntity.EBean();
                                NoRefundedJsonEntity.VBean v = new NoRefundedJsonEntity.VBean();
                                e.setOrderStatus("noRefunded");
                                noRefundedJsonEntity.setE(e);
                                v.setId(orderEntity.getId());
                                noRefundedJsonEntity.setV(v);
                                managerOrderPresenter.managerRefundedAmount(getActivity(),
                                        noRefundedJsonEntity);
                            }

                            @Override
                            public void onCancelClicked() {

                            }

                        });
                        xfxPopCommonDialog.showPopupWindow();
                        break;
                    default:
                        break;
                }
            }
        });
        managerOrderBaseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens details under request code 257; a RESULT_OK return reloads page 1 in
                // onActivityResult.
                BaseOrderEntity.DataBean dataBean = managerOrderBaseAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", dataBean.getId());
                bundle.putString("type", "2");
                gotoActivityForResult(ManagerOrderDetailActivity.class, bundle, 257);
            }
        });
        // Created after the listeners but before the refresh call below, since refresh uses the
        // presenter straight away.
        managerOrderPresenter = new ManagerOrderPresenter(this, this);
        // Only the first tab loads here; the others wait for setUserVisibleHint.
        if (type == 0) {
            refresh();
        }
    }

    /**
     * Builds the whole query from scratch on each call, from type, the current filters and
     * pageIndex, and hands it to getManagerOrderApi.
     */
    private void refresh() {

        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();

        // Type 0 has no case, so the query carries no orderStatusList and covers every status; for
        // example, type 2 sends grabbed, transferred and transferGrab.
        switch (type) {
            case 1:
                List<String> orderStatusList1 = new ArrayList<>();
                orderStatusList1.add("received");
                paramsMap.put("orderStatusList", orderStatusList1.toArray());
                break;
            case 2:
                List<String> orderStatusList2 = new ArrayList<>();
                orderStatusList2.add("grabbed");
                orderStatusList2.add("transferred");
                orderStatusList2.add("transferGrab");
                paramsMap.put("orderStatusList", orderStatusList2.toArray());
                break;
            case 3:
                List<String> orderStatusList3 = new ArrayList<>();
                orderStatusList3.add("arrived");
                orderStatusList3.add("reviewed");
                paramsMap.put("orderStatusList", orderStatusList3.toArray());
                break;
            case 4:
                List<String> orderStatusList = new ArrayList<>();
                orderStatusList.add("refunded");
                orderStatusList.add("refunding");
                orderStatusList.add("mertRefunded");
                paramsMap.put("orderStatusList", orderStatusList.toArray());
                break;
        }
        List<String> eduAgencyIdList = new ArrayList<>();
        // The agency list always has exactly one entry, taken from getOther of the user info
        // stored under "user_info".
        eduAgencyIdList.add(((UserInfoEntity) Hawk.get("user_info")).getOther());
        paramsMap.put("eduAgencyIdList", eduAgencyIdList.toArray());
        // The null check matters because shopIdList is replaced by whatever list the last event
        // carried.
        if (shopIdList != null && shopIdList.size() > 0) {
            paramsMap.put("shopIdList", shopIdList.toArray());
        }
        if (checkIsNotNull(riderId)) {
            paramsMap.put("riderId", riderId);
        }
        if (checkIsNotNull(floorName)) {
            // The all-buildings label means no building filter, so the key is left out instead of
            // sent.
            if (!floorName.equals("全部楼栋")) {
                paramsMap.put("floorName", floorName);
            }
        }
        // The page size must match the 10 in managerOrder's no-more-data check.
        paramsMap.put("pageSize", 10);
        paramsMap.put("pageIndex", pageIndex);
        paramsMap.put("isHaveOther", true);
        // Both bounds share the same formatTimeDifference2 prefix for the current time, with
        // start-of-day and end-of-day clock times appended, so only orders in that one-day window
        // are asked for.
        paramsMap.put("startDate", XfxTimeUtils.formatTimeDifference2(System.currentTimeMillis()) + " 00:00:00");
        paramsMap.put("endDate", XfxTimeUtils.formatTimeDifference2(System.currentTimeMillis()) + " 23:59:59");
        // Newest orders come first, so page 1 after any reset holds the latest ones.
        paramsMap.put("orderBy", "create_date desc");
        managerOrderPresenter.getManagerOrderApi(getActivity(), paramsMap);
    }

    @Override
    public void managerOrder(BaseOrderEntity orderListEntity) {
        // Page 1 replaces the list and shows the empty view when nothing comes back; later pages
        // append.
        if (pageIndex == 1) {
            if (orderListEntity.getData() != null && orderListEntity.getData().size() > 0) {
                managerOrderBaseAdapter.setList(orderListEntity.getData());
            } else {
                managerOrderBaseAdapter.setEmptyView(emptyView);
                managerOrderBaseAdapter.setList(new ArrayList<>());
                managerOrderBaseAdapter.notifyDataSetChanged();
            }
        } else {
            managerOrderBaseAdapter.addData(orderListEntity.getData());
        }
        // A page shorter than pageSize ends paging. With 23 matching orders, pages return 10, 10
        // and 3, and the third sets no-more-data; with exactly 20, page 3 returns none and stops
        // it.
        if (orderListEntity.getData() == null || orderListEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    /**
     * Refund, rider change and refund refusal each show a toast and reload from page 1, so the
     * changed order shows its new status.
     */
    @Override
    public void orderRefunded(String refundedRequestEntity) {
        ToastUtils.show("退款成功");
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    @Override
    public void changeRider(String entity) {
        ToastUtils.show("派单成功");
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    @Override
    public void managerRefundedAmount(String refundedRequestEntity) {
        ToastUtils.show("已拒绝退款");
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    /**
     * Posted by EduOrderActivity on a filter change; runs on the main thread because it touches
     * smartRefresh and starts a request. Every filter is overwritten, with null too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void managerOrderEvent(ManagerOrderEvent managerOrderEvent) {
        shopIdList = managerOrderEvent.getShopIdList();
        riderId = managerOrderEvent.getRiderId();
        floorName = managerOrderEvent.getFloorName();
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * Ends both the refresh and load-more animations, since one callback serves both gestures.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //isVisibleToUser这个boolean值表示:该Fragment的UI片段 是否显示在用户的最前端->用户可见
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the tab becomes visible; the mView check skips this before the
        // view exists, when refresh would touch unbound views.
        if (isVisibleToUser) {
            //刷新界面数据
            if (mView != null) {
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // A cancelled screen changes nothing. Code 256 sends the reassignment of orderId to the
        // chosen rider and keeps that rider for the next pick; 257 only reloads after the details
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256:
                    riderListEntity = (RiderListEntity.DataBean) data.getSerializableExtra("riderListEntity");
                    LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
                    paramsMap.put("id", orderId);
                    paramsMap.put("riderId", riderListEntity.getAccountId());
                    managerOrderPresenter.changeRider(getActivity(), paramsMap);
                    break;
                case 257:
                    pageIndex = 1;
                    smartRefresh.setNoMoreData(false);
                    refresh();
                    break;
            }
        }
    }
}
