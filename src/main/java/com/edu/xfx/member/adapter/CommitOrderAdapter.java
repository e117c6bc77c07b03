/*
 * Builds one confirm-order card per shop from a pre-order preview. Each card shows the shop name,
 * a nested goods list, box, pack and delivery fees, coupon availability, discount, amount to pay,
 * note and tableware count. The adapter-wide take-self flag, set through setTakeSelf, changes both
 * the pay amount and whether the delivery row shows, and it is read only when a row is converted.
 * Taps on the coupon, note and tableware rows are forwarded, with the row position and entity, to
 * the listener set through setOnActionOnClickListener.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class CommitOrderAdapter extends BaseQuickAdapter<PreShowOrderEntity, BaseViewHolder> {
    /**
     * Receives row taps; while it is null, taps are ignored.
     */
    public OnActionOnClickListener onActionOnClickListener;
    /**
     * Shared by every row. Rows already on screen keep their old amounts and delivery visibility
     * until they are bound again.
     */
    private boolean isTakeSelf;

    public CommitOrderAdapter(List<PreShowOrderEntity> list) {
        super(R.layout.item_commit_order, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreShowOrderEntity preShowOrderEntity) {

        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        TextView tvBoxFee = helper.getView(R.id.tv_box_fee);
        TextView tvPackFee = helper.getView(R.id.tv_pack_fee);
        LinearLayout llPackFree = helper.getView(R.id.ll_pack_free);
        TextView tvDeliveryFree = helper.getView(R.id.tv_delivery_free);
        LinearLayout llDelivery = helper.getView(R.id.ll_delivery);
        SuperTextView tvCoupons = helper.getView(R.id.tv_coupons);
        ImageView imgCouponsRight = helper.getView(R.id.img_coupons_right);
        LinearLayout llCoupons = helper.getView(R.id.ll_coupons);
        TextView tvDiscountPrice1 = helper.getView(R.id.tv_discount_price1);
        TextView tvPayMoney1 = helper.getView(R.id.tv_pay_money1);
        TextView tvNote = helper.getView(R.id.tv_note);
        LinearLayout llNote = helper.getView(R.id.ll_note);
        TextView tvTablewareNum = helper.getView(R.id.tv_tableware_num);
        LinearLayout llTableware = helper.getView(R.id.ll_tableware);


        tvShopName.setText(preShowOrderEntity.getShopName());
        // Amounts are shown with two decimals, so 3.5 becomes "¥3.50". String.format follows the
        // default locale.
        tvBoxFee.setText("¥" + String.format("%.2f", preShowOrderEntity.getTotalBoxPrice()));
        // A zero pack fee hides the whole pack fee row.
        if (preShowOrderEntity.getPackFee() != 0) {
            llPackFree.setVisibility(View.VISIBLE);
            tvPackFee.setText("¥" + String.format("%.2f", preShowOrderEntity.getPackFee()));
        } else {
            llPackFree.setVisibility(View.GONE);
        }
        tvDeliveryFree.setText("¥" + String.format("%.2f", preShowOrderEntity.getExpressFee()));

        //优惠券
        if (preShowOrderEntity.getCouponList() != null && preShowOrderEntity.getCouponList().size() > 0) {
            // With at least one coupon, the label reads for example "2张优惠券可用" in white on red and
            // the row is enabled. A null or empty list shows "暂无可用" in grey on white and disables
            // the row.
            tvCoupons.setText(preShowOrderEntity.getCouponList().size() + "张优惠券可用");
            tvCoupons.setTextColor(getContext().getResources().getColor(R.color.white));
            tvCoupons.setSolid(getContext().getResources().getColor(R.color.red));
            imgCouponsRight.setVisibility(View.VISIBLE);
            llCoupons.setEnabled(true);
        } else {
            tvCoupons.setText("暂无可用");
            tvCoupons.setTextColor(getContext().getResources().getColor(R.color.color666666));
            tvCoupons.setSolid(getContext().getResources().getColor(R.color.white));
            imgCouponsRight.setVisibility(View.GONE);
            // Because the row is disabled, the click listener attached below does not fire for it,
            // so onCoupons is only reached when coupons exist.
            llCoupons.setEnabled(false);
        }

        // The pay amount starts from getPayment, subtracts the coupon price when it is non-zero,
        // and also subtracts the express fee for take-self. For example, with payment 50, coupon 5
        // and express 3, take-self shows ¥42.00 and delivery shows ¥45.00; without a coupon they
        // show ¥47.00 and ¥50.00.
        if (preShowOrderEntity.getCouponPrice() != 0) {
            tvDiscountPrice1.setText("-¥" + String.format("%.2f", preShowOrderEntity.getCouponPrice()));
            if (isTakeSelf()) {
                tvPayMoney1.setText("¥" + String.format("%.2f", preShowOrderEntity.getPayment() - preShowOrderEntity.getCouponPrice() - preShowOrderEntity.getExpressFee()));
            } else {
                tvPayMoney1.setText("¥" + String.format("%.2f", preShowOrderEntity.getPayment() - preShowOrderEntity.getCouponPrice()));
            }
        } else {
            tvDiscountPrice1.setText("¥0.00");
            if (isTakeSelf()) {
                tvPayMoney1.setText("¥" + String.format("%.2f", preShowOrderEntity.getPayment() - preShowOrderEntity.getExpressFee()));
            } else {
                tvPayMoney1.setText("¥" + String.format("%.2f", preShowOrderEntity.getPayment()));
            }

        }

        // The note and tableware texts are only set when non-empty; otherwise the text from the
        // layout or from a recycled row remains.
        if (XfxPhoneUtils.checkIsNotNull(preShowOrderEntity.getRemarks())) {
            tvNote.setText(preShowOrderEntity.getRemarks());
        }
        if (XfxPhoneUtils.checkIsNotNull(preShowOrderEntity.getTableware())) {
            // The count gets a 份 suffix, so "2" shows as "2份".
            tvTablewareNum.setText(preShowOrderEntity.getTableware() + "份");
        }
        // Listeners are re-created on each bind and read the layout position at tap time.
        llCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionOnClickListener != null) {
                    onActionOnClickListener.onCoupons(helper.getLayoutPosition(), preShowOrderEntity);
                }
            }
        });

        llNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionOnClickListener != null) {
                    onActionOnClickListener.onNote(helper.getLayoutPosition(), preShowOrderEntity);
                }
            }
        });

        llTableware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionOnClickListener != null) {
                    onActionOnClickListener.onTableWareNum(helper.getLayoutPosition(), preShowOrderEntity);
                }
            }
        });

        // A fresh nested adapter and layout manager are attached on every bind, then filled with
        // this shop's items.
        OrderDetailAdapter2 adapter = new OrderDetailAdapter2(new ArrayList<>());
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoods.setAdapter(adapter);
        adapter.setList(preShowOrderEntity.getItemList());

        // Take-self hides the delivery row, though the delivery fee text was still set above.
        if (isTakeSelf()) {
            llDelivery.setVisibility(View.GONE);
        } else {
            llDelivery.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Callbacks for the coupon, note and tableware rows, each receiving the current position and
     * the entity.
     */
    public interface OnActionOnClickListener {

        void onCoupons(int position, PreShowOrderEntity data);

        void onNote(int position, PreShowOrderEntity data);

        void onTableWareNum(int position, PreShowOrderEntity data);
    }

    public void setOnActionOnClickListener(OnActionOnClickListener onActionOnClickListener) {
        this.onActionOnClickListener = onActionOnClickListener;
    }

    /**
     * Read during convert for every row, both for the pay amount and for delivery row visibility.
     */
    public boolean isTakeSelf() {
        return isTakeSelf;
    }

    public void setTakeSelf(boolean takeSelf) {
        isTakeSelf = takeSelf;
    }
}
