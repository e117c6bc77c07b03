/*
 * Shows one order's full detail to a manager and lets them refund it, reject a refund or assign a
 * rider. The order id and a type flag come in through the launching intent. refresh() asks
 * OrderPresenter for the order, and orderDetail() then draws fees, metadata, status-dependent
 * title, action buttons and delivery or pickup info. Button taps go through ManagerOrderPresenter,
 * and each success callback sets RESULT_OK, shows a toast and calls refresh() again. The last
 * loaded order is kept in mOrderDetailEntity so the click handlers can decide what to do from its
 * current status.
 */
package com.edu.xfx.member.ui.manager.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.OrderDetailAdapter;
import com.edu.xfx.member.api.presenter.ManagerOrderPresenter;
import com.edu.xfx.member.api.presenter.OrderPresenter;
import com.edu.xfx.member.api.views.ManagerOrderView;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.NoRefundedJsonEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.ui.manager.select.SelectRiderActivity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements both view interfaces because two presenters are created with this activity as their
 * view, and each one calls back here with its results, loading state and toasts.
 */
public class ManagerOrderDetailActivity extends BaseActivity implements OrderView , ManagerOrderView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tv_box_fee)
    TextView tvBoxFee;
    @BindView(R.id.ll_pack_fee)
    LinearLayout llPackFee;
    @BindView(R.id.tv_pack_fee)
    TextView tvPackFee;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_butie_delivery_price)
    TextView tvBuTieDeliveryPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_paid_mode)
    LinearLayout llPaidMode;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_tableware)
    LinearLayout llTableware;
    @BindView(R.id.tv_tableware)
    TextView tvTableware;
    @BindView(R.id.ll_rider)
    LinearLayout llRider;
    @BindView(R.id.tv_rider_receiver_status)
    TextView tvRiderReceiverStatus;
    @BindView(R.id.tv_rider_status)
    TextView tvRiderStatus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_delivery_mode_title)
    TextView tvDeliveryModeTitle;
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.ll_peisong_time)
    LinearLayout llPeisongTime;
    @BindView(R.id.tv_peisong_time)
    TextView tvPeisongTime;
    @BindView(R.id.tv_arrive_time_title)
    TextView tvArriveTimeTitle;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in initData; refresh() depends on it, including refreshes started by
     * pull-to-refresh.
     */
    private OrderPresenter orderPresenter;
    /**
     * Read once from the intent and sent as the "id" value in every detail, refund, reject and
     * rider-change request.
     */
    private String orderId;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Set by each orderDetail() call and read later by onViewClicked to pick the action for tv_2,
     * the rider's phone and the shop id.
     */
    private OrderDetailEntity mOrderDetailEntity;
    /**
     * Compared against "1" in orderDetail to decide whether tv1 is shown, and forwarded unchanged
     * to SelectRiderActivity.
     */
    private String type;
    private ManagerOrderPresenter managerOrderPresenter;
    /**
     * Starts null, so the first rider picker launch receives null; after a pick it holds the rider
     * returned by SelectRiderActivity and is passed back on the next launch.
     */
    private RiderListEntity.DataBean riderListEntity = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        // Both values are plain string extras; orderId is what identifies the order to every later
        // request.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        // Starts with an empty list; the product rows appear only when orderDetail() calls setList
        // with the order's items.
        orderDetailAdapter = new OrderDetailAdapter(new ArrayList<>());
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(orderDetailAdapter);

        // Load-more is turned off because the screen shows a single record; pulling down only
        // re-requests the same order.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    @Override
    protected void initData() {
        // Both presenters receive this activity as context and as the view that receives their
        // callbacks.
        orderPresenter = new OrderPresenter(this,this);
        managerOrderPresenter = new ManagerOrderPresenter(this,this);
        // Initial load; the result arrives asynchronously in orderDetail().
        refresh();
    }

    /**
     * Builds a one-entry request map keyed "id"; closeLoading() later ends the pull-to-refresh
     * animation started by this call.
     */
    private void refresh() {
        LinkedHashMap<String,Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("id",orderId);
        orderPresenter.getOrderDetailApi(this,linkedHashMap);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void orderDetail(OrderDetailEntity orderDetailEntity) {
        // Stored first so the click handlers always see the most recently loaded order.
        this.mOrderDetailEntity = orderDetailEntity;
        String orderStatus = orderDetailEntity.getOrderStatus();
        tvShopName.setText(orderDetailEntity.getShopName());
        // Money values are shown with two decimals, so a box price of 3.5 becomes "¥3.50".
        tvBoxFee.setText("¥" + String.format("%.2f",orderDetailEntity.getTotalBoxPrice()));
        //包装费
        if(orderDetailEntity.getPackFee() != 0){
            llPackFee.setVisibility(View.VISIBLE);
            tvPackFee.setText("¥" + String.format("%.2f",orderDetailEntity.getPackFee()));
        }else {
            llPackFee.setVisibility(View.GONE);
        }
        //配送费
        if (orderDetailEntity.getRiderSubsidy() > 0){
            tvDeliveryPrice.setText("¥" + String.format("%.2f",orderDetailEntity.getExpressFee() + orderDetailEntity.getRiderSubsidy()));
            tvBuTieDeliveryPrice.setVisibility(View.VISIBLE);
            tvBuTieDeliveryPrice.setText("(含" + orderDetailEntity.getRiderSubsidy() + "元平台补贴)");
        }else if (orderDetailEntity.getRiderSubsidy() < 0){
            tvBuTieDeliveryPrice.setVisibility(View.GONE);
            tvDeliveryPrice.setText("¥" + String.format("%.2f",orderDetailEntity.getExpressFee() + orderDetailEntity.getRiderSubsidy()));
        }else{
            tvBuTieDeliveryPrice.setVisibility(View.GONE);
            tvDeliveryPrice.setText("¥" + String.format("%.2f",orderDetailEntity.getExpressFee()));
        }
        //优惠
        tvDiscountPrice.setText("-¥" + String.format("%.2f",orderDetailEntity.getCouponPrice()));

        //实付金额
        tvPayPrice.setText("¥" + String.format("%.2f",orderDetailEntity.getPayment()));

        // setList replaces the whole list, so repeated refreshes do not duplicate products.
        orderDetailAdapter.setList(orderDetailEntity.getItemList());

        tvOrderNo.setText(orderDetailEntity.getOrderNo() + "号单");
        tvCreateTime.setText(orderDetailEntity.getCreateDate());
        // Each optional row (pay time, pay mode, note, tableware) is shown only when its value
        // passes checkIsNotNull and hidden otherwise.
        if (checkIsNotNull(orderDetailEntity.getPayTime())){
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(orderDetailEntity.getPayTime());
        }else {
            llPayTime.setVisibility(View.GONE);
        }
        String payType = orderDetailEntity.getPayType();
        if (checkIsNotNull(payType)){
            llPaidMode.setVisibility(View.VISIBLE);
            // An unrecognised payType keeps the pay-mode row visible but leaves tvPayMode's text
            // as it was.
            switch (payType){
                case "wx":
                    tvPayMode.setText("微信支付");
                    break;
                case "coin":
                    tvPayMode.setText("余额支付");
                    break;
                case "ali":
                    tvPayMode.setText("支付宝支付");
                    break;
                default:
                    break;
            }
        }else {
            llPaidMode.setVisibility(View.GONE);
        }
        if (checkIsNotNull(orderDetailEntity.getRemarks())){
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(orderDetailEntity.getRemarks());
        }else {
            llNote.setVisibility(View.GONE);
        }
        // Tableware "0" hides the row like a missing value; "2" would show "2" followed by the
        // unit suffix.
        if (checkIsNotNull(orderDetailEntity.getTableware()) && !orderDetailEntity.getTableware().equals("0")){
            llTableware.setVisibility(View.VISIBLE);
            tvTableware.setText(orderDetailEntity.getTableware() + "份");
        }else {
            llTableware.setVisibility(View.GONE);
        }
        // Read before the status switch because the "received" branch depends on it, and again
        // afterwards for the address block.
        String deliveryMode = orderDetailEntity.getDeliveryMode();
        // Each status sets the title, the bottom bar, both buttons and the rider row. A status
        // that matches no case leaves all of them as they were before. tv1 appears only when type
        // is "1".
        if (checkIsNotNull(orderStatus)) {
            switch (orderStatus){
                case "init":
                    titleBar.setTitle("待付款");
                    llBottom.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    llRider.setVisibility(View.GONE);
                    break;
                // Paid but not yet accepted: only the refund button can be offered, and only when
                // type is "1".
                case "paid":
                    titleBar.setTitle("已付款，商家待接单");
                    llBottom.setVisibility(View.VISIBLE);
                    if (type.equals("1")){
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText("退款");
                    }else {
                        tv1.setVisibility(View.GONE);
                    }
                    tv2.setVisibility(View.GONE);
                    llRider.setVisibility(View.GONE);
                    break;
                // The rider row appears only when rider info exists and its name passes the check;
                // otherwise it is hidden.
                case "reviewed":
                    titleBar.setTitle("已评价");
                    llBottom.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    if (orderDetailEntity.getRiderInfo() != null && checkIsNotNull(orderDetailEntity.getRiderInfo().getName())) {
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已送达");
                        tvRiderReceiverStatus.setText("已完成送达,蜂侠:" + orderDetailEntity.getRiderInfo().getName());
                    }else {
                        llRider.setVisibility(View.GONE);
                    }
                    break;
                case "arrived":
                    titleBar.setTitle("已送达，待评价");
                    llBottom.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    if (orderDetailEntity.getRiderInfo() != null && checkIsNotNull(orderDetailEntity.getRiderInfo().getName())) {
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已送达");
                        tvRiderReceiverStatus.setText("已完成送达,蜂侠:" + orderDetailEntity.getRiderInfo().getName());
                    }else {
                        llRider.setVisibility(View.GONE);
                    }
                    break;
                // tv2 is labelled here as reject-refund. onViewClicked handles it by reading the
                // order status, not the label, so this case and its "refunding" case must stay in
                // step.
                case "refunding":
                    titleBar.setTitle("退款申请中");
                    // tv1 gets a different label here, but it runs the same tv_1 handler, which
                    // calls orderRefunded.
                    llBottom.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("拒绝退款");
                    if (type.equals("1")){
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText("同意退款");
                    }else {
                        tv1.setVisibility(View.GONE);
                    }
                    llRider.setVisibility(View.GONE);
                    break;
                case "refunded":
                    titleBar.setTitle("退款成功");
                    llBottom.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    llRider.setVisibility(View.GONE);
                    break;
                // After a rejected refund the manager can dispatch again (tv2) or still refund
                // (tv1 with type "1").
                case "noRefunded":
                    titleBar.setTitle("商家拒绝退款");
                    llBottom.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("派单");
                    if (type.equals("1")){
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText("退款");
                    }else {
                        tv1.setVisibility(View.GONE);
                    }
                    llRider.setVisibility(View.GONE);
                    break;
                case "mertRefunded":
                    titleBar.setTitle("商家同意退款");
                    llBottom.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    llRider.setVisibility(View.GONE);
                    break;
                case "cancel":
                    titleBar.setTitle("用户已取消");
                    llBottom.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    llRider.setVisibility(View.GONE);
                    break;
                case "rejected":
                    titleBar.setTitle("商家拒绝接单");
                    llBottom.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    llRider.setVisibility(View.GONE);
                    break;
                // With "xfxDelivery", dispatch and an optional refund are offered. With "shopGive"
                // or "selfTake", the bottom bar is hidden. Any other or missing deliveryMode
                // leaves title and buttons unchanged. The rider row is hidden in every case.
                case "received":
                    if (XfxPhoneUtils.checkIsNotNull(deliveryMode)) {
                        switch (deliveryMode){
                            case "xfxDelivery":
                                titleBar.setTitle("骑手待抢单");
                                llBottom.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv2.setText("派单");
                                if (type.equals("1")){
                                    tv1.setVisibility(View.VISIBLE);
                                    tv1.setText("退款");
                                }else {
                                    tv1.setVisibility(View.GONE);
                                }
                                break;
                            case "shopGive":
                            case "selfTake":
                                titleBar.setTitle("商家待确认送达");
                                llBottom.setVisibility(View.GONE);
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                                break;
                        }
                    }
                    llRider.setVisibility(View.GONE);
                    break;
                // Three statuses share one branch; the inner if picks the title, and buttons and
                // rider row are handled identically for all three.
                case "transferred":
                case "grabbed"://"骑手已抢单"
                case "transferGrab":
                    if (orderStatus.equals("grabbed")) {
                        titleBar.setTitle("骑手已抢单");
                    }else if (orderStatus.equals("transferred")){
                        titleBar.setTitle("骑手已送到中转站");
                    }else if (orderStatus.equals("transferGrab")){
                        titleBar.setTitle("骑手中转站已抢单");
                    }
                    llBottom.setVisibility(View.VISIBLE);
                    if (type.equals("1")){
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText("退款");
                    }else {
                        tv1.setVisibility(View.GONE);
                    }
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("派单");
                    // With a rider name present, the row shows the rider as having accepted and
                    // delivering; without it, the row is hidden.
                    if (orderDetailEntity.getRiderInfo() != null && checkIsNotNull(orderDetailEntity.getRiderInfo().getName())) {
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已接单");
                        tvRiderReceiverStatus.setText("正在为您配送,蜂侠:" + orderDetailEntity.getRiderInfo().getName());
                    }else {
                        llRider.setVisibility(View.GONE);
                    }
                    break;
                // Same buttons as the shared branch above, but the rider row reports pickup
                // instead of acceptance.
                case "taken"://"骑手已取货"
                    titleBar.setTitle("骑手已取货");
                    llBottom.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("派单");
                    if (type.equals("1")){
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText("退款");
                    }else {
                        tv1.setVisibility(View.GONE);
                    }
                    if (orderDetailEntity.getRiderInfo() != null && checkIsNotNull(orderDetailEntity.getRiderInfo().getName())) {
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已取货");
                        tvRiderReceiverStatus.setText("正在为您配送,蜂侠:" + orderDetailEntity.getRiderInfo().getName());
                    }else {
                        llRider.setVisibility(View.GONE);
                    }
                    break;
                // After a rider cancels, dispatch is offered again and no rider row is shown.
                case "riderCancel":
                    titleBar.setTitle("骑手已取消");
                    llBottom.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("派单");
                    if (type.equals("1")){
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText("退款");
                    }else {
                        tv1.setVisibility(View.GONE);
                    }
                    llRider.setVisibility(View.GONE);
                    break;
            }
        }

        // Runs after the switch, so the group suffix is appended to whichever title the status
        // set. Which suffix is used depends on whether orderNo equals "0".
        if (XfxPhoneUtils.checkIsNotNull(orderDetailEntity.getGroupNo())){
            if (!orderDetailEntity.getOrderNo().equals("0")) {
                titleBar.setTitle(titleBar.getTitle()+"(已拼成)");
            }else  {
                titleBar.setTitle(titleBar.getTitle()+"(拼单中)");
            }
        }else {
            titleBar.setTitle(titleBar.getTitle());
        }


        // Runs after the status switch, so for self-pickup orders it hides the rider row even when
        // a status case had shown it.
        if (checkIsNotNull(deliveryMode)) {
            // "xfxDelivery" and "shopGive" are treated as delivered orders; every other non-empty
            // mode falls into the self-pickup branch below.
            if (orderDetailEntity.getDeliveryMode().equals("xfxDelivery") || orderDetailEntity.getDeliveryMode().equals("shopGive")) {
                llPeisongTime.setVisibility(View.VISIBLE);
                // For a pre-order, the delivery time gets a prefix and a line break; the arrival
                // estimate text is the same either way.
                if (orderDetailEntity.isPreOrder()) {
                    tvPeisongTime.setText("预订单\n" + orderDetailEntity.getDeliveryTime());
                    tvArriveTime.setText("约" + orderDetailEntity.getRiderArrivedDate());
                } else {
                    tvPeisongTime.setText(orderDetailEntity.getDeliveryTime());
                    tvArriveTime.setText("约" + orderDetailEntity.getRiderArrivedDate());
                }
                if (orderDetailEntity.getReceAddr() != null) {
                    // Floor name and layer are placed before the location only when both pass the
                    // check. The second line is always contact name, a space, then phone.
                    if (checkIsNotNull(orderDetailEntity.getReceAddr().getFloorName()) && checkIsNotNull(orderDetailEntity.getReceAddr().getFloorLayer())){
                        tvAddress.setText(orderDetailEntity.getReceAddr().getFloorName() + orderDetailEntity.getReceAddr().getFloorLayer() +   orderDetailEntity.getReceAddr().getLocation() + "\n" +
                                orderDetailEntity.getReceAddr().getContractor() + " " + orderDetailEntity.getReceAddr().getPhone());
                    }else {
                        tvAddress.setText(orderDetailEntity.getReceAddr().getLocation() + "\n" +
                                orderDetailEntity.getReceAddr().getContractor() + " " + orderDetailEntity.getReceAddr().getPhone());
                    }
                }
                if (orderDetailEntity.getDeliveryMode().equals("xfxDelivery")) {
                    tvDeliveryMode.setText("蜂侠配送");
                } else {
                    tvDeliveryMode.setText("商家配送");
                }
            } else {
                // Self-pickup reuses the delivery widgets by renaming their titles, so the arrival
                // row shows the take time and the address row shows the pickup details.
                llPeisongTime.setVisibility(View.GONE);
                llRider.setVisibility(View.GONE);
                tvDeliveryModeTitle.setText("自提信息");
                tvDeliveryMode.setText("自提");
                tvArriveTimeTitle.setText("自提时间");
                tvAddressTitle.setText("自提信息");
                if (orderDetailEntity.getSelfTakeInfo() != null){
                    if (orderDetailEntity.isPreOrder()){
                        tvArriveTime.setText("预定单\n" + orderDetailEntity.getSelfTakeInfo().getTakeTime());
                    }else {
                        tvArriveTime.setText(orderDetailEntity.getSelfTakeInfo().getTakeTime());
                    }
                    // The table-number part is an empty string when missing, leaving the first
                    // line blank above the name and phone.
                    tvAddress.setText((checkIsNotNull(orderDetailEntity.getSelfTakeInfo().getTableNum())?"餐桌号:" +  orderDetailEntity.getSelfTakeInfo().getTableNum():"") + "\n" +
                            orderDetailEntity.getSelfTakeInfo().getPersonName() + " " + orderDetailEntity.getSelfTakeInfo().getPhone());
                }
            }


        }
    }

    /**
     * Empty body: this screen does not act on paged order lists; the empty overrides below
     * likewise take no action.
     */
    @Override
    public void orderPageList(BaseOrderEntity baseOrderEntity) {

    }

    @Override
    public void orderSubmit(OrderSubmitEntity orderSubmitEntity) {

    }

    @Override
    public void orderPre(List<PreShowOrderEntity> orderEntityList) {

    }

    @Override
    public void orderDel(Object response) {

    }

    @Override
    public void orderPreError() {

    }

    @Override
    public void orderManager(String s) {

    }

    /**
     * RESULT_OK lets the launching screen know the order changed; the refresh then redraws title
     * and buttons for the new status.
     */
    @Override
    public void orderRefunded(String s) {
        setResult(RESULT_OK);
        ToastUtils.show("退款成功");
        refresh();
    }

    @Override
    public void wxResult(WxResultEntity wxResultEntity) {

    }

    @Override
    public void managerOrder(BaseOrderEntity o) {

    }

    /**
     * Success of the rider assignment sent from onActivityResult; handled the same way as the
     * other manager actions.
     */
    @Override
    public void changeRider(String s) {
        setResult(RESULT_OK);
        ToastUtils.show("派单成功");
        refresh();
    }

    /**
     * Success of the reject-refund request built in onViewClicked; the reload shows the new status
     * and its buttons.
     */
    @Override
    public void managerRefundedAmount(String s) {
        setResult(RESULT_OK);
        ToastUtils.show("已拒绝退款");
        refresh();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * Also ends any pull-to-refresh animation, since both the first load and later refreshes
     * finish here; smartRefresh is null-checked before use.
     */
    @Override
    public void closeLoading() {
        dialogDismiss();
        if (smartRefresh != null)smartRefresh.finishRefresh();
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }
    /**
     * One handler serves all bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_1, R.id.tv_2,R.id.tv_rider_phone, R.id.tv_shop_name, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Whatever tv1 is labelled, confirming the dialog sends an orderRefunded request with
            // only the order id; cancelling does nothing.
            case R.id.tv_1://退款
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(this,"确定退款？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        LinkedHashMap<String,Object> linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put("id",orderId);
                        managerOrderPresenter.orderRefunded(ManagerOrderDetailActivity.this,linkedHashMap);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
                break;
            case R.id.tv_2:
                // tv_2's action is chosen from the last loaded status rather than from its label,
                // so it follows whatever orderDetail() most recently drew.
                String orderStatus = mOrderDetailEntity.getOrderStatus();
                switch (orderStatus){
                    //拒绝退款
                    case "refunding":
                        XfxPopCommonDialog xfxPopCommonDialog1 = new XfxPopCommonDialog(this,"确定拒绝退款？");
                        xfxPopCommonDialog1.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                // The reject request nests the new status "noRefunded" in E and
                                // the order id in V before passing the entity to
                                // managerRefundedAmount.
                                NoRefundedJsonEntity noRefundedJsonEntity = new NoRefundedJsonEntity();
                                NoRefundedJsonEntity.EBean eBean = new NoRefundedJsonEntity.EBean();
                                NoRefundedJsonEntity.VBean vBean = new NoRefundedJsonEntity.VBean();

                                eBean.setOrderStatus("noRefunded");
                                noRefundedJsonEntity.setE(eBean);
                                vBean.setId(orderId);
                                noRefundedJsonEntity.setV(vBean);
                                managerOrderPresenter.managerRefundedAmount(ManagerOrderDetailActivity.this,noRefundedJsonEntity);

                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
                        xfxPopCommonDialog1.showPopupWindow();
                        break;
                    // These statuses are the ones whose switch case labels tv2 as dispatch; each
                    // opens the rider picker.
                    case "grabbed":
                    case "transferred":
                    case "taken":
                    case "received":
                    case "transferGrab":
                    case "riderCancel":
                    case "noRefunded":
                        //选择骑手派单
                        Bundle bundle = new Bundle();
                        // The previously chosen rider (null on first use) and the type flag go to
                        // the picker in the bundle.
                        bundle.putSerializable("riderListEntity",riderListEntity);
                        bundle.putString("type",type);
                        // Request code 256 must match the check in onActivityResult, or the picked
                        // rider is never sent.
                        gotoActivityForResult(SelectRiderActivity.class,bundle,256);
                        break;
                }
                break;
            case R.id.tv_rider_phone:
                // Dials the rider's phone from the last loaded order after a confirmation prompt.
                XfxPhoneUtils.callPhone(this,
                mOrderDetailEntity.getRiderInfo().getPhone(),"确定致电蜂侠骑士？");
                break;
            case R.id.tv_shop_name:
                // Opens the merchant page only when both the order and its shop are loaded,
                // passing the shop id as "id".
                if (mOrderDetailEntity != null && mOrderDetailEntity.getShop() != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id",mOrderDetailEntity.getShop().getId());
                    gotoActivity(MerchantActivity.class,false,bundle1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and code 256 are required, so a cancelled picker or another request
        // does nothing.
        if (resultCode == RESULT_OK && requestCode == 256) {
            // The picked rider is stored so the next picker launch receives it, then its account
            // id is sent with the order id; success arrives in changeRider().
            riderListEntity = (RiderListEntity.DataBean) data.getSerializableExtra("riderListEntity");
            LinkedHashMap<String,Object> map = new LinkedHashMap<>();
            map.put("id",orderId);
            map.put("riderId",riderListEntity.getAccountId());
            managerOrderPresenter.changeRider(ManagerOrderDetailActivity.this,map);
        }
    }
}
