/*
 * Shows one tab of a paged order list, filtered by the int "type" argument, and handles the action
 * buttons on each order. refresh() builds a query from type and pageIndex and asks OrderPresenter
 * for a page. The orderPageList callback replaces or appends rows, and marks the footer as having
 * no more data when a page holds fewer than 10 orders. Cancel and refund take two round trips: a
 * click stores typeCode and orderId and requests a list of reasons, then dictList shows a picker
 * and sends a status change whose callback, orderManager, reloads page 1. Deletion likewise stores
 * delPosition for orderDel, and payment events or RESULT_OK from request code 256 also reload the
 * list.
 */
package com.edu.xfx.member.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.OrderAdapter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.presenter.OrderPresenter;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.WxPaidEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxeasypay.XfxOrderPopPay;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.XfxPopReturnOrder;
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

public class OrderBaseFragment extends BaseFragment implements OrderView, DictListView {
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page number. onRefresh resets it to 1 and onLoadMore increments it before
     * requesting, and orderPageList treats 1 as "replace the list" and any other value as
     * "append".
     */
    private int pageIndex = 1;
    private int type;//0全部 1待收货 2已收货 3售后
    private OrderPresenter orderPresenter;
    private DictPresenter dictPresenter;
    /**
     * Set to "orderCancel" or "refundReason" just before the reason list is requested, and read
     * back in dictList to choose both the popup's mode and the status that is sent.
     */
    private String typeCode = "";
    /**
     * Id of the order a cancel or refund was started for, kept until the reason picker is
     * confirmed in dictList.
     */
    private String orderId;

    private OrderAdapter orderAdapter;

