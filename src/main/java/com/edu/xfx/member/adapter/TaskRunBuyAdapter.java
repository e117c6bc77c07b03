/*
 * Binds each errand order into one rider list row: convert fills the title, type icon, prices,
 * demands, pay time and addresses from one RunBuyEntity.DataBean, then wires three tap targets.
 * The confirm and cancel buttons forward the row and its data to the one OnActionClickListener set
 * through setActionClickListener, and do nothing while none is set. Tapping the recipient phone
 * opens a contact dialog. Each of its two choices requests a runtime permission before it starts
 * either a call or an SMS screen for the recipient's phone.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.net.Uri;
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
import com.edu.xfx.member.views.XfxPopSelectContactDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class TaskRunBuyAdapter extends BaseQuickAdapter<RunBuyEntity.DataBean, BaseViewHolder> {

    /**
     * Read when a tap happens rather than when a row is bound, so a listener set after binding
     * still receives later taps.
     */
    public OnActionClickListener onActionClickListener;

    public TaskRunBuyAdapter(List<RunBuyEntity.DataBean> data) {
        super(R.layout.item_common_rider_run_buy_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunBuyEntity.DataBean runBuyEntity) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView imgType = helper.getView(R.id.img_type);
        TextView tvDistributionFee = helper.getView(R.id.tv_distribution_fee);
        LinearLayout llGoodPrice = helper.getView(R.id.ll_good_price);
        TextView tvGoodPrice = helper.getView(R.id.tv_good_price);
        TextView tvAppend = helper.getView(R.id.tv_append);
        TextView tvSubAppend = helper.getView(R.id.tv_subAppend);
        TextView tvPaidTime = helper.getView(R.id.tv_paid_time);
        TextView tvGetAddress = helper.getView(R.id.tv_get_address);
        TextView tvStudentName = helper.getView(R.id.tv_student_name);
        TextView tvStudentPhone = helper.getView(R.id.tv_student_phone);
        TextView tvStudentAddress = helper.getView(R.id.tv_student_address);
        SuperTextView tvCancel = helper.getView(R.id.tv_cancel);
        SuperTextView tvAction = helper.getView(R.id.tv_action);
        tvTitle.setText(runBuyEntity.getRemarks());

        // Only the exact value "agentBuy" gets the buy icon; any other service type gets the run
        // icon.
        if (runBuyEntity.getServiceType().equals("agentBuy")) {
            imgType.setImageResource(R.mipmap.icon_buy);
        } else {
            imgType.setImageResource(R.mipmap.icon_run);
        }

        // A goods price of exactly 0 hides the whole price row; any other value, negative
        // included, is shown with two decimals, e.g. 12.5 becomes "¥12.50".
        double goodPrice = runBuyEntity.getGoodsPrice();
        if (goodPrice != 0) {
            llGoodPrice.setVisibility(View.VISIBLE);
            tvGoodPrice.setText("¥" + String.format("%.2f", goodPrice));
        } else {
            llGoodPrice.setVisibility(View.GONE);
        }
        tvAppend.setText("需求:" + runBuyEntity.getDemand());
        tvSubAppend.setText("附加需求:" + runBuyEntity.getSubDemand());
        // The distribution fee shown here comes from subPrice and uses the same format, e.g. 3
        // becomes "¥3.00".
        tvDistributionFee.setText("¥" + String.format("%.2f", runBuyEntity.getSubPrice()));
        tvPaidTime.setText("支付时间:" + runBuyEntity.getPayTime());
        tvGetAddress.setText(runBuyEntity.getTakeAddr());


        // The action button reads "确认送达" and the cancel button is made visible on every bind, so
        // every row offers both actions.
        tvAction.setText("确认送达");
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    // getLayoutPosition is read at tap time, so the position passed is the row's
                    // place at that moment, not at bind time.
                    onActionClickListener.onActionClickListener(helper.getLayoutPosition(), runBuyEntity);
                }
            }
        });
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.onCancelClickListener(helper.getLayoutPosition(), runBuyEntity);
                }
            }
        });

        tvStudentName.setText(runBuyEntity.getReceAddr().getContractor());

        // Floor name and floor layer are put before the location only when checkIsNotNull accepts
        // both; if either fails, only the location is shown.
        if (XfxPhoneUtils.checkIsNotNull(runBuyEntity.getReceAddr().getFloorName()) && XfxPhoneUtils.checkIsNotNull(runBuyEntity.getReceAddr().getFloorLayer())) {
            tvStudentAddress.setText(runBuyEntity.getReceAddr().getFloorName() + runBuyEntity.getReceAddr().getFloorLayer() + runBuyEntity.getReceAddr().getLocation());
        } else {
            tvStudentAddress.setText(runBuyEntity.getReceAddr().getLocation());
        }

        // The phone view gets no text in this method and serves only as a tap target. Each tap
        // builds a new dialog whose callbacks capture this row's runBuyEntity.
        tvStudentPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XfxPopSelectContactDialog xfxPopSelectContactDialog = new XfxPopSelectContactDialog(getContext());
                xfxPopSelectContactDialog.setOnItemClicked(new XfxPopSelectContactDialog.OnItemClicked() {
                    @Override
                    public void myImage() {
                        // The myImage choice asks for CALL_PHONE, and the call is placed only from
                        // onGranted.
                        XXPermissions.with(getContext())
                                .permission("android.permission.CALL_PHONE")
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        Intent intent = new Intent();
                                        // ACTION_CALL dials the number at once without the dialer
                                        // screen, which is why the CALL_PHONE grant is requested
                                        // first.
                                        intent.setAction(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + runBuyEntity.getReceAddr().getPhone());
                                        intent.setData(data);
                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run when the
                                        // adapter's context is not an Activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getContext().startActivity(intent);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(getContext(), permissions);
                                        } else {
                                            // On an ordinary denial only a toast is shown, so the
                                            // next tap asks for the permission again.
                                            ToastUtils.show("获取权限失败");

                                        }

                                    }
                                });
                    }

                    @Override
                    public void recommendImg() {
                        // The recommendImg choice asks for SEND_SMS and, once it is granted, opens
                        // a messaging screen addressed through smsto: with the sms_des2 string
                        // filled in as the body.
                        XXPermissions.with(getContext())
                                .permission("android.permission.SEND_SMS")
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        Uri uri = Uri.parse("smsto:" + runBuyEntity.getReceAddr().getPhone());

                                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                        intent.putExtra("sms_body", getContext().getString(R.string.sms_des2));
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
    }

    /**
     * Callback for the two row buttons: onActionClickListener receives confirm taps and
     * onCancelClickListener receives cancel taps, each with the row position and its data bean.
     */
    public interface OnActionClickListener {
        void onActionClickListener(int position, RunBuyEntity.DataBean dataBean);

        void onCancelClickListener(int position, RunBuyEntity.DataBean dataBean);
    }

    /**
     * Replaces any earlier listener; passing null makes both buttons do nothing.
     */
    public void setActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

}
