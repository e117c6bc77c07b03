/*
 * Fills each row of a list of errand orders with the order text, a service icon, addresses, prices
 * and a set of visible controls driven by status. convert first hides the cancel-reason line and
 * fills the fixed fields. It then switches on the task status string to set the status label, the
 * left and right button captions, and whether the bottom bar and rider panel show. Button taps are
 * forwarded to an OnActionOnClickListener with the row position, the order and the button's
 * current caption. A tap on the rider panel starts a phone call to the rider.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.RunBuyEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class MyReleaseRunBuyAdapter extends BaseQuickAdapter<RunBuyEntity.DataBean, BaseViewHolder> {

    /**
     * Public and also settable through the setter; each tap reads it fresh, so it may be assigned
     * after rows are bound.
     */
    public OnActionOnClickListener onActionOnClickListener;

    public MyReleaseRunBuyAdapter(List<RunBuyEntity.DataBean> data) {
        super(R.layout.item_my_run_buy, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RunBuyEntity.DataBean runBuyEntity) {
        TextView tvContent, tvStatus, tvAppend, tvSubDemand, tvPickAddress, tvReceAddress;
        TextView tvCancelReason, tvOtherMoney, tvBuyPrice, tvTotalPrice, tvRiderStatus, tvRiderReceiverStatus;
        ImageView imgType;
        LinearLayout llBuyPrice, llBottom, llRider;
        final SuperTextView tvLeft, tvRightButton;

        tvContent = helper.getView(R.id.tv_content);
        imgType = helper.getView(R.id.img_type);
        tvStatus = helper.getView(R.id.tv_status);

        tvAppend = helper.getView(R.id.tv_append);
        tvSubDemand = helper.getView(R.id.tv_sub_demand);
        tvPickAddress = helper.getView(R.id.tv_pick_address);
        tvReceAddress = helper.getView(R.id.tv_rece_address);

        tvCancelReason = helper.getView(R.id.tv_cancel_reason);
        // Rows are recycled, so the cancel reason is hidden first. Only the riderCancel and cancel
        // branches show it again, and only when a reason is present.
        tvCancelReason.setVisibility(View.GONE);

        tvOtherMoney = helper.getView(R.id.tv_other_money);
        tvBuyPrice = helper.getView(R.id.tv_buy_price);
        llBuyPrice = helper.getView(R.id.ll_buy_price);
        tvTotalPrice = helper.getView(R.id.tv_total_price);

        tvLeft = helper.getView(R.id.tv_left);
        tvRightButton = helper.getView(R.id.tv_right);
        llBottom = helper.getView(R.id.ll_bottom);

        llRider = helper.getView(R.id.ll_rider);
        tvRiderStatus = helper.getView(R.id.tv_rider_status);
        tvRiderReceiverStatus = helper.getView(R.id.tv_rider_receiver_status);

        tvContent.setText(runBuyEntity.getRemarks());
        // Switching on a String requires a non-null value, so the task status must be present.
        String status = runBuyEntity.getTaskStatus();

        // Any serviceType other than agentBuy gets the run icon. equals is called on it, so it
        // must be non-null.
        if (runBuyEntity.getServiceType().equals("agentBuy")) {
            imgType.setImageResource(R.mipmap.icon_buy);
        } else {
            imgType.setImageResource(R.mipmap.icon_run);
        }

        // A non-zero goods price marks a purchase: the first address is labelled as the shopping
        // address and the price row is shown. A price of exactly 0 is labelled as a pickup address
        // and hides that row.
        double buyPrice = runBuyEntity.getGoodsPrice();
        if (buyPrice != 0) {
            tvPickAddress.setText("购物地址: " + runBuyEntity.getTakeAddr());
            llBuyPrice.setVisibility(View.VISIBLE);
            tvBuyPrice.setText("¥" + buyPrice);
        } else {
            tvPickAddress.setText("取货地址: " + runBuyEntity.getTakeAddr());
            llBuyPrice.setVisibility(View.GONE);
        }

        // Floor name and floor layer are prepended to the location only when both pass
        // checkIsNotNull; otherwise just the location shows. getReceAddr is dereferenced
        // unchecked, so it must be present.
        if (XfxPhoneUtils.checkIsNotNull(runBuyEntity.getReceAddr().getFloorName()) && XfxPhoneUtils.checkIsNotNull(runBuyEntity.getReceAddr().getFloorLayer())) {
            tvReceAddress.setText("送达地址: " + runBuyEntity.getReceAddr().getFloorName() + runBuyEntity.getReceAddr().getFloorLayer() + runBuyEntity.getReceAddr().getLocation());
        } else {
            tvReceAddress.setText("送达地址: " + runBuyEntity.getReceAddr().getLocation());
        }

        tvAppend.setText("需求:" + runBuyEntity.getDemand());
        tvSubDemand.setText("附加需求:" + runBuyEntity.getSubDemand());
        tvOtherMoney.setText("¥" + runBuyEntity.getSubPrice());
        // The total is the extra fee plus the goods price. For example, a sub price of 5 and a
        // goods price of 12.5 show ¥17.5; with no goods price the total equals the extra fee.
        tvTotalPrice.setText("¥" + (runBuyEntity.getSubPrice() + buyPrice));

        // Each case sets the visibility of both buttons, the bottom bar and the rider panel,
        // because rows are recycled. A status matching no case leaves the status label and those
        // views as a previously bound row set them.
        switch (status) {
            // Awaiting payment: both buttons show, the left captioned to cancel and the right to
            // pay.
            case "init":
                tvStatus.setText("待付款");
                tvLeft.setText("取消订单");
                tvRightButton.setText("立即支付");

                tvLeft.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                llRider.setVisibility(View.GONE);
                break;
            // Paid but not yet accepted: only the left button shows, captioned to request a
            // refund.
            case "paid":
                tvStatus.setText("待接单");
                tvLeft.setText("申请退款");

                tvLeft.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                llRider.setVisibility(View.GONE);
                break;
            // Accepted by a rider: the bottom bar is hidden. The rider panel appears only when
            // rider info exists and its phone passes checkIsNotNull.
            case "grabbed":
                tvStatus.setText("已接单");
                tvLeft.setVisibility(View.GONE);
                tvRightButton.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                if (runBuyEntity.getRiderInfo() != null) {
                    if (XfxPhoneUtils.checkIsNotNull(runBuyEntity.getRiderInfo().getPhone())) {
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已接单");
                        tvRiderReceiverStatus.setText("开始为您配送，蜂侠:" + runBuyEntity.getRiderInfo().getName());
                    } else {
                        llRider.setVisibility(View.GONE);
                    }
                } else {
                    llRider.setVisibility(View.GONE);
                }
                break;
            // Delivered: the left button offers deletion, and the rider panel uses the same
            // rider-info and phone test as the accepted case, with delivered wording.
            case "arrived":
                tvStatus.setText("已送达");
                tvLeft.setText("删除订单");

                tvLeft.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);

                if (runBuyEntity.getRiderInfo() != null) {
                    if (XfxPhoneUtils.checkIsNotNull(runBuyEntity.getRiderInfo().getPhone())) {
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已送达");
                        tvRiderReceiverStatus.setText("已完成送达，蜂侠:" + runBuyEntity.getRiderInfo().getName());
                    } else {
                        llRider.setVisibility(View.GONE);
                    }
                } else {
                    llRider.setVisibility(View.GONE);
                }
                break;
            // Rider cancelled: the left button offers a refund, the rider panel uses the same
            // test, and the rider's cancel reason is shown when present.
            case "riderCancel":
                tvStatus.setText("蜂侠已取消");
                tvLeft.setText("申请退款");

                tvLeft.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);

                if (runBuyEntity.getRiderInfo() != null) {
                    if (XfxPhoneUtils.checkIsNotNull(runBuyEntity.getRiderInfo().getPhone())) {
                        llRider.setVisibility(View.VISIBLE);
                        tvRiderStatus.setText("蜂侠已取消");
                        tvRiderReceiverStatus.setText("已取消，蜂侠:" + runBuyEntity.getRiderInfo().getName());
                    } else {
                        llRider.setVisibility(View.GONE);
                    }
                } else {
                    llRider.setVisibility(View.GONE);
                }

                if (XfxPhoneUtils.checkIsNotNull(runBuyEntity.getRiderCancelReason())) {
                    tvCancelReason.setText("取消原因:" + runBuyEntity.getRiderCancelReason());
                    tvCancelReason.setVisibility(View.VISIBLE);
                }
                break;
            // Cancelled: deletion is offered, the rider panel is hidden, and the order's own
            // cancel reason is shown when present, rather than the rider's.
            case "cancel":
                tvStatus.setText("已取消");
                tvLeft.setText("删除订单");

                tvLeft.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                llRider.setVisibility(View.GONE);

                if (XfxPhoneUtils.checkIsNotNull(runBuyEntity.getCancelReason())) {
                    tvCancelReason.setText("取消原因:" + runBuyEntity.getCancelReason());
                    tvCancelReason.setVisibility(View.VISIBLE);
                }
                break;
            // Refund completed: only deletion is offered, and no rider panel or reason is shown.
            case "refundCancel":
                tvStatus.setText("退款成功");
                tvLeft.setText("删除订单");

                tvLeft.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                llRider.setVisibility(View.GONE);
                break;
        }

        // Listeners are rebuilt on every bind so each captures this row's order. The caption is
        // read at tap time, letting the receiver tell cancel from refund on the same left button.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionOnClickListener != null) {
                    // getLayoutPosition is read when tapped, so it reflects the row's position at
                    // that moment, not at bind time.
                    onActionOnClickListener.leftClick(helper.getLayoutPosition(), runBuyEntity, tvLeft.getText().toString());
                }
            }
        });

        tvRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionOnClickListener != null) {
                    onActionOnClickListener.rightClick(helper.getLayoutPosition(), runBuyEntity, tvRightButton.getText().toString());
                }
            }
        });

        // A GONE view cannot be tapped, so this handler runs only in rows where rider info and its
        // phone passed the checks above.
        llRider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XfxPhoneUtils.callPhone(getContext(), runBuyEntity.getRiderInfo().getPhone(), "确定致电蜂侠骑士?");
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null makes both buttons do
     * nothing.
     */
    public void setOnActionOnClickListener(OnActionOnClickListener onActionOnClickListener) {
        this.onActionOnClickListener = onActionOnClickListener;
    }

    /**
     * Receives the row position, the order and the tapped button's caption: leftClick for the left
     * button, rightClick for the right.
     */
    public interface OnActionOnClickListener {
        void leftClick(int i, RunBuyEntity.DataBean o, String tag);

        void rightClick(int i, RunBuyEntity.DataBean o, String tag);
    }


}
