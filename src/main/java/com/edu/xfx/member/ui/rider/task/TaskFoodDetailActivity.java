/*
 * Shows one delivery order's details to a rider and lets the rider contact the customer or shop
 * and mark the order delivered. initViews reads the order id and display type from the launching
 * intent and prepares the product list and pull-to-refresh. initData creates the presenter and
 * calls refresh, which requests the detail. Results come back through the OrderView callbacks
 * implemented here: orderDetail stores the entity in mOrderDetailEntity and fills every section,
 * and the click handlers later read that stored entity for phone numbers and the shop id. The
 * "arrived" action goes through the same presenter, and its success callback orderManager hides
 * the action and sets RESULT_OK.
 */
package com.edu.xfx.member.ui.rider.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.OrderDetailAdapter;
import com.edu.xfx.member.api.presenter.OrderPresenter;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.ui.shop.ShopActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxCountDownView;
import com.edu.xfx.member.views.XfxPopSelectContactDialog;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the OrderView for its own OrderPresenter, so presenter results and loading-state changes
 * land in the overridden callbacks below.
 */
public class TaskFoodDetailActivity extends BaseActivity implements OrderView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.tv_time)
    XfxCountDownView tvTime;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_delivery_mode_title)
    TextView tvDeliveryModeTitle;
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.tv_arrive_time_title)
    TextView tvArriveTimeTitle;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_tableware)
    LinearLayout llTableware;
    @BindView(R.id.tv_tableware)
    TextView tvTableware;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.ll_rider)
    LinearLayout llRider;
    @BindView(R.id.tv_rider_status)
    TextView tvRiderStatus;
    @BindView(R.id.tv_rider_receiver_status)
    TextView tvRiderReceiverStatus;
    @BindView(R.id.tv_1)
    SuperTextView tv1;
    @BindView(R.id.tv_2)
    SuperTextView tv2;
    @BindView(R.id.tv_3)
    SuperTextView tv3;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_peisong_time)
    LinearLayout llPeisongTime;
    @BindView(R.id.tv_peisong_time)
    TextView tvPeisongTime;
    @BindView(R.id.tv_butie_delivery_price)
    TextView tvBuTieDeliveryPrice;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_top)
    LinearLayout llTop;


    /**
     * Created in initData rather than initViews, and refresh dereferences it, so it must exist
     * before the first refresh or the first tap on tv_3.
     */
    private OrderPresenter orderPresenter;

    private String orderId;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Display mode from the intent: 1, the default when the extra is missing, shows the top
     * countdown area and the arrive button. 2 hides both. Any other value leaves the layout
     * defaults untouched and also skips the countdown in orderDetail.
     */
    private int type = 1;

    /**
     * Stays null until the first orderDetail callback, which replaces it on every refresh. The
     * contact and shop handlers check it before use.
     */
    private OrderDetailEntity mOrderDetailEntity;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_task_food_detail;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("订单详情");
        // The id is sent to the server as-is by refresh, so it is null if the launcher did not
        // supply the "orderId" extra.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                llTop.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                break;
            case 2:
                llTop.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                break;
        }
        // Starts empty and is filled by setList in orderDetail each time a detail response
        // arrives.
        orderDetailAdapter = new OrderDetailAdapter(new ArrayList<>());
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(orderDetailAdapter);

        // The screen holds a single order, so only pull-to-refresh is enabled. closeLoading ends
        // the refresh animation.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    /**
     * Builds a one-key request map holding the order id and asks the presenter for the detail. The
     * answer arrives in orderDetail and the loading state ends in closeLoading.
     */
    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("id", orderId);
        orderPresenter.getOrderDetailApi(this, map);
    }

    @Override
    protected void initData() {
        orderPresenter = new OrderPresenter(this, this);
        refresh();
    }


    /**
     * Dispatches taps by view id. tv_1 opens a contact chooser for the customer, tv_2 calls the
     * shop, tv_3 reports arrival, the shop name opens the shop page, and tv_rider_phone calls the
     * rider.
     */
    @OnClick({R.id.tv_shop_name, R.id.tv_rider_phone, R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // The dialog's two callbacks are used as they stand: myImage places a phone call
                // to the customer and recommendImg opens an SMS to the same number. Each first
                // requests the matching runtime permission.
                final XfxPopSelectContactDialog selectContactDialog = new XfxPopSelectContactDialog(this);
                selectContactDialog.setOnItemClicked(new XfxPopSelectContactDialog.OnItemClicked() {
                    @Override
                    public void myImage() {
                        XXPermissions.with(TaskFoodDetailActivity.this)
                                .permission(Permission.CALL_PHONE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        // The check sits inside the permission callback because
                                        // the grant can arrive before any detail has loaded.
                                        // Returning here means no call is made and nothing is
                                        // shown.
                                        if (mOrderDetailEntity == null || mOrderDetailEntity.getReceAddr() == null) {
                                            return;
                                        }
                                        Uri data = Uri.parse("tel:" + mOrderDetailEntity.getReceAddr().getPhone());
                                        intent.setData(data);
                                        // This flag lets the dialer activity be started as a new
                                        // task from the callback.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // When never is true the user has permanently refused, so
                                        // a normal re-request cannot succeed. Instead the app's
                                        // system permission settings page is opened.
                                        if (never) {
                                            ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(TaskFoodDetailActivity.this, permissions);
                                        } else {
                                            ToastUtils.show("获取权限失败");
                                        }
                                    }
                                });
                    }

                    @Override
                    public void recommendImg() {
                        XXPermissions.with(TaskFoodDetailActivity.this)
                                .permission(Permission.SEND_SMS)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // The same guard as the call branch: without a loaded
                                        // receiving address there is no number to send to.
                                        if (mOrderDetailEntity == null || mOrderDetailEntity.getReceAddr() == null) {
                                            return;
                                        }
                                        Uri uri = Uri.parse("smsto:" + mOrderDetailEntity.getReceAddr().getPhone());
                                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                        // Prefills the message text through the "sms_body" extra,
                                        // taken from a string resource.
                                        intent.putExtra("sms_body", TaskFoodDetailActivity.this.getString(R.string.sms_des));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(TaskFoodDetailActivity.this, permissions);
                                        } else {
                                            ToastUtils.show("获取权限失败");
                                        }
                                    }
                                });
                    }
                });
                selectContactDialog.showPopupWindow();
                break;
            case R.id.tv_2:
                // Does nothing silently until the detail, including its shop, has loaded.
                if (mOrderDetailEntity != null && mOrderDetailEntity.getShop() != null) {
                    XfxPhoneUtils.callPhone(this, mOrderDetailEntity.getShop().getPhone(), "确定致电商家?");
                }
                break;
            case R.id.tv_3:
                LinkedHashMap<String, Object> map3 = new LinkedHashMap<>();
                map3.put("id", orderId);
                // Asks the server to move this order to status "arrived". On success the presenter
                // reports through orderManager.
                map3.put("orderStatus", "arrived");
                orderPresenter.getOrderManagerApi(this, map3);
                break;
            case R.id.tv_shop_name:
                if (mOrderDetailEntity != null && mOrderDetailEntity.getShop() != null) {
                    Bundle bundle1 = new Bundle();
                    // The shop page receives the shop id under the key "id".
                    bundle1.putString("id", mOrderDetailEntity.getShop().getId());
                    gotoActivity(ShopActivity.class, false, bundle1);
                }
                break;
            case R.id.tv_rider_phone:
                XfxPhoneUtils.callPhone(this, mOrderDetailEntity.getRiderInfo().getPhone(), "确定致电蜂侠骑士？");
                break;
            default:
                break;
        }
    }

    /**
     * Runs after the arrival update succeeds; msg is ignored in favour of a fixed toast. Hiding
     * the top area and tv3 prevents a second submission. RESULT_OK lets a caller that started this
     * screen for a result see the change.
     */
    @Override
    public void orderManager(String msg) {
        ToastUtils.show("送达成功");
        llTop.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);

        setResult(RESULT_OK);
    }

    @Override
    public void orderDetail(OrderDetailEntity orderDetailEntity) {
        mOrderDetailEntity = orderDetailEntity;

        // Only mode 1 shows a countdown. Mode 2 leaves llTime and tvOutTime as laid out.
        if (type == 1) {
            long time = orderDetailEntity.getCountdown();
            // A countdown of zero or less means the time has already run out, so the overdue label
            // replaces the timer instead of starting it.
            if (time <= 0) {
                llTime.setVisibility(View.GONE);
                tvOutTime.setVisibility(View.VISIBLE);
            } else {
                llTime.setVisibility(View.VISIBLE);
                tvOutTime.setVisibility(View.GONE);
                // Configures the minute and second digit boxes, starts the timer with the server's
                // countdown value, and registers an end callback that switches to the overdue
                // label.
                tvTime.setCountTime(time)
                        .setMinuteTvBackgroundRes(R.drawable.shape_countdow_bg)
                        .setMinuteTvPadding(10, 4, 10, 4)
                        .setMinuteTvTextColorHex("#ffffff")
                        .setHourTvGravity(XfxCountDownView.CountDownViewGravity.GRAVITY_CENTER)
                        .setMinuteTvTextSize(18)
                        .setMinuteColonTvSize(12, 0)
                        .setMinuteColonTvTextColorHex("#FF4040")
                        .setMinuteColonTvTextSize(18)
                        .setSecondTvBackgroundRes(R.drawable.shape_countdow_bg)
                        .setSecondTvPadding(10, 4, 10, 4)
                        .setSecondTvTextColorHex("#ffffff")
                        .setHourTvGravity(XfxCountDownView.CountDownViewGravity.GRAVITY_CENTER)
                        .setSecondTvTextSize(18)
                        .startCountDown()//开始计时
                        .setCountDownEndListener(new XfxCountDownView.CountDownEndListener() {//设置倒计时结束回调方法
                            @Override
                            public void onCountDownEnd() {
                                // Guards in case the views are no longer bound when the timer
                                // finishes.
                                if (llTime != null && tvOutTime != null) {
                                    llTime.setVisibility(View.GONE);
                                    tvOutTime.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
        }
        tvShopName.setText(orderDetailEntity.getShopName());
        // The pickup number label shows the order number, the same value tvOrderNo shows with a
        // different suffix.
        tvTodayNum.setText("取餐号:" + orderDetailEntity.getOrderNo());
        // All money is shown with two decimals through "%.2f"; for example a box price of 3.5
        // becomes "¥3.50".
        tvPackagePrice.setText("¥" + String.format("%.2f", orderDetailEntity.getTotalBoxPrice()));

        // With a platform subsidy, the delivery fee shown includes it and a note states the
        // subsidy. For example, fee 4.0 with subsidy 2 shows ¥6.00. The subsidy in the note is
        // concatenated directly, not formatted to two decimals.
        if (orderDetailEntity.getRiderSubsidy() > 0) {
            tvDeliveryPrice.setText("¥" + String.format("%.2f", orderDetailEntity.getExpressFee() + orderDetailEntity.getRiderSubsidy()));
            tvBuTieDeliveryPrice.setVisibility(View.VISIBLE);
            tvBuTieDeliveryPrice.setText("(含" + orderDetailEntity.getRiderSubsidy() + "元平台补贴)");
        } else {
            tvBuTieDeliveryPrice.setVisibility(View.GONE);
            tvDeliveryPrice.setText("¥" + String.format("%.2f", orderDetailEntity.getExpressFee()));
        }

        // The coupon amount is prefixed with a minus sign, so no coupon still shows "-¥0.00".
        tvDiscountPrice.setText("-¥" + String.format("%.2f", orderDetailEntity.getCouponPrice()));
        tvPayPrice.setText("¥" + String.format("%.2f", orderDetailEntity.getPayment()));

        orderDetailAdapter.setList(orderDetailEntity.getItemList());

        // 配送类型
        if (checkIsNotNull(orderDetailEntity.getDeliveryMode())) {
            // Only "xfxDelivery" and "shopGive" count as delivered orders. Any other mode is
            // handled as self pickup in the else branch.
            if (orderDetailEntity.getDeliveryMode().equals("xfxDelivery") || orderDetailEntity.getDeliveryMode().equals("shopGive")) {
                llPeisongTime.setVisibility(View.VISIBLE);
                // Pre-orders get a label line before the delivery time. The estimated arrival text
                // is the same in both branches.
                if (orderDetailEntity.isPreOrder()) {
                    tvPeisongTime.setText("预订单\n" + orderDetailEntity.getDeliveryTime());
                    tvArriveTime.setText("约" + orderDetailEntity.getRiderArrivedDate());

                } else {
                    tvPeisongTime.setText(orderDetailEntity.getDeliveryTime());
                    tvArriveTime.setText("约" + orderDetailEntity.getRiderArrivedDate());
                }
                // Without a receiving address the address view keeps its previous or default text.
                if (orderDetailEntity.getReceAddr() != null) {
                    tvAddress.setText(orderDetailEntity.getReceAddr().getLocation() + "\n"
                            + orderDetailEntity.getReceAddr().getContractor() + " " + orderDetailEntity.getReceAddr().getPhone());
                }

                // 送达方式
                if (orderDetailEntity.getDeliveryMode().equals("xfxDelivery")) {
                    tvDeliveryMode.setText("蜂侠配送");
                } else {
                    tvDeliveryMode.setText("商家配送");
                }
            } else {
                // Self pickup reuses the delivery views but relabels their titles and hides the
                // delivery-time row.
                llPeisongTime.setVisibility(View.GONE);
                tvDeliveryModeTitle.setText("自提信息");
                tvDeliveryMode.setText("自提");
                tvArriveTimeTitle.setText("自提时间");
                tvAddressTitle.setText("自提信息");
                if (orderDetailEntity.getSelfTakeInfo() != null) {
                    if (orderDetailEntity.isPreOrder()) {
                        tvArriveTime.setText("预定单\n" + orderDetailEntity.getSelfTakeInfo().getTakeTime());
                    } else {
                        tvArriveTime.setText(orderDetailEntity.getSelfTakeInfo().getTakeTime());
                    }
                    // The table number line appears only when present, but the newline, name and
                    // phone are always appended. For example, table "A3" gives "餐桌号:A3" followed
                    // by the name and phone on the next line; with no table the text starts with a
                    // blank line.
                    tvAddress.setText(
                            (checkIsNotNull(orderDetailEntity.getSelfTakeInfo().getTableNum()) ? ("餐桌号:" + orderDetailEntity.getSelfTakeInfo().getTableNum()) : "")
                                    + "\n" + orderDetailEntity.getSelfTakeInfo().getPersonName() +
                                    " " + orderDetailEntity.getSelfTakeInfo().getPhone());
                }
            }
        }

        // The rider block needs both a rider object and a non-empty name. Otherwise it is hidden.
        if (orderDetailEntity.getRiderInfo() != null && checkIsNotNull(orderDetailEntity.getRiderInfo().getName())) {
            llRider.setVisibility(View.VISIBLE);
            tvRiderStatus.setText("蜂侠已送达");
            tvRiderReceiverStatus.setText("已完成送达,蜂侠:" + orderDetailEntity.getRiderInfo().getName());
        } else {
            llRider.setVisibility(View.GONE);
        }


        // The order number gets a "号单" suffix here, unlike the pickup number label above.
        tvOrderNo.setText(orderDetailEntity.getOrderNo() + "号单");
        tvCreateTime.setText(orderDetailEntity.getCreateDate());

        // An empty pay time hides the row, so unpaid orders show no blank entry.
        if (checkIsNotNull(orderDetailEntity.getPayTime())) {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(orderDetailEntity.getPayTime());
        } else {
            llPayTime.setVisibility(View.GONE);
        }

        // Maps the three known payment codes to labels. Any other code leaves tvPayMode unchanged.
        switch (orderDetailEntity.getPayType()) {
            case "wx":
                tvPayMode.setText("微信支付");
                break;
            case "ali":
                tvPayMode.setText("支付宝支付");
                break;
            case "coin":
                tvPayMode.setText("余额支付");
                break;
            default:
                break;
        }

        // The note row is shown only when the order has remarks.
        if (checkIsNotNull(orderDetailEntity.getRemarks())) {
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(orderDetailEntity.getRemarks());
        } else {
            llNote.setVisibility(View.GONE);
        }

        // The tableware row is hidden when the value is empty or exactly "0". Otherwise, for
        // example, "2" shows as "2份".
        if (checkIsNotNull(orderDetailEntity.getTableware()) && !orderDetailEntity.getTableware().equals("0")) {
            llTableware.setVisibility(View.VISIBLE);
            tvTableware.setText(orderDetailEntity.getTableware() + "份");
        } else {
            llTableware.setVisibility(View.GONE);
        }
    }

    /**
     * The countdown view is torn down after the superclass so its timer does not keep running once
     * the screen is gone. The null check covers destruction before the view was bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tvTime != null) {
            tvTime.destoryCountDownView();
        }
    }

    @Override
    public void orderPageList(BaseOrderEntity orderEntity) {

    }

    @Override
    public void orderPre(List<PreShowOrderEntity> list) {

    }

    @Override
    public void orderPreError() {

    }

    @Override
    public void wxResult(WxResultEntity wxResultEntity) {

    }

    @Override
    public void orderSubmit(OrderSubmitEntity orderSubmitEntity) {

    }

    @Override
    public void orderDel(Object obj) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Called when a request finishes. Besides closing the loading dialog, it ends the
     * pull-to-refresh animation started by the user's swipe.
     */
    @Override
    public void closeLoading() {
        dialogDismiss();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }
}
