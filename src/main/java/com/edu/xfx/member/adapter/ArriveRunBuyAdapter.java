/*
 * Binds rider order rows for buy-on-behalf and run-errand jobs. Each RunBuyEntity.DataBean fills
 * one item_common_rider_run_buy_order row with a type icon, prices, demands, the pickup address
 * and receiver details. Tapping the receiver phone opens a contact pop-up with two choices. Each
 * choice first asks for a runtime permission through XXPermissions, then either places a call or
 * opens an SMS composer for the receiver's phone. The cancel and action buttons of the row layout
 * stay hidden, so contacting the receiver is the only action a row offers.
 */
package com.edu.xfx.member.adapter;

import android.Manifest;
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

public class ArriveRunBuyAdapter extends BaseQuickAdapter<RunBuyEntity.DataBean, BaseViewHolder> {

    public ArriveRunBuyAdapter(List<RunBuyEntity.DataBean> data) {
        super(R.layout.item_common_rider_run_buy_order, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, RunBuyEntity.DataBean runBuyEntity ) {

        TextView tvTitle = helper.getView( R.id.tv_title );
        ImageView imgType = helper.getView( R.id.img_type );
        TextView tvDistributionFee = helper.getView( R.id.tv_distribution_fee );
        LinearLayout llGoodPrice = helper.getView( R.id.ll_good_price );
        TextView tvGoodPrice = helper.getView( R.id.tv_good_price );
        TextView tvAppend = helper.getView( R.id.tv_append );
        TextView tvSubAppend = helper.getView( R.id.tv_subAppend );
        TextView tvPaidTime = helper.getView( R.id.tv_paid_time );
        TextView tvGetAddress = helper.getView( R.id.tv_get_address );
        TextView tvStudentName = helper.getView( R.id.tv_student_name );
        TextView tvStudentPhone = helper.getView( R.id.tv_student_phone );
        TextView tvStudentAddress = helper.getView( R.id.tv_student_address );
        SuperTextView tvCancel = helper.getView( R.id.tv_cancel );
        SuperTextView tvAction = helper.getView( R.id.tv_action );

        tvTitle.setText( runBuyEntity.getRemarks() );
        // serviceType must be non-null here. Only the exact value "agentBuy" gets the buy icon;
        // any other value, including a different casing, falls to the run icon.
        if (runBuyEntity.getServiceType().equals( "agentBuy" )) {
            //代购
            imgType.setImageResource( R.mipmap.icon_buy );
        } else {
            //代送
            imgType.setImageResource( R.mipmap.icon_run );
        }

        //货品价格
        double goodsPrice = runBuyEntity.getGoodsPrice();
        // A goods price of exactly 0 means "no goods price" and hides the whole price row. Any
        // other value, negative included, is shown with two decimals, so 12.5 becomes "¥12.50".
        // The delivery fee below uses the same format but is always shown, so a fee of 0 reads
        // "¥0.00".
        if (goodsPrice != 0) {
            llGoodPrice.setVisibility( View.VISIBLE );
            tvGoodPrice.setText( "¥" + String.format( "%.2f", goodsPrice ) );
        } else {
            llGoodPrice.setVisibility( View.GONE );
        }
        //需求
        tvAppend.setText( "需求:" + runBuyEntity.getDemand() );
        //附加需求
        tvSubAppend.setText( "附加需求:" + runBuyEntity.getSubDemand() );
        //配送费
        tvDistributionFee.setText( "¥" + String.format( "%.2f", runBuyEntity.getSubPrice() ) );
        //取货地址
        tvGetAddress.setText( runBuyEntity.getTakeAddr() );
        //收货人名字
        tvStudentName.setText( runBuyEntity.getReceAddr().getContractor() );
        //收货人地址
        if (XfxPhoneUtils.checkIsNotNull( runBuyEntity.getReceAddr().getFloorName() ) && XfxPhoneUtils.checkIsNotNull( runBuyEntity.getReceAddr().getFloorLayer() )) {
            // The floor name and floor layer are put before the location only when both pass
            // checkIsNotNull, and they are joined with no separator. If either one fails, only the
            // location is shown.
            tvStudentAddress.setText( runBuyEntity.getReceAddr().getFloorName() + runBuyEntity.getReceAddr().getFloorLayer() + runBuyEntity.getReceAddr().getLocation() );
        } else {
            tvStudentAddress.setText( runBuyEntity.getReceAddr().getLocation() );
        }
        // Both buttons are hidden on every bind, so a recycled row never shows them in this list.
        tvCancel.setVisibility( View.GONE );
        tvAction.setVisibility( View.GONE );

        // The listener is replaced on each bind and captures this row's entity, so a recycled view
        // always contacts the receiver of the item it currently shows.
        tvStudentPhone.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // A new pop-up is built per tap. myImage is the call choice and recommendImg is
                // the SMS choice, and both read the receiver phone from the captured entity.
                XfxPopSelectContactDialog xfxPopSelectContactDialog = new XfxPopSelectContactDialog( getContext() );
                xfxPopSelectContactDialog.setOnItemClicked( new XfxPopSelectContactDialog.OnItemClicked() {
                    @Override
                    public void myImage() {
                        // CALL_PHONE is requested first because ACTION_CALL dials at once without
                        // a confirmation screen and needs that permission.
                        XXPermissions.with( getContext() )
                                .permission( Manifest.permission.CALL_PHONE )
                                .request( new OnPermissionCallback() {

                                    @Override
                                    public void onGranted( List<String> permissions, boolean all ) {
                                        Intent intent = new Intent();
                                        intent.setAction( Intent.ACTION_CALL );
                                        intent.setData( Uri.parse( "tel:" + runBuyEntity.getReceAddr().getPhone() ) );
                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the
                                        // adapter's context is not an Activity.
                                        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                                        getContext().startActivity( intent );
                                    }

                                    @Override
                                    public void onDenied( List<String> permissions, boolean never ) {
                                        // never is true when the user has blocked further prompts.
                                        // In that case the user is sent to the app's system
                                        // permission page instead of being asked again.
                                        if (never) {
                                            ToastUtils.show( "被永久拒绝授权，请手动授予权限" );
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity( getContext(), permissions );
                                        } else {
                                            ToastUtils.show( "获取权限失败" );
                                        }
                                    }
                                } );
                    }

                    @Override
                    public void recommendImg() {
                        // SEND_SMS is requested before the composer opens. Denial is handled the
                        // same way as for the call choice.
                        XXPermissions.with( getContext() )
                                .permission( Manifest.permission.SEND_SMS )
                                .request( new OnPermissionCallback() {

                                    @Override
                                    public void onGranted( List<String> permissions, boolean all ) {
                                        // The smsto: URI addresses the receiver's phone, and the
                                        // sms_des2 string resource prefills the body.
                                        // ACTION_SENDTO only opens the messaging app, where the
                                        // user sends the message.
                                        Uri uri = Uri.parse( "smsto:" + runBuyEntity.getReceAddr().getPhone() );
                                        Intent intent = new Intent( Intent.ACTION_SENDTO, uri );
                                        intent.putExtra( "sms_body", getContext().getString( R.string.sms_des2 ) );
                                        getContext().startActivity( intent );
                                    }

                                    @Override
                                    public void onDenied( List<String> permissions, boolean never ) {
                                        if (never) {
                                            ToastUtils.show( "被永久拒绝授权，请手动授予权限" );
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity( getContext(), permissions );
                                        } else {
                                            ToastUtils.show( "获取权限失败" );
                                        }
                                    }
                                } );
                    }
                } );
                // The pop-up is shown only after its callbacks are set, so a choice made at once
                // is still handled.
                xfxPopSelectContactDialog.showPopupWindow();
            }
        } );
    }
}
