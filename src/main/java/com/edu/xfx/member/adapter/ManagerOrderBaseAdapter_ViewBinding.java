/*
 * Attaches the 28 views of one order item layout to the matching fields of a
 * ManagerOrderBaseAdapter, then detaches them again. The constructor looks up each view by id
 * inside the item's root view and assigns it to the adapter field of the same name. unbind sets
 * those same fields back to null. The adapter can read these fields only after the constructor has
 * run. Each binding instance can be unbound only once.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxCountDownView;
import com.edu.xfx.member.views.XfxCountDownView2;

public class ManagerOrderBaseAdapter_ViewBinding implements Unbinder {
    /**
     * The adapter whose fields this binding fills; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private ManagerOrderBaseAdapter target;

    /**
     * source is the item's root view, and every lookup searches only its subtree. If an id is
     * missing, or its view is not of the requested class, Butter Knife's lookup throws
     * IllegalStateException and uses the quoted field description in the message, so the layout
     * and the adapter's field types must agree.
     */
    public ManagerOrderBaseAdapter_ViewBinding(ManagerOrderBaseAdapter target, View source) {
        this.target = target;

        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvSpellRice = Utils.findRequiredViewAsType(source, R.id.tv_spell_rice, "field 'tvSpellRice'", TextView.class);
        target.imgOrderType = Utils.findRequiredViewAsType(source, R.id.img_order_type, "field 'imgOrderType'", ImageView.class);
        target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
        target.tvDistributionFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee_title, "field 'tvDistributionFeeTitle'", TextView.class);
        target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
        target.tvBuTieDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_butie_delivery_price, "field 'tvBuTieDistributionFee'", TextView.class);
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvStudentPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_phone, "field 'tvStudentPhone'", TextView.class);
        target.tvStudentAddress = Utils.findRequiredViewAsType(source, R.id.tv_student_address, "field 'tvStudentAddress'", TextView.class);
        target.llRider = Utils.findRequiredViewAsType(source, R.id.ll_rider, "field 'llRider'", LinearLayout.class);
        target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
        target.tvRiderPhone = Utils.findRequiredViewAsType(source, R.id.tv_rider_phone, "field 'tvRiderPhone'", TextView.class);
        target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
        target.tvPeiSongTime = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time, "field 'tvPeiSongTime'", TextView.class);
        target.llDengTime = Utils.findRequiredViewAsType(source, R.id.ll_deng_time, "field 'llDengTime'", LinearLayout.class);
        // The two countdown fields use different custom classes, XfxCountDownView2 here and
        // XfxCountDownView below, so each id must be declared in the layout with its own class or
        // the type check fails.
        target.tvDengTime = Utils.findRequiredViewAsType(source, R.id.tv_deng_time, "field 'tvDengTime'", XfxCountDownView2.class);
        target.llDaoJiShiTime = Utils.findRequiredViewAsType(source, R.id.ll_daojishitime, "field 'llDaoJiShiTime'", LinearLayout.class);
        target.tvDaoJiShiTime = Utils.findRequiredViewAsType(source, R.id.tv_daojishitime, "field 'tvDaoJiShiTime'", XfxCountDownView.class);
        target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
        target.llBtnBottom = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom, "field 'llBtnBottom'", LinearLayout.class);
        // btn1 and btn2 are typed as SuperTextView from the coorchice library, so the layout must
        // use that class for both ids.
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", SuperTextView.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        // Keeps a local reference because this.target is cleared on the next line, before the
        // adapter's fields are reset through it.
        ManagerOrderBaseAdapter target = this.target;
        // A second unbind on the same instance fails here and touches no fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared below, so the adapter no longer holds
        // any view from this item after unbinding.
        target.tvOrderStatus = null;
        target.tvSpellRice = null;
        target.imgOrderType = null;
        target.tvTodayNum = null;
        target.tvDistributionFeeTitle = null;
        target.tvDistributionFee = null;
        target.tvBuTieDistributionFee = null;
        target.llNote = null;
        target.tvNote = null;
        target.tvShopName = null;
        target.tvShopPhone = null;
        target.tvShopAddress = null;
        target.tvStudentName = null;
        target.tvStudentPhone = null;
        target.tvStudentAddress = null;
        target.llRider = null;
        target.tvRiderName = null;
        target.tvRiderPhone = null;
        target.tvPaidTime = null;
        target.tvPeiSongTime = null;
        target.llDengTime = null;
        target.tvDengTime = null;
        target.llDaoJiShiTime = null;
        target.tvDaoJiShiTime = null;
        target.tvOutTime = null;
        target.llBtnBottom = null;
        target.btn1 = null;
        target.btn2 = null;
    }
}
