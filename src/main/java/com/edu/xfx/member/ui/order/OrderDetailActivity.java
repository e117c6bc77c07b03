/*
 * Shows the detail of one order: the order id comes from the launching Intent, the order presenter
 * loads the detail, and orderDetail fills in the prices, times, address, rider row and the two
 * bottom buttons. The buttons tv1 and tv2 have no fixed action; orderDetail writes a label into
 * each according to the order status, and onViewClicked chooses the action by reading that label
 * back, so the label strings in both methods must match exactly. Cancelling and refunding first
 * fetch a reason list through the dict presenter, with typeCode recording which request is
 * pending. The chosen reason is then sent as a status change, and its success reloads the screen.
 * The screen also reloads on pull-to-refresh, on an OK result from the evaluate screen, and on a
 * PaidSuccessEvent delivered through EventBus, which is registered in initViews and unregistered
 * in onDestroy.
 */
package com.edu.xfx.member.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.OrderDetailAdapter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.presenter.OrderPresenter;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.WxPaidEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxeasypay.XfxOrderPopPay;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.XfxPopReturnOrder;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderView , DictListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_box_fee)
    TextView tvBoxFee;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.ll_rider)
    LinearLayout llRider;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_paid_mode)
    LinearLayout llPaidMode;
    @BindView(R.id.ll_tableware)
    LinearLayout llTableware;
    @BindView(R.id.tv_tableware)
    TextView tvTableware;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.ll_peisong_time)
    LinearLayout llPeisongTime;
    @BindView(R.id.tv_peisong_time)
    TextView tvPeisongTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_rider_status)
    TextView tvRiderStatus;
    @BindView(R.id.tv_rider_receiver_status)
    TextView tvRiderReceiverStatus;
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.tv_arrive_time_title)
    TextView tvArriveTimeTitle;
    @BindView(R.id.tv_delivery_mode_title)
    TextView tvDeliveryModeTitle;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_pack_fee)
    TextView tvPackFee;
    @BindView(R.id.ll_pack_fee)
    LinearLayout llPackFee;

    /**
     * Read from the Intent extra "orderId". It is sent as "id" in the detail, delete and
     * status-change requests and is the only entry in the payment id list.
     */
    private String orderId ;
    /**
     * Created in initData. The pull-to-refresh listener and every button action call through it,
     * so it must exist before any of them runs.
     */
    private OrderPresenter orderPresenter ;
    private DictPresenter dictPresenter ;
    private OrderDetailAdapter orderDetailAdapter ;

    /**
     * Latest detail received. It is null until the first orderDetail callback; the contact,
     * rider-phone and pay actions read the shop, rider and item data from it.
     */
    private OrderDetailEntity mOrderDetailEntity ;

    /**
     * Layout resource for this screen, returned to the base class.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy. Without this registration paidSuccessEvent
        // would never be called after a payment.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        // Starts with an empty list; each orderDetail call replaces the rows through setList.
        orderDetailAdapter = new OrderDetailAdapter(new ArrayList<>()) ;
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(orderDetailAdapter);
        // Only pull-down is enabled, and it reloads the same order. closeLoading ends the refresh
        // animation when the request completes.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        setBack(false);
        // The title-bar back arrow and the hardware back key in onKeyDown follow the same rule, so
        // both leave this screen in the same way.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //MainActivity 在前台就直接finish，否则回到 Main
                if(XfxPhoneUtils.isForeground(OrderDetailActivity.this,MainActivity.class.getName())){
                    finish();
                }else{
                    gotoActivity(MainActivity.class);
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
        {
            //MainActivity 在前台就直接finish，否则回到 Main
            if(XfxPhoneUtils.isForeground(this,MainActivity.class.getName())){
                finish();
            }else{
                gotoActivity(MainActivity.class);
            }
            return true ;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // Each presenter gets this activity both as context and as the view that receives its
        // callbacks (OrderView, DictListView).
        orderPresenter = new OrderPresenter(this,this) ;
        dictPresenter = new DictPresenter(this,this) ;
        // First load of the order; the result arrives later in orderDetail.
        refresh();
    }

    /**
     * Sends a one-entry map {"id": orderId} to the detail API. The response comes back
     * asynchronously through orderDetail. Every reload path calls this method: pull-down, status
     * change, evaluate result and payment event.
     */
    private void refresh(){
        LinkedHashMap map = new LinkedHashMap<>() ;
        map.put("id",orderId);
        orderPresenter.getOrderDetailApi(this,map);
    }

    /**
     * Set to "orderCancel" or "refundReason" just before the reason list is requested. dictList
     * reads it to decide which status to send. It stays empty until one of those buttons is
     * pressed.
     */
    private String typeCode = "" ;

    @Override
    public void dictList(List<DictEntity> list) {
        XfxPopReturnOrder xfxPopReturnOrder = new XfxPopReturnOrder(OrderDetailActivity.this,typeCode);
        xfxPopReturnOrder.getReturnOrderAdapter().setList(list);
        xfxPopReturnOrder.showPopupWindow();
        xfxPopReturnOrder.setOnItemClicked(new XfxPopReturnOrder.OnItemClicked() {
            @Override
            public void onSureClicked(DictEntity dictEntity) {
                // typeCode is read when the user confirms, not when the popup opens. Any value
                // other than the two handled codes falls through the switch, and nothing is sent.
                if (checkIsNotNull(typeCode)) {
                    switch (typeCode){
                        case "refundReason" :
                            LinkedHashMap map = new LinkedHashMap<>();
                            map.put("orderStatus", "refunding");
                            map.put("id", orderId);
                            map.put("remarks",dictEntity.getName());
                            orderPresenter.getOrderManagerApi(OrderDetailActivity.this, map);
                            break;
                        case "orderCancel" :
                            LinkedHashMap map1 = new LinkedHashMap<>();
                            map1.put("orderStatus", "cancel");
                            map1.put("id", orderId);
                            map1.put("remarks",dictEntity.getName());
                            orderPresenter.getOrderManagerApi(OrderDetailActivity.this, map1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void orderPageList(BaseOrderEntity baseOrderEntity) {

    }

    @Override
    public void orderManager(String message) {
        //订单状态变更成功后，重新刷新数据
        refresh();
    }

    @Override
    public void orderSubmit(OrderSubmitEntity orderSubmitEntity) {

    }

    @Override
    public void orderPre(List<PreShowOrderEntity> list) {

    }

    @Override
    public void orderPreError() {

    }

    @Override
    public void orderDetail(OrderDetailEntity orderDetailEntity) {

        // Cached so the click handlers can reach shop, rider, item and agency data later.
        mOrderDetailEntity = orderDetailEntity ;
        String orderStatus = orderDetailEntity.getOrderStatus() ;

        tvShopName.setText(orderDetailEntity.getShopName());
        // Money values are formatted to two decimals after a ¥ sign; for example 3.5 shows as
        // "¥3.50".
        tvBoxFee.setText("¥"+String.format("%.2f",orderDetailEntity.getTotalBoxPrice()));
        // The packing-fee row is hidden only when the fee is exactly 0.
        if(orderDetailEntity.getPackFee() != 0){
            llPackFee.setVisibility(View.VISIBLE);
            tvPackFee.setText("¥"+String.format("%.2f",orderDetailEntity.getPackFee()));
        }else{
            llPackFee.setVisibility(View.GONE);
        }
        tvDeliveryPrice.setText("¥"+String.format("%.2f",orderDetailEntity.getExpressFee()));
        // The discount is always shown with a leading minus, so no coupon displays as "-¥0.00".
        tvDiscountPrice.setText("-¥"+String.format("%.2f",orderDetailEntity.getCouponPrice()));
        tvPayPrice.setText("¥"+String.format("%.2f",orderDetailEntity.getPayment()));
        //菜品列表
        orderDetailAdapter.setList(orderDetailEntity.getItemList());

        tvOrderNo.setText(orderDetailEntity.getOrderNo()+"号单");
        tvCreateTime.setText(orderDetailEntity.getCreateDate());

        //如果payTime 字段不为空，就显示订单支付 时间
        if(checkIsNotNull(orderDetailEntity.getPayTime())){
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(orderDetailEntity.getPayTime());
        }else{
            llPayTime.setVisibility(View.GONE);
        }

        //payType 不为空为，拼界面支付方式
        String payType = orderDetailEntity.getPayType() ;
        if(checkIsNotNull(payType)){
            llPaidMode.setVisibility(View.VISIBLE);
            switch (payType){
                case "coin" :
                    tvPayMode.setText("余额支付");
                    break;
                case "ali" :
                    tvPayMode.setText("支付宝支付");
                    break;
                case "wx" :
                    tvPayMode.setText("微信支付");
                    break;
            }
        }else{
            llPaidMode.setVisibility(View.GONE);
        }

        //备注不为空 显示
        if(checkIsNotNull(orderDetailEntity.getRemarks())){
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(orderDetailEntity.getRemarks());
        }else{
            llNote.setVisibility(View.GONE);
        }

        //餐具个数不为空不为0显示
        if(checkIsNotNull(orderDetailEntity.getTableware()) && !orderDetailEntity.getTableware().equals("0")){
            llTableware.setVisibility(View.VISIBLE);
            tvTableware.setText(orderDetailEntity.getTableware()+"份");
        }else{
            llTableware.setVisibility(View.GONE);
        }
        // Each status sets the title, the rider row, the tv1/tv2 labels and visibility, and shows
        // the bottom bar. A status not listed here leaves the title and buttons from the layout or
        // the previous render. Labels written here are the keys that onViewClicked switches on.
        if(checkIsNotNull(orderStatus)){
            switch (orderStatus ){
                case "cancel" :
                    //已取消
                    titleBar.setTitle("已取消");
                    llRider.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("删除订单");
                    tv2.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "paid" :
                    //商家待接单
                    titleBar.setTitle("商家待接单");
                    llRider.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系商家");
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("申请退款");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "reviewed" :
                    //已评价
                    titleBar.setTitle("已评价");
                    // The rider row appears only when rider info exists and has a non-empty name;
                    // otherwise it is hidden.
                    if(orderDetailEntity.getRiderInfo() != null && checkIsNotNull(orderDetailEntity.getRiderInfo().getName())){
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已送达");
                        tvRiderReceiverStatus.setText("已完成送达,蜂侠:"+orderDetailEntity.getRiderInfo().getName());
                    }else{
                        llRider.setVisibility(View.GONE);
                    }
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("删除订单");
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("查看评价");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                // "riderCancel" is displayed the same way as "received".
                case "riderCancel" :
                case "received" :
                    //商家已接单
                    titleBar.setTitle("商家已接单");
                    llRider.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系商家");
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("申请退款");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "grabbed" :
                case "transferGrab" :
                case "transferred" :
                    // These three statuses share the rider row and buttons; only the title
                    // differs.
                    if(orderStatus.equals("grabbed")){
                        //骑手已抢单
                        titleBar.setTitle("骑手已抢单");
                    }else if(orderStatus.equals("transferred")){
                        //骑手已送到中转站
                        titleBar.setTitle("骑手已送到中转站");
                    }else if(orderStatus.equals("transferGrab")){
                        titleBar.setTitle("骑手中转站已抢单");
                    }
                    if(orderDetailEntity.getRiderInfo() != null && checkIsNotNull(orderDetailEntity.getRiderInfo().getName())){
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已接单");
                        tvRiderReceiverStatus.setText("正在为您配送,蜂侠:"+orderDetailEntity.getRiderInfo().getName());
                    }else{
                        llRider.setVisibility(View.GONE);
                    }
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系商家");
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("联系客服");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "rejected" :
                    //商家拒绝接单
                    titleBar.setTitle("商家拒绝接单");
                    llRider.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系商家");
                    tv2.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "taken" :
                    //蜂侠待送达
                    titleBar.setTitle("蜂侠待送达");
                    if(orderDetailEntity.getRiderInfo() != null && checkIsNotNull(orderDetailEntity.getRiderInfo().getName())){
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已取货");
                        tvRiderReceiverStatus.setText("正在为您配送,蜂侠:"+orderDetailEntity.getRiderInfo().getName());
                    }else{
                        llRider.setVisibility(View.GONE);
                    }
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系商家");
                    tv2.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "refunding" :
                    //退款申请中
                    titleBar.setTitle("退款申请中");
                    llRider.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("联系商家");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "refunded" :
                    //退款成功
                    titleBar.setTitle("退款成功");
                    llRider.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("删除订单");
                    tv2.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "noRefunded" :
                    //商家拒绝退款
                    titleBar.setTitle("商家拒绝退款");
                    llRider.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("联系商家");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "mertRefunded" :
                    //商家同意退款
                    titleBar.setTitle("商家同意退款");
                    llRider.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("联系商家");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "init" :
                    //待付款
                    titleBar.setTitle("待付款");
                    // An unpaid order gets the cancel and pay labels, which start the reason-list
                    // flow and the payment popup in onViewClicked.
                    llRider.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("取消订单");
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("立即支付");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case "arrived" :
                    //待评价
                    titleBar.setTitle("待评价");
                    if(orderDetailEntity.getRiderInfo() != null && checkIsNotNull(orderDetailEntity.getRiderInfo().getName())){
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已送达");
                        tvRiderReceiverStatus.setText("已完成送达,蜂侠:"+orderDetailEntity.getRiderInfo().getName());
                    }else{
                        llRider.setVisibility(View.GONE);
                    }
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("去评价");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
            }
        }

        //是否是拼单订单
        if(XfxPhoneUtils.checkIsNotNull(orderDetailEntity.getGroupNo())){
            //已经拼成
            if(XfxPhoneUtils.checkIsNotNull(orderDetailEntity.getOrderNo()) && !orderDetailEntity.getOrderNo().equals("0")){
                titleBar.setTitle(titleBar.getTitle()+"(已拼成)");
            }else{//拼单中
                titleBar.setTitle(titleBar.getTitle()+"(拼单中)");
            }
        }else{
            titleBar.setTitle(titleBar.getTitle());
        }

        //deliveryMode 不为空
        if(checkIsNotNull(orderDetailEntity.getDeliveryMode())){
            //如果配送方式为平台配送 或者 商家配送，就是正常 配送的订单
            if(orderDetailEntity.getDeliveryMode().equals("xfxDelivery") || orderDetailEntity.getDeliveryMode().equals("shopGive")){
                llPeisongTime.setVisibility(View.VISIBLE);
                // A pre-order puts a 预订单 line before the delivery time. The arrive-time text is
                // the same in both branches.
                if(orderDetailEntity.isPreOrder()){
                    tvPeisongTime.setText("预订单\n"+orderDetailEntity.getDeliveryTime());
                    tvArriveTime.setText("约"+orderDetailEntity.getRiderArrivedDate()+"送达");
                }else{
                    tvPeisongTime.setText(orderDetailEntity.getDeliveryTime());
                    tvArriveTime.setText("约"+orderDetailEntity.getRiderArrivedDate()+"送达");
                }
                // Floor name and floor layer are prepended to the location only when both are
                // non-empty. The contact name and phone go on a second line.
                if(orderDetailEntity.getReceAddr() != null){
                    if(checkIsNotNull(orderDetailEntity.getReceAddr().getFloorName()) && checkIsNotNull(orderDetailEntity.getReceAddr().getFloorLayer())){
                        tvAddress.setText(orderDetailEntity.getReceAddr().getFloorName() +orderDetailEntity.getReceAddr().getFloorLayer()+orderDetailEntity.getReceAddr().getLocation()+"\n"+orderDetailEntity.getReceAddr().getContractor()+" "+orderDetailEntity.getReceAddr().getPhone());
                    }else{
                        tvAddress.setText(orderDetailEntity.getReceAddr().getLocation()+"\n"+orderDetailEntity.getReceAddr().getContractor()+" "+orderDetailEntity.getReceAddr().getPhone());
                    }
                }
                if(orderDetailEntity.getDeliveryMode().equals("xfxDelivery")){
                    tvDeliveryMode.setText("蜂侠配送");
                }else{
                    tvDeliveryMode.setText("商家配送");
                }
            }else{
                //自提订单
                llPeisongTime.setVisibility(View.GONE);
                llRider.setVisibility(View.GONE);
                tvDeliveryModeTitle.setText("自提信息");
                tvDeliveryMode.setText("自提");

                tvArriveTimeTitle.setText("自提时间");
                tvAddressTitle.setText("自提信息");

                if(orderDetailEntity.getSelfTakeInfo() != null){
                    if(orderDetailEntity.isPreOrder()){
                        tvArriveTime.setText("预定单\n"+orderDetailEntity.getSelfTakeInfo().getTakeTime());
                    }else{
                        tvArriveTime.setText(orderDetailEntity.getSelfTakeInfo().getTakeTime());
                    }

                    // Without a table number the first line is empty, so the text starts with a
                    // newline before the person and phone.
                    tvAddress.setText((checkIsNotNull(orderDetailEntity.getSelfTakeInfo().getTableNum()) ? "餐桌号:"+orderDetailEntity.getSelfTakeInfo().getTableNum() :"") +
                            "\n"+orderDetailEntity.getSelfTakeInfo().getPersonName()+" "+orderDetailEntity.getSelfTakeInfo().getPhone());
                }
            }
        }
    }

    @Override
    public void orderDel(Object o) {
        ToastUtils.show("删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void wxResult(WxResultEntity wxResultEntity) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        if(smartRefresh != null){
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String error) {
        ToastUtils.show(error);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_shop_name, R.id.tv_rider_phone, 2131296871})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                switch (tv1.getText().toString()){
                    case "删除订单" :
                        XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(this,"确定删除订单?");
                        xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                LinkedHashMap map = new LinkedHashMap<>() ;
                                map.put("id",orderId);
                                orderPresenter.getOrderDelApi(OrderDetailActivity.this,map);
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
                        xfxPopCommonDialog.showPopupWindow();
                        break;
                    case "联系商家" :
                        // Needs a loaded detail with a shop; the phone helper shows a confirm
                        // prompt before calling.
                        XfxPhoneUtils.callPhone(OrderDetailActivity.this,mOrderDetailEntity.getShop().getPhone(),"确定致电商家?");
                        break;
                    case "联系客服" :
                        // The customer-service number is read from Hawk storage under this key. If
                        // none is stored, the tap does nothing.
                        String servicePhone = (String) Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_SERVICE_PHONE");
                        if(checkIsNotNull(servicePhone)){
                            XfxPhoneUtils.callPhone(OrderDetailActivity.this,servicePhone,"确定致电客服?");
                        }
                        break;
                    case "取消订单" :
                        // typeCode must be set before the request because dictList reads it when
                        // the list returns.
                        typeCode = "orderCancel";
                        LinkedHashMap map = new LinkedHashMap<>();
                        map.put("typeCode", typeCode);
                        dictPresenter.getDictListApi(OrderDetailActivity.this, map);
                        break;
                }
                break;
            case R.id.tv_2:
                switch (tv2.getText().toString()){
                    case "联系商家" :
                        XfxPhoneUtils.callPhone(OrderDetailActivity.this,mOrderDetailEntity.getShop().getPhone(),"确定致电商家?");
                        break;
                    case "联系客服" :
                        String servicePhone = (String) Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_SERVICE_PHONE");
                        if(checkIsNotNull(servicePhone)){
                            XfxPhoneUtils.callPhone(OrderDetailActivity.this,servicePhone,"确定致电客服?");
                        }

                        break;
                    case "去评价" :
                        Bundle bundle =new Bundle();
                        bundle.putString("orderId",orderId);
                        // Request code 256 is the one onActivityResult checks before reloading.
                        gotoActivityForResult(OrderEvaluateActivity.class,bundle,256);
                        break;
                    case "查看评价" :
                        Bundle bundle1 =new Bundle();
                        bundle1.putString("orderId",orderId);
                        gotoActivity(OrderLookEvaluateActivity.class,false,bundle1);
                        break;
                    case "申请退款" :
                        typeCode = "refundReason";
                        LinkedHashMap map = new LinkedHashMap<>();
                        map.put("typeCode", typeCode);
                        dictPresenter.getDictListApi(OrderDetailActivity.this, map);
                        break;
                    case "立即支付" :
                        // Builds the payment request for this single order: the id list holds only
                        // orderId, shop name and payment come from the cached detail, and num is
                        // the total item count.
                        WxPaidEntity wxPaidEntity = new WxPaidEntity() ;
                        List<String> payIdList = new ArrayList<>() ;
                        payIdList.add(orderId);
                        // Looks for the shop agency whose id equals the order's eduAgencyId and
                        // stops at the first match. If none matches, the college name stays unset.
                        for (int i = 0 ; i< mOrderDetailEntity.getShop().getEduAgencyEOSet().size() ; i++){
                            if(mOrderDetailEntity.getEduAgencyId().equals(mOrderDetailEntity.getShop().getEduAgencyEOSet().get(i).getId())){
                                wxPaidEntity.setCollegeName(mOrderDetailEntity.getShop().getEduAgencyEOSet().get(i).getName());
                                break;
                            }
                        }
                        int num = 0 ;
                        // Sums the counts of all items; for example items with counts 2 and 1 give
                        // num "3".
                        for (int i = 0 ; i< mOrderDetailEntity.getItemList().size() ; i++){
                            num += mOrderDetailEntity.getItemList().get(i).getCount();
                        }
                        wxPaidEntity.setNum(num+"");
                        wxPaidEntity.setShopName(mOrderDetailEntity.getShopName());
                        wxPaidEntity.setPayment(mOrderDetailEntity.getPayment() + "");
                        wxPaidEntity.setIdList(payIdList);
                        // This screen reloads after payment only when a PaidSuccessEvent reaches
                        // paidSuccessEvent.
                        new XfxOrderPopPay(this,false,wxPaidEntity).showPopupWindow();
                        break;
                }
                break;
            case R.id.tv_shop_name:
                //订单详情页 点击商户  跳到商户主页
                if(mOrderDetailEntity != null && mOrderDetailEntity.getShop() != null){
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id",mOrderDetailEntity.getShop().getId());
                    gotoActivity(MerchantActivity.class,false,bundle2);
                }
                break;
            case R.id.tv_rider_phone :
                //电话蜂侠骑士
                XfxPhoneUtils.callPhone(OrderDetailActivity.this,mOrderDetailEntity.getRiderInfo().getPhone(),"确定致电蜂侠骑士？");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the evaluate screen, launched with code 256, triggers a reload;
        // other results are ignored.
        if(resultCode == RESULT_OK && requestCode == 256){
            refresh();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so refresh and the view updates that
     * follow run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent paidSuccessEvent){//支付成功回调
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer delivers events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
