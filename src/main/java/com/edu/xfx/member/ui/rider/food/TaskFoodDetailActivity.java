/*
 * Shows a rider's delivery task detail screen for one order and lets the rider confirm picking up
 * the food, delivering it to the dorm or delivering it to the transfer station. refresh sends the
 * order id through OrderPresenter, and the result comes back to orderDetail, which fills in the
 * fees, countdown, delivery or self-pickup details and payment fields. Picking up food goes
 * through RiderTakeFoodPresenter; its success callback reloads the detail. A status change first
 * stores the status it sends in the orderStatus field, so orderManager can pick its message and
 * hide the right buttons, then sets RESULT_OK. closeLoading also stops the pull-to-refresh
 * spinner.
 */
package com.edu.xfx.member.ui.rider.food;

import android.graphics.Color;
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
import com.edu.xfx.member.api.presenter.RiderTakeFoodPresenter;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.api.views.RiderTakeFoodView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.RiderTakeFoodJsonEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.views.XfxCountDownView;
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
 * 描述：配送任务详情
 */
public class TaskFoodDetailActivity extends BaseActivity implements OrderView, RiderTakeFoodView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_time)
    XfxCountDownView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.tv_take_food)
    SuperTextView tvTakeFood;
    @BindView(R.id.tv_take_order)
    SuperTextView tvTakeOrder;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tv_box_fee)
    TextView tvBoxFee;
    @BindView(R.id.ll_pack_fee)
    LinearLayout llPackFee;
    @BindView(R.id.tv_pack_fee)
    TextView tvPackFee;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_butie_delivery_price)
    TextView tvBuTieDeliveryPrice;
    @BindView(R.id.tv_delivery_mode_title)
    TextView tvDeliveryModeTitle;
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.tv_peisong_time)
    TextView tvPeisongTime;
    @BindView(R.id.ll_peisong_time)
    LinearLayout llPeisongTime;
    @BindView(R.id.tv_arrive_time_title)
    TextView tvArriveTimeTitle;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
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
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_tableware)
    LinearLayout llTableware;
    @BindView(R.id.ll_transfer_fee)
    LinearLayout llTransferFee;
    @BindView(R.id.ll_all_fee)
    LinearLayout llAllFee;
    @BindView(R.id.tv_transfer_fee)
    TextView tvTransferFee;
    @BindView(R.id.tv_tableware)
    TextView tvTableware;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_transfer_order)
    SuperTextView tvTransferOrder;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Both presenters are created in initData, and every request on this screen goes through one
     * of them, so refresh cannot run before initData.
     */
    private OrderPresenter orderPresenter;
    private RiderTakeFoodPresenter riderTakeFoodPresenter;
    /**
     * Read from the "orderId" intent extra and sent as "id" in every request; a missing extra
     * leaves it null and it is sent as is.
     */
    private String orderId;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Holds the last loaded detail; it stays null until the first orderDetail callback, which is
     * why the shop-name click checks it.
     */
    private OrderDetailEntity mOrderDetailEntity;
    /**
     * 1 shows the rider action areas and fills in the take-food state and countdown; 2 hides both
     * areas and skips that block in orderDetail.
     */
    private int type = 1;
    /**
     * Holds the status most recently sent to getOrderManagerApi; each confirm click overwrites it
     * before sending, and orderManager reads it back because the result string is not inspected.
     */
    private String orderStatus = "arrived";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_task_food_detail;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // Values other than 1 or 2 match no case below and leave the top and bottom areas as the
        // layout sets them.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                llTop.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                llTop.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                break;
        }
        orderDetailAdapter = new OrderDetailAdapter(new ArrayList<>());
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(orderDetailAdapter);
        // Only pull-to-refresh is used, since the screen shows a single order.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-fetches the detail; the spinner is stopped in closeLoading, not here.
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        orderPresenter = new OrderPresenter(this, this);
        riderTakeFoodPresenter = new RiderTakeFoodPresenter(this, this);
        // Placed after both presenters exist, since refresh calls orderPresenter.
        refresh();
    }

    private void refresh() {
        // The request takes its parameters as an ordered map with the order id under "id".
        LinkedHashMap<String, Object> objectMap = new LinkedHashMap<>();
        objectMap.put("id", orderId);
        orderPresenter.getOrderDetailApi(this, objectMap);
    }

    /**
     * These OrderView callbacks are left empty because this screen only requests the order detail
     * and status changes.
     */
    @Override
    public void orderPageList(BaseOrderEntity baseOrderEntity) {

    }

    @Override
    public void orderDel(Object obj) {

    }

    @Override
    public void orderPre(List<PreShowOrderEntity> preShowOrderEntities) {

    }

    @Override
    public void orderPreError() {

    }

    @Override
    public void orderSubmit(OrderSubmitEntity orderSubmitEntity) {

    }

    @Override
    public void wxResult(WxResultEntity wxResultEntity) {

    }

    @Override
    public void riderTakeFood(String result) {
        // Reloading after pick-up lets orderDetail turn tvTakeFood to the taken state and hide the
        // take button.
        ToastUtils.show("取餐成功");
        refresh();
    }

    @Override
    public void orderManager(String result) {
        // Status values other than the two handled here show nothing and change no views, but
        // RESULT_OK is still set.
        switch (orderStatus) {
            case "arrived":
                ToastUtils.show("送到宿舍成功");
                // Delivered to the dorm ends the task, so the whole action area is hidden without
                // reloading.
                llTop.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                break;
            case "transferred":
                ToastUtils.show("送到中转站成功");
                // After handing off to the transfer station only the take and transfer buttons go;
                // the countdown stays visible.
                tvTakeOrder.setVisibility(View.GONE);
                tvTransferOrder.setVisibility(View.GONE);
                break;
        }
        setResult(RESULT_OK);
    }

    @Override
    public void orderDetail(OrderDetailEntity entity) {
        mOrderDetailEntity = entity;
        // This local copy shadows the field of the same name; the field is kept only for
        // status-change requests.
        String orderStatus = entity.getOrderStatus();
        double transferFee = entity.getTransferFee();
        // For example, a transferGrab order with expressFee 5, riderSubsidy 1 and transferFee 2
        // shows "¥4.00", and its transfer button and fee row are hidden.
        switch (orderStatus) {
            case "transferGrab":
                //中转单
                tvTransferOrder.setVisibility(View.GONE);
                llTransferFee.setVisibility(View.GONE);
                tvDeliveryPrice.setText("¥" + String.format("%.2f", entity.getExpressFee() + entity.getRiderSubsidy() - entity.getTransferFee()));
                tvBuTieDeliveryPrice.setVisibility(View.GONE);
                break;
            default:
                // With expressFee 3.5 and riderSubsidy 1.5 this shows "¥5.00" plus the note
                // "(含1.5元平台补贴)"; the subsidy in the note is the raw double, so 1 prints as "1.0".
                if (entity.getRiderSubsidy() > 0) {
                    tvDeliveryPrice.setText("¥" + String.format("%.2f", entity.getExpressFee() + entity.getRiderSubsidy()));
                    tvBuTieDeliveryPrice.setVisibility(View.VISIBLE);
                    tvBuTieDeliveryPrice.setText("(含" + entity.getRiderSubsidy() + "元平台补贴)");
                } else if (entity.getRiderSubsidy() < 0) {
                    tvBuTieDeliveryPrice.setVisibility(View.GONE);
                    tvDeliveryPrice.setText("¥" + String.format("%.2f", entity.getExpressFee() + entity.getRiderSubsidy()));
                } else {
                    tvBuTieDeliveryPrice.setVisibility(View.GONE);
                    tvDeliveryPrice.setText("¥" + String.format("%.2f", entity.getExpressFee()));
                }
                // An exact comparison: only a transfer fee of exactly 0 hides the transfer row and
                // button.
                if (transferFee == 0) {
                    tvTransferOrder.setVisibility(View.GONE);
                    llTransferFee.setVisibility(View.GONE);
                } else {
                    tvTransferOrder.setVisibility(View.VISIBLE);
                    llTransferFee.setVisibility(View.VISIBLE);
                    tvTransferFee.setText("¥" + String.format("%.2f", transferFee));
                    // The button was just made visible, so type 2 hides it again while keeping the
                    // fee row visible.
                    if (type == 1) {
                        tvTransferOrder.setVisibility(View.VISIBLE);
                    } else {
                        tvTransferOrder.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // The take-food state and countdown are only filled in for type 1, where the top area is
        // visible.
        if (type == 1) {
            tvTakeFood.setVisibility(View.VISIBLE);
            // Once the food is taken the label turns red and the take button hides, so the rider
            // cannot confirm pick-up twice.
            if (entity.isTake()) {
                tvTakeFood.setText("已取餐");
                tvTakeFood.setSolid(Color.parseColor("#FF4040"));
                tvTakeOrder.setVisibility(View.GONE);
            } else {
                tvTakeFood.setText("未取餐");
                tvTakeFood.setSolid(Color.parseColor("#B8B8B8"));
                tvTakeOrder.setVisibility(View.VISIBLE);
            }
            long countdown = entity.getCountdown();
            // A countdown of zero or less skips the timer and shows the overdue label.
            if (countdown <= 0) {
                llTime.setVisibility(View.GONE);
                tvOutTime.setVisibility(View.VISIBLE);
            } else {
                llTime.setVisibility(View.VISIBLE);
                tvOutTime.setVisibility(View.GONE);
                // The timer style is configured, the countdown is started, and then the end
                // listener is attached; when the countdown ends the timer row is swapped for the
                // overdue label.
                tvTime.setCountTime(countdown)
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
                        .startCountDown()
                        .setCountDownEndListener(new XfxCountDownView.CountDownEndListener() {
                            @Override
                            public void onCountDownEnd() {
                                // Guards against the callback firing after the bound views have
                                // been cleared.
                                if (llTime == null || tvOutTime == null) {
                                    return;
                                }
                                llTime.setVisibility(View.GONE);
                                tvOutTime.setVisibility(View.VISIBLE);
                            }
                        });
            }
        }
        tvShopName.setText(entity.getShopName());
        // The pickup-number label shows the order number.
        tvTodayNum.setText("取餐号:" + entity.getOrderNo());
        tvBoxFee.setText("¥" + String.format("%.2f", entity.getTotalBoxPrice()));
        // The pack-fee row is shown only for a non-zero fee; the box fee above is always shown,
        // even at 0.00.
        if (entity.getPackFee() != 0) {
            llPackFee.setVisibility(View.VISIBLE);
            tvPackFee.setText("¥" + String.format("%.2f", entity.getPackFee()));
        } else {
            llPackFee.setVisibility(View.GONE);
        }
        tvDiscountPrice.setText("-¥" + String.format("%.2f", entity.getCouponPrice()));
        tvPayPrice.setText("¥" + String.format("%.2f", entity.getPayment()));
        // Replaces the whole product list on every load.
        orderDetailAdapter.setList(entity.getItemList());
        // If the delivery mode is empty, the delivery and address block keeps whatever text it
        // already had.
        if (checkIsNotNull(entity.getDeliveryMode())) {
            // Only these two modes count as delivery; any other non-empty mode is shown as
            // self-pickup.
            if (entity.getDeliveryMode().equals("xfxDelivery") ||
                    entity.getDeliveryMode().equals("shopGive")) {
                llPeisongTime.setVisibility(View.VISIBLE);
                if (entity.isPreOrder()) {
                    tvPeisongTime.setText("预订单\n" + entity.getDeliveryTime());
                    tvArriveTime.setText("约" + entity.getRiderArrivedDate());
                } else {
                    tvPeisongTime.setText(entity.getDeliveryTime());
                    tvArriveTime.setText("约" + entity.getRiderArrivedDate());
                }
                // A null receiving address leaves the address text unchanged.
                if (entity.getReceAddr() != null) {
                    // The floor prefix is added only when both the floor name and the layer are
                    // present; otherwise only the location is shown above the contact line.
                    if (checkIsNotNull(entity.getReceAddr().getFloorName()) && checkIsNotNull(entity.getReceAddr().getFloorLayer())) {
                        tvAddress.setText(entity.getReceAddr().getFloorName() + entity.getReceAddr().getFloorLayer() + entity.getReceAddr().getLocation() + "\n"
                                + entity.getReceAddr().getContractor() + " " + entity.getReceAddr().getPhone());
                    } else {
                        tvAddress.setText(entity.getReceAddr().getLocation() + "\n"
                                + entity.getReceAddr().getContractor() + " " + entity.getReceAddr().getPhone());
                    }
                }
                if (entity.getDeliveryMode().equals("xfxDelivery")) {
                    tvDeliveryMode.setText("蜂侠配送");
                } else {
                    tvDeliveryMode.setText("商家配送");
                }
            } else {
                // Self-pickup changes the section titles, and nothing in this method sets them
                // back to the delivery titles.
                llPeisongTime.setVisibility(View.GONE);
                tvDeliveryModeTitle.setText("自提信息");
                tvDeliveryMode.setText("自提");
                tvArriveTimeTitle.setText("自提时间");
                tvAddressTitle.setText("自提信息");
                if (entity.getSelfTakeInfo() != null) {
                    if (entity.isPreOrder()) {
                        tvArriveTime.setText("预定单\n" + entity.getSelfTakeInfo().getTakeTime());
                    } else {
                        tvArriveTime.setText(entity.getSelfTakeInfo().getTakeTime());
                    }
                    // Without a table number the text starts with an empty line, followed by the
                    // name and phone.
                    tvAddress.setText((checkIsNotNull(entity.getSelfTakeInfo().getTableNum()) ? "餐桌号:" + entity.getSelfTakeInfo().getTableNum() : "") + "\n"
                            + entity.getSelfTakeInfo().getPersonName() + " " + entity.getSelfTakeInfo().getPhone());
                }
            }
        }
        tvOrderNo.setText(entity.getOrderNo() + "号单");
        tvCreateTime.setText(entity.getCreateDate());
        // The pay-time row appears only when a pay time is present.
        if (checkIsNotNull(entity.getPayTime())) {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(entity.getPayTime());
        } else {
            llPayTime.setVisibility(View.GONE);
        }
        // An unlisted pay type leaves the text unchanged, and a null pay type throws
        // NullPointerException on the String switch.
        switch (entity.getPayType()) {
            case "wx":
                tvPayMode.setText("微信支付");
                break;
            case "ali":
                tvPayMode.setText("支付宝支付");
                break;
            case "coin":
                tvPayMode.setText("余额支付");
                break;
        }
        if (checkIsNotNull(entity.getRemarks())) {
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(entity.getRemarks());
        } else {
            llNote.setVisibility(View.GONE);
        }
        // Both an empty value and "0" hide the row; for example "2" shows "2份".
        if (checkIsNotNull(entity.getTableware()) && !entity.getTableware().equals("0")) {
            llTableware.setVisibility(View.VISIBLE);
            tvTableware.setText(entity.getTableware() + "份");
        } else {
            llTableware.setVisibility(View.GONE);
        }
    }

    /**
     * The tv_robbing view is the "delivered to dorm" button; each action button asks for
     * confirmation in a popup first.
     */
    @OnClick({R.id.tv_transfer_order, R.id.tv_take_order, R.id.tv_shop_name, R.id.tv_robbing})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_name:
                // Guards against clicks before the detail has loaded or when the order has no
                // shop.
                if (mOrderDetailEntity != null && mOrderDetailEntity.getShop() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mOrderDetailEntity.getShop().getId());
                    gotoActivity(MerchantActivity.class, false, bundle);
                }
                break;
            case R.id.tv_robbing:
                XfxPopCommonDialog dialog = new XfxPopCommonDialog(this, "确认送到宿舍吗?");
                dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // The field is set before sending so orderManager knows which status
                        // succeeded.
                        orderStatus = "arrived";
                        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
                        objectLinkedHashMap.put("id", orderId);
                        objectLinkedHashMap.put("orderStatus", orderStatus);
                        orderPresenter.getOrderManagerApi(TaskFoodDetailActivity.this, objectLinkedHashMap);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                dialog.showPopupWindow();
                break;
            case R.id.tv_take_order:
                XfxPopCommonDialog pop = new XfxPopCommonDialog(this, "确认已取到餐？");
                pop.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // The pick-up body puts isTake = 1 in the e part and the order id in the v
                        // part.
                        RiderTakeFoodJsonEntity entity = new RiderTakeFoodJsonEntity();
                        RiderTakeFoodJsonEntity.EBean eBean = new RiderTakeFoodJsonEntity.EBean();
                        RiderTakeFoodJsonEntity.VBean vBean = new RiderTakeFoodJsonEntity.VBean();
                        eBean.setIsTake(1);
                        vBean.setId(orderId);
                        entity.setE(eBean);
                        entity.setV(vBean);
                        riderTakeFoodPresenter.riderTakeFoodApi(TaskFoodDetailActivity.this, entity);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                pop.showPopupWindow();
                break;
            case R.id.tv_transfer_order:
                XfxPopCommonDialog mPop = new XfxPopCommonDialog(this, "确认送到中转站吗？");
                mPop.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // Same request as the dorm case except for the status value, which
                        // orderManager uses to pick its message.
                        orderStatus = "transferred";
                        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
                        objectLinkedHashMap.put("id", orderId);
                        objectLinkedHashMap.put("orderStatus", orderStatus);
                        orderPresenter.getOrderManagerApi(TaskFoodDetailActivity.this, objectLinkedHashMap);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                mPop.showPopupWindow();
                break;
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The null check covers a call after the views are cleared; this ends the spinner for
        // every request, not just pull-to-refresh.
        if (smartRefresh != null)
            smartRefresh.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown view is torn down only if it was bound, after the base class has done its
        // own teardown.
        if (tvTime != null)
            tvTime.destoryCountDownView();
    }
}
