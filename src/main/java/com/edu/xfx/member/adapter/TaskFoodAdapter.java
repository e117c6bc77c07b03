/*
 * Binds each pending-delivery order into a rider card and wires its buttons. Each card shows the
 * pickup number, payment and delivery times, the note, a countdown or overdue label, shop and
 * recipient details, the pickup state, and a fee breakdown that depends on the order status. The
 * take, transfer and deliver buttons forward the row's current layout position and the bound order
 * to one OnRobbingClickListener, and do nothing while it is null. Phone taps are handled here
 * instead: the shop number goes through XfxPhoneUtils.callPhone, and the recipient number goes
 * through a popup offering a call or an SMS, each behind a runtime permission request. Because
 * rows are recycled, every branch sets every affected view's visibility on each bind.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.views.XfxCountDownView;
import com.edu.xfx.member.views.XfxPopSelectContactDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class TaskFoodAdapter extends BaseQuickAdapter<BaseOrderEntity.DataBean, BaseViewHolder> {
    /**
     * Receiver for the three action buttons. It is read at click time, so setting it after binding
     * still takes effect.
     */
    public OnRobbingClickListener onRobbingClickListener;

    public TaskFoodAdapter(List<BaseOrderEntity.DataBean> data) {
        super(R.layout.item_common_rider_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseOrderEntity.DataBean _orderEntity) {
        // The countdown callback and all click listeners capture this reference. The tag
        // comparison in the countdown callback also depends on this exact object identity.
        final BaseOrderEntity.DataBean orderEntity = _orderEntity;
        TextView tv_order_number = holder.getView(R.id.tv_order_number);
        TextView tv_today_num = holder.getView(R.id.tv_today_num);
        SuperTextView tv_take_food = holder.getView(R.id.tv_take_food);
        LinearLayout ll_all_fee = holder.getView(R.id.ll_all_fee);
        TextView tv_distribution_fee = holder.getView(R.id.tv_distribution_fee);
        TextView tv_butie_delivery_price = holder.getView(R.id.tv_butie_delivery_price);
        LinearLayout ll_transfer_fee = holder.getView(R.id.ll_transfer_fee);
        TextView tv_transfer_fee = holder.getView(R.id.tv_transfer_fee);
        TextView tv_paid_time = holder.getView(R.id.tv_paid_time);
        TextView tv_peisong_time = holder.getView(R.id.tv_peisong_time);
        LinearLayout ll_note = holder.getView(R.id.ll_note);
        TextView tv_note = holder.getView(R.id.tv_note);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_shop_phone = holder.getView(R.id.tv_shop_phone);
        TextView tv_shop_address = holder.getView(R.id.tv_shop_address);
        TextView tv_student_name = holder.getView(R.id.tv_student_name);
        TextView tv_student_phone = holder.getView(R.id.tv_student_phone);
        TextView tv_student_address = holder.getView(R.id.tv_student_address);
        SuperTextView tv_take_order = holder.getView(R.id.tv_take_order);
        SuperTextView tv_transfer_order = holder.getView(R.id.tv_transfer_order);
        SuperTextView tv_robbing = holder.getView(R.id.tv_robbing);
        TextView tv_out_time = holder.getView(R.id.tv_out_time);
        LinearLayout ll_time = holder.getView(R.id.ll_time);
        XfxCountDownView tv_time = holder.getView(R.id.tv_time);
        tv_order_number.setText("待送达");
        tv_today_num.setText("取餐号:" + orderEntity.getOrderNo());
        tv_paid_time.setText("支付时间:" + orderEntity.getPayTime());
        // Rows with an empty remark hide the whole note block, not just its text.
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getRemarks())) {
            ll_note.setVisibility(View.VISIBLE);
            tv_note.setText(orderEntity.getRemarks());
        } else {
            ll_note.setVisibility(View.GONE);
        }
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getDeliveryTime())) {
            tv_peisong_time.setVisibility(View.VISIBLE);
            // A pre-order appends a booking marker to the delivery time. Without a delivery time,
            // the line is hidden entirely.
            if (orderEntity.isPreOrder()) {
                tv_peisong_time.setText("配送时间:" + orderEntity.getDeliveryTime() + "(预订单)");
            } else {
                tv_peisong_time.setText("配送时间:" + orderEntity.getDeliveryTime());
            }
        } else {
            tv_peisong_time.setVisibility(View.GONE);
        }
        // Tags the timer view with the order before the countdown starts. If the row is later
        // rebound to another order, the tag is replaced, and an earlier countdown's end callback
        // fails the identity check and leaves the new row untouched.
        tv_time.setTag(R.id.tv_time, orderEntity);
        // Within the work range, the server-supplied countdown decides between a running timer and
        // the overdue label. Outside it, the rider arrival time is compared with the clock
        // instead.
        if (orderEntity.isWorkRange()) {
            long countdown = orderEntity.getCountdown();
            // Only a positive countdown starts the timer. Zero or a negative value falls to the
            // overdue label right away.
            if (countdown > 0) {
                ll_time.setVisibility(View.VISIBLE);
                tv_out_time.setVisibility(View.GONE);
                // The minute and second cells share the same background, padding, white text and
                // 12 size. The colon between them is styled separately.
                tv_time.setCountTime(countdown).setMinuteTvBackgroundRes(R.drawable.shape_countdow_bg)
                        .setMinuteTvPadding(10, 4, 10, 4).setMinuteTvTextColorHex("#ffffff")
                        .setHourTvGravity(XfxCountDownView.CountDownViewGravity.GRAVITY_CENTER).setMinuteTvTextSize(12)
                        .setMinuteColonTvSize(12, 0).setMinuteColonTvTextColorHex("#FF4040").setMinuteColonTvTextSize(12)
                        .setSecondTvBackgroundRes(R.drawable.shape_countdow_bg).setSecondTvPadding(10, 4, 10, 4).setSecondTvTextColorHex("#ffffff")
                        .setHourTvGravity(XfxCountDownView.CountDownViewGravity.GRAVITY_CENTER).setSecondTvTextSize(12).startCountDown()
                        .setCountDownEndListener(new XfxCountDownView.CountDownEndListener() {
                            @Override
                            public void onCountDownEnd() {
                                // The row's views, and that the row still holds this order, are
                                // checked before swapping the timer for the overdue label when the timer ends.
                                if (ll_time != null && tv_out_time != null && getContext() != null
                                        && tv_time.getTag(R.id.tv_time) == orderEntity) {
                                    ll_time.setVisibility(View.GONE);
                                    tv_out_time.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            } else {
                if (ll_time != null && tv_out_time != null && getContext() != null) {
                    ll_time.setVisibility(View.GONE);
                    tv_out_time.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (XfxPhoneUtils.checkIsNotNull(orderEntity.getRiderArrivedDate())) {
                // Parses the arrival date with the pattern "yyyy-MM-dd HH:mm:ss" and compares it
                // in epoch milliseconds. A later current time shows the overdue label, and an
                // earlier one hides both the timer and the label.
                if (System.currentTimeMillis() > XfxTimeUtils.getTimeStamp(orderEntity.getRiderArrivedDate(), "yyyy-MM-dd HH:mm:ss")) { //如果当前时间超过了骑手到店时间，则显示骑手逾期
                    ll_time.setVisibility(View.GONE);
                    tv_out_time.setVisibility(View.VISIBLE);
                } else {
                    ll_time.setVisibility(View.GONE);
                    tv_out_time.setVisibility(View.GONE);
                }
            } else {
                ll_time.setVisibility(View.GONE);
                tv_out_time.setVisibility(View.GONE);
            }
        }
        // The shop and the receiving address must be non-null here, since their fields are read
        // without checks.
        tv_shop_name.setText(orderEntity.getShop().getName());
        tv_shop_address.setText(orderEntity.getShop().getLocation());
        String sex = orderEntity.getReceAddr().getSex();
        if (XfxPhoneUtils.checkIsNotNull(sex)) {
            // A sex value of "1" appends the male-student suffix. Any other non-empty value
            // appends the female one.
            tv_student_name.setText(orderEntity.getReceAddr().getContractor() + "(" + (sex.equals("1") ? "男同学)" : "女同学)"));
        } else {
            tv_student_name.setText(orderEntity.getReceAddr().getContractor());
        }
        // The floor name and floor layer are prepended only when both are present. For example,
        // name "A", layer "3" and location "101" show "A3101". If either is missing, only the
        // location is shown.
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getReceAddr().getFloorName())
                && XfxPhoneUtils.checkIsNotNull(orderEntity.getReceAddr().getFloorLayer())) {
            tv_student_address.setText(orderEntity.getReceAddr().getFloorName()
                    + orderEntity.getReceAddr().getFloorLayer() + orderEntity.getReceAddr().getLocation());
        } else {
            tv_student_address.setText(orderEntity.getReceAddr().getLocation());
        }
        tv_take_order.setText("确认取餐");
        tv_take_food.setVisibility(View.VISIBLE);
        // The pickup badge is always visible. A taken order turns it red and hides the
        // confirm-pickup button, while an untaken one shows it grey with the button visible.
        if (orderEntity.isTake()) {
            tv_take_food.setText("已取餐");
            tv_take_food.setSolid(Color.parseColor("#FF4040"));
            tv_take_order.setVisibility(View.GONE);
        } else {
            tv_take_food.setText("未取餐");
            tv_take_food.setSolid(Color.parseColor("#B8B8B8"));
            tv_take_order.setVisibility(View.VISIBLE);
        }
        tv_transfer_order.setText("送到中转站");
        String orderStatus = orderEntity.getOrderStatus();
        double transferFee = orderEntity.getTransferFee();
        // A switch on a String throws NullPointerException when the value is null, so the order
        // status must be non-null.
        switch (orderStatus) {
            //已生成中转单
            case "transferGrab":
                tv_transfer_order.setVisibility(View.GONE);
                ll_transfer_fee.setVisibility(View.GONE);
                // Once a transfer order exists, the transfer fee is deducted from the shown fee
                // and the transfer controls are hidden. For example, express 5, subsidy 1 and
                // transfer 2 show "¥4.00".
                tv_distribution_fee.setText("¥" + String.format("%.2f", orderEntity.getExpressFee() + orderEntity.getRiderSubsidy() - orderEntity.getTransferFee()));
                tv_butie_delivery_price.setVisibility(View.GONE);
                break;
            //未生成中转单
            default:
                //一、如果有补贴，则显示应收费用*x元平台补贴，并在应收费用上加上这x元.
                if (orderEntity.getRiderSubsidy() > 0) {
                    tv_distribution_fee.setText("¥" + String.format("%.2f", orderEntity.getExpressFee() + orderEntity.getRiderSubsidy()));
                    tv_butie_delivery_price.setVisibility(View.VISIBLE);
                    tv_butie_delivery_price.setText("(含" + orderEntity.getRiderSubsidy() + "元平台补贴)");
                } else {
                    //二、如果是倒贴，则不显示补贴
                    if (orderEntity.getRiderSubsidy() < 0) {
                        tv_butie_delivery_price.setVisibility(View.GONE);
                        //如果有倒贴则计算倒贴的费用
                        tv_distribution_fee.setText("¥" + String.format("%.2f", orderEntity.getExpressFee() + orderEntity.getRiderSubsidy()));
                    } else {
                        tv_butie_delivery_price.setVisibility(View.GONE);
                        tv_distribution_fee.setText("¥" + String.format("%.2f", orderEntity.getExpressFee()));
                    }
                }
                // Only an exactly zero transfer fee hides the transfer button and fee. Any other
                // value, negative included, shows both with two decimals.
                if (transferFee == 0) {
                    tv_transfer_order.setVisibility(View.GONE);
                    ll_transfer_fee.setVisibility(View.GONE);
                } else {
                    tv_transfer_order.setVisibility(View.VISIBLE);
                    ll_transfer_fee.setVisibility(View.VISIBLE);
                    tv_transfer_fee.setText("¥" + String.format("%.2f", transferFee));
                }
                break;
        }
        tv_robbing.setText("送到宿舍");
        //拨打商家电话
        tv_shop_phone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                XfxPhoneUtils.callPhone(getContext(), orderEntity.getShop().getPhone(),
                        "确定致电商家?");
            }
        });
        //拨打用户电话
        tv_student_phone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new popup is built per tap. Its two callbacks are calling the recipient and
                // texting them.
                XfxPopSelectContactDialog xfxPopSelectContactDialog = new XfxPopSelectContactDialog(getContext());
                xfxPopSelectContactDialog.setOnItemClicked(new XfxPopSelectContactDialog.OnItemClicked() {
                    @Override
                    public void myImage() {
                        //拨打电话权限
                        XXPermissions.with(getContext()).permission(Permission.CALL_PHONE).request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // ACTION_CALL dials directly, without the dialer confirmation,
                                // which is why CALL_PHONE must be granted first.
                                // FLAG_ACTIVITY_NEW_TASK lets the start work when the adapter
                                // context is not an Activity.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + orderEntity.getReceAddr().getPhone()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When the permission is permanently denied, a toast is shown and
                                // the app settings page is opened. An ordinary denial only shows a
                                // toast.
                                if (never) {
                                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(getContext(), permissions);
                                } else {
                                    ToastUtils.show("获取权限失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void recommendImg() {
                        XXPermissions.with(getContext()).permission(Permission.SEND_SMS).request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The smsto URI opens an SMS composer addressed to the recipient,
                                // with the body prefilled from a string resource.
                                Uri smsToUri = Uri.parse("smsto:" + orderEntity.getReceAddr().getPhone());
                                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                                intent.putExtra("sms_body", getContext().getString(R.string.sms_des));//预先设置的短信内容
                                getContext().startActivity(intent);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(getContext(), permissions);
                                } else {
                                    ToastUtils.show("获取权限失败");
                                }
                            }
                        });
                    }
                });
                xfxPopSelectContactDialog.showPopupWindow();
            }
        });

        // getLayoutPosition is read at click time, so the reported index reflects the row's
        // current place even if items moved after binding.
        tv_take_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRobbingClickListener != null) {
                    onRobbingClickListener.setTakeClickListener(holder.getLayoutPosition(), orderEntity);
                }
            }
        });
        tv_transfer_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRobbingClickListener != null) {
                    onRobbingClickListener.setTransferClickListener(holder.getLayoutPosition(), orderEntity);
                }
            }
        });
        tv_robbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRobbingClickListener != null) {
                    onRobbingClickListener.setRobbingClickListener(holder.getLayoutPosition(), orderEntity);
                }
            }
        });
    }

    public void setOnRobbingClickListener(OnRobbingClickListener onRobbingClickListener) {
        this.onRobbingClickListener = onRobbingClickListener;
    }

    /**
     * Three callbacks, one per card action: deliver to the dorm, confirm pickup, and send to the
     * transfer station. Each receives the row position and the bound order.
     */
    public interface OnRobbingClickListener {
        void setRobbingClickListener(int position, BaseOrderEntity.DataBean entity);

        void setTakeClickListener(int position, BaseOrderEntity.DataBean entity);

        void setTransferClickListener(int position, BaseOrderEntity.DataBean entity);
    }
}
