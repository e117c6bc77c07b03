/*
 * Shows one delivery fee tier per row: the price range, delivery fee and rider subsidy. A non-zero
 * transfer fee adds two lines, the fee to the transfer station and the fee to the dorm. The dorm
 * fee is the delivery fee plus the subsidy minus the transfer fee. Edit and delete taps are passed
 * to the registered listener with the row position at tap time.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ShopExpressEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

/**
 * 配送费
 */
public class DeliveryFreeAdapter extends BaseQuickAdapter<ShopExpressEntity.DataBean, BaseViewHolder> {

    @BindView(R.id.tv_min_max) TextView tvMinMax;
    @BindView(R.id.tv_delivery) TextView tvDelivery;
    @BindView(R.id.tv_delivery_sub) TextView tvDeliverySub;
    @BindView(R.id.tv_zhongzhuan) TextView tvZhongZhuan;
    @BindView(R.id.tv_sushe) TextView tvSuShe;
    @BindView(R.id.tv_item_edit) TextView tvItemEdit;
    @BindView(R.id.tv_item_delete) TextView tvItemDelete;

    /**
     * Taps are ignored while no listener is set.
     */
    public OnActionClickListener onActionClickListener;
    public DeliveryFreeAdapter(List<ShopExpressEntity.DataBean> data) {
        super(R.layout.item_delivery_free, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopExpressEntity.DataBean deliveryEntity) {
        ButterKnife.bind(this ,helper.itemView);

        tvMinMax.setText("菜价范围: "+deliveryEntity.getMin()+"-"+deliveryEntity.getMax()+"元");
        tvDelivery.setText("配送费: "+deliveryEntity.getExpressFee()+"元");
        tvDeliverySub.setText("骑手补贴: "+deliveryEntity.getRiderSubsidy()+"元");

        String f=deliveryEntity.getTransferFee();

        // Null or empty text and "0", "0.0", "0.00" all count as no transfer fee and hide both
        // extra lines. Any other spelling of zero is shown.
        if(!XfxPhoneUtils.checkIsNotNull(f)||f.equals("0")||f.equals("0.0")||f.equals("0.00")) {
            tvZhongZhuan.setVisibility(View.GONE);
            tvSuShe.setVisibility(View.GONE);
        }else{
            tvZhongZhuan.setVisibility(View.VISIBLE);
            tvSuShe.setVisibility(View.VISIBLE);
            tvZhongZhuan.setText("送到中转站配送费:"+f+"元");
            // parseDouble throws NumberFormatException on non-numeric text. Example: fee "5",
            // subsidy "1", transfer "2" gives 6.0 − 2.0, shown as "送到宿舍配送费:4.0元".
            double zhongzhuan=Double.parseDouble(f);
            double peisongf=Double.parseDouble(deliveryEntity.getExpressFee())+Double.parseDouble(deliveryEntity.getRiderSubsidy());
            tvSuShe.setText("送到宿舍配送费:"+(peisongf-zhongzhuan)+"元");
        }

        tvItemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    // getLayoutPosition is read when tapped, not captured at bind time.
                    onActionClickListener.editListener(helper.getLayoutPosition(),deliveryEntity);
                }
            }
        });

        tvItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.delListener(helper.getLayoutPosition(),deliveryEntity);
                }
            }
        });

    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Implemented by the screen that owns the list to handle edit and delete for a tier.
     */
    public interface OnActionClickListener{
        void editListener(int position,ShopExpressEntity.DataBean deliveryEntity);
        void delListener(int position,ShopExpressEntity.DataBean deliveryEntity);
    }
}