    /**
     * Adapter index recorded when a deletion is confirmed; orderDel removes this row once the
     * server reports success.
     */
    private int delPosition;
    /**
     * Shown by the adapter whenever a first page or a deletion leaves the list empty.
     */
    private View emptyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    /**
     * The bundle is expected to carry an int under "type"; if that key is absent, getInt yields 0,
     * so the fragment shows all orders.
     */
    public static OrderBaseFragment getInstance(Bundle bundle) {
        OrderBaseFragment fragment = new OrderBaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Guards against a second registration of the same instance, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderPresenter = new OrderPresenter(this, this);
        dictPresenter = new DictPresenter(this, this);

        // Inflated against rv's parent so its layout params resolve, but not attached, because the
        // adapter places it itself.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        orderAdapter = new OrderAdapter(new ArrayList<BaseOrderEntity.DataBean>());

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(orderAdapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 1 this requests page 2, and orderPageList appends the result instead
                // of replacing the list.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data state that a short page may have set, so load-more works
                // again after a pull-to-refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener receives a raw adapter, so the row is cast back to the order type.
                BaseOrderEntity.DataBean dataBean = (BaseOrderEntity.DataBean) orderAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", dataBean.getId());
                // Request code 256 is shared with the evaluate screen; onActivityResult reloads
                // the list only for this code with RESULT_OK.
                gotoActivityForResult(OrderDetailActivity.class, bundle, 256);
            }
        });

        orderAdapter.setOnProductListener(new OrderAdapter.ProductOnClickListener() {
            @Override
            public void setProductOnClickListener(int position, BaseOrderEntity.DataBean orderEntity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderEntity.getId());
                gotoActivityForResult(OrderDetailActivity.class, bundle, 256);
            }
        });

        orderAdapter.setTvClickListener(new OrderAdapter.TvOnClickListener() {
            @Override
            public void setTv1OnClickListener(int position, BaseOrderEntity.DataBean orderEntity, String tvContent) {
                // The adapter passes the button's visible text, so each case label must match
                // exactly the text OrderAdapter puts on the first button.
                switch (tvContent) {
                    case "联系商家":
                        XfxPhoneUtils.callPhone(getActivity(), orderEntity.getShop().getPhone(), "确定致电商家?");
                        break;
                    case "删除订单":
                        XfxPopCommonDialog dialog = new XfxPopCommonDialog(getActivity(), "确定删除订单?");
                        dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                // The position is stored only when the dialog is confirmed, so
                                // cancelling leaves any earlier value untouched.
                                delPosition = position;
                                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                map.put("id", orderEntity.getId());
                                orderPresenter.getOrderDelApi(getActivity(),map);
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
                        dialog.showPopupWindow();
                        break;
                    case "联系客服":
                        // The customer-service number comes from Hawk storage, and the phone call
                        // is offered only when checkIsNotNull accepts the stored value.
                        String service = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_SERVICE_PHONE");
                        if (checkIsNotNull(service))
                            XfxPhoneUtils.callPhone(getActivity(), service, "确定致电客服?");
                        break;
                    case "取消订单":
                        // Cancelling calls no order API here; it first fetches the cancel reasons,
                        // and dictList finishes the flow with the stored typeCode and orderId.
                        typeCode = "orderCancel";
                        orderId = orderEntity.getId();
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("typeCode", typeCode);
                        dictPresenter.getDictListApi(getActivity(), params);
                        break;
                }
            }

            @Override
            public void setTv2OnClickListener(int position, BaseOrderEntity.DataBean orderEntity, String tvContent) {
                switch (tvContent) {
                    case "联系商家":
                        XfxPhoneUtils.callPhone(getActivity(), orderEntity.getShop().getPhone(), "确定致电商家?");
                        break;
                    case "联系客服":
                        String service = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_SERVICE_PHONE");
                        if (checkIsNotNull(service))
                            XfxPhoneUtils.callPhone(getActivity(), service, "确定致电客服?");
                        break;
                    case "申请退款":
                        // Same two-step flow as cancelling, but with the refund reason list;
                        // dictList later sends the "refunding" status.
                        typeCode = "refundReason";
                        orderId = orderEntity.getId();
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("typeCode", typeCode);
                        dictPresenter.getDictListApi(getActivity(), params);
                        break;
                    case "查看评价":
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderEntity.getId());
                        gotoActivity(OrderLookEvaluateActivity.class, false, bundle);
                        break;
                    case "去评价":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("orderId", orderEntity.getId());
                        gotoActivityForResult(OrderEvaluateActivity.class, bundle1, 256);
                        break;
                    case "立即支付":
                        WxPaidEntity wxPaidEntity = new WxPaidEntity();
                        List<String> orderIds = new ArrayList<>();
                        orderIds.add(orderEntity.getId());
                        // Searches the shop's agencies for the one whose id equals the order's
                        // eduAgencyId and takes its name, stopping at the first match; if none
                        // matches, no college name is set.
                        for (int i = 0; i < orderEntity.getShop().getEduAgencyEOSet().size(); i++) {
                            if (orderEntity.getEduAgencyId().equals(orderEntity.getShop().getEduAgencyEOSet().get(i).getId())) {
                                wxPaidEntity.setCollegeName(orderEntity.getShop().getEduAgencyEOSet().get(i).getName());
                                break;
                            }
                        }
                        // Sums the item counts into the quantity shown at payment; items with
                        // counts 2 and 3 give "5".
                        int num = 0;
                        for (int i = 0; i < orderEntity.getItemList().size(); i++) {
                            num = num + orderEntity.getItemList().get(i).getCount();
                        }
                        wxPaidEntity.setNum(num + "");
                        wxPaidEntity.setShopName(orderEntity.getShopName());
                        wxPaidEntity.setPayment(orderEntity.getPayment() + "");
                        wxPaidEntity.setIdList(orderIds);
                        XfxOrderPopPay popPay = new XfxOrderPopPay(getActivity(), false, wxPaidEntity);
                        popPay.showPopupWindow();
                        break;
                }
            }
        });

        // Only the all-orders tab loads during setup; other types wait until setUserVisibleHint
        // reports them visible.
        if (type == 0)
            refresh();

    }

    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Maps type to the server's orderStatus filter; type 0, or any value outside 1 to 3, sends
        // no filter.
        switch (type) {
            case 0:
                break;
            case 1:
                params.put("orderStatus", "arriving");
                break;
            case 2:
                params.put("orderStatus", "arrived");
                break;
            case 3:
                params.put("orderStatus", "refund");
                break;
        }
        // The page size of 10 must match the threshold that orderPageList uses to detect the last
        // page.
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        orderPresenter.getOrderPageApi(getActivity(), params);
    }


    @Override
    protected void layLoadData() {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The refresh layout may already be unbound when a late callback arrives, hence the null
        // check.
        if (smartRefresh != null) {
            // Both are finished because this one callback ends whichever gesture, refresh or
            // load-more, started the request.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // mView is null until the view exists, and this hint can be delivered before that, so
            // loading is skipped then.
            if (mView != null) {
                refresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 256 reloads, and it re-requests the current
        // pageIndex.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 256:
                        refresh();
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent event) {
        // Resets to page 1 so the reloaded orders replace the list instead of being appended.
        pageIndex = 1;
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so the event bus stops delivering to this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void orderPre(List<PreShowOrderEntity> preShowOrderEntities) {

    }

    @Override
    public void orderPreError() {

    }

    @Override
    public void orderPageList(BaseOrderEntity baseOrderEntity) {
        // A first page replaces the rows, or shows the empty view when it has none; a later page
        // only appends, and a null later page changes nothing.
        if (pageIndex == 1) {
            if (baseOrderEntity.getData() != null && baseOrderEntity.getData().size() > 0) {
                orderAdapter.setList(baseOrderEntity.getData());
            } else {
                orderAdapter.setEmptyView(emptyView);
                orderAdapter.setList(new ArrayList<>());
            }
        } else if (baseOrderEntity.getData() != null) {
            orderAdapter.addData(baseOrderEntity.getData());
        }
        // A page of 7 orders, or a null page, marks the end so the footer stops offering
        // load-more; a full page of 10 keeps it enabled.
        if (baseOrderEntity.getData() == null || baseOrderEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void orderDetail(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void orderManager(String s) {
        // Called after a cancel or refund status change succeeds, and reloads from page 1 to show
        // the new status.
        pageIndex = 1;
        refresh();
    }

    @Override
    public void orderDel(Object obj) {
        ToastUtils.show("删除成功");
        // Removes the row stored in delPosition and then redraws the whole list.
        orderAdapter.getData().remove(delPosition);
        if (orderAdapter.getData() == null || orderAdapter.getData().size() == 0) {
            orderAdapter.setEmptyView(emptyView);
            orderAdapter.setList(new ArrayList<>());
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void orderSubmit(OrderSubmitEntity orderSubmitEntity) {

    }

    @Override
    public void wxResult(WxResultEntity wxResultEntity) {

    }

    @Override
    public void dictList(List<DictEntity> dictEntities) {
        // The popup gets the same typeCode that was used to request this list, so its mode matches
        // the reasons shown.
        XfxPopReturnOrder popReturnOrder = new XfxPopReturnOrder(getActivity(), typeCode);
        popReturnOrder.getReturnOrderAdapter().setList(dictEntities);
        popReturnOrder.showPopupWindow();
        popReturnOrder.setOnItemClicked(new XfxPopReturnOrder.OnItemClicked() {
            @Override
            public void onSureClicked(DictEntity dictEntity) {
                // typeCode picks the new status, "refunding" for refund reasons and "cancel" for
                // cancel reasons, and the chosen reason's name is sent as remarks together with
                // the stored orderId.
                if (checkIsNotNull(typeCode)) {
                    switch (typeCode) {
                        case "refundReason":
                            LinkedHashMap<String, Object> params1 = new LinkedHashMap<>();
                            params1.put("orderStatus", "refunding");
                            params1.put("id", orderId);
                            params1.put("remarks", dictEntity.getName());
                            orderPresenter.getOrderManagerApi(getActivity(), params1);
                            break;
                        case "orderCancel":
                            LinkedHashMap<String, Object> params2 = new LinkedHashMap<>();
                            params2.put("orderStatus", "cancel");
                            params2.put("id", orderId);
                            params2.put("remarks", dictEntity.getName());
                            orderPresenter.getOrderManagerApi(getActivity(), params2);
                            break;
                    }
                }
            }
        });
    }
}
