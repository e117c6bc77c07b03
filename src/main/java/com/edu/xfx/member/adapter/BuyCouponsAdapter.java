/*
 * Shows coupon sale offers as rows with face value, count, threshold, total and discounted price,
 * validity and action buttons. The type given at construction decides the buttons: 0 shows only
 * the buy button, and 1 relabels it and also shows delete. Button clicks go to the registered
 * BtnItemClickListener together with the row's position at click time.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.CouponSellEntity;

import java.util.List;

/**
 * 出售优惠券
 */

public class BuyCouponsAdapter extends BaseQuickAdapter<CouponSellEntity, BaseViewHolder> {

    /**
     * Chooses the button layout in convert. Values other than 0 and 1 leave both buttons' text and
     * visibility as they already were.
     */
    private int type;

    public BuyCouponsAdapter(List<CouponSellEntity> data, int type) {
        super(R.layout.item_buy_coupons, data);
        this.type = type;

    }

    @BindView(R.id.tv_name)
    SuperTextView tvName;
    @BindView(R.id.tv_single_amount)
    public TextView tvSingleAmount;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_coupons_type)
    public TextView tvCouponsType;
    @BindView(R.id.tv_all_amount)
    public TextView tvAllAmount;
    @BindView(R.id.tv_new_price)
    public TextView tvNewPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_buy)
    public SuperTextView tvBuy;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_del)
    public SuperTextView tvDel;


    @Override
    protected void convert(BaseViewHolder helper, CouponSellEntity item) {
        ButterKnife.bind(this, helper.itemView);

        tvName.setText(item.getName());
        double faceValue = item.getFaceValue();
        tvSingleAmount.setText("" + faceValue);
        tvNum.setText(item.getLimitCount() + "");
        double minCost = item.getMinCost();
        // A zero minimum cost is shown as having no threshold. Otherwise the text reads spend
        // minCost, take off faceValue, e.g. 满50.0减10.0.
        if (minCost == 0) {
            tvCouponsType.setText("无门槛");
        } else {
            tvCouponsType.setText("满" + minCost + "减" + faceValue);
        }

        // Total value is count times face value, so 5 coupons of 10.0 give 50.00.
        tvAllAmount.setText(String.format("%.2f", item.getLimitCount() * faceValue) + "元" + item.getName());
        // Discount is divided by 10, so a discount of 8 turns a 50.00 total into 40.00.
        tvNewPrice.setText("¥" + String.format("%.2f", (item.getLimitCount() * faceValue) * item.getDiscount() / 10));
        tvOldPrice.setText("¥" + String.format("%.2f", faceValue * item.getLimitCount()));
        // These flags replace any paint flags the view had, leaving the old price struck through
        // and anti-aliased.
        tvOldPrice.setPaintFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        // Validity hours are divided by 24 to show days, e.g. 72 hours as 3 days.
        tvTime.setText("有效期" + item.getValidityHours() / 24 + "天");
        switch (type) {
            case 0:
                tvBuy.setText("立即购买");
                tvBuy.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.GONE);
                break;
            case 1:
                tvBuy.setText("购买记录");
                tvBuy.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.VISIBLE);
                break;
        }
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnItemClickListener != null) {
                    // The call passes the position read at click time, not the one from binding.
                    btnItemClickListener.bug(helper.getLayoutPosition(), item);
                }
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnItemClickListener != null) {
                    btnItemClickListener.del(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public BtnItemClickListener btnItemClickListener;

    public void setBtnItemClickListener(BtnItemClickListener btnItemClickListener) {
        this.btnItemClickListener = btnItemClickListener;
    }

    public interface BtnItemClickListener {
        void bug(int position, CouponSellEntity couponSellEntity);

        void del(int position, CouponSellEntity couponSellEntity);
    }
}
