/*
 * Binds errand orders into item_common_rider_run_buy_order. Each row shows the remarks as a title,
 * a buy icon for agentBuy or a run icon for any other service type, the goods price, demand texts,
 * fee, pay time, pickup address, and the buyer's name and address. The grab button (抢单) reports
 * taps, with the position at tap time, to the OnActionClickListener set through
 * setActionClickListener.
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

public class GrabRunBuyAdapter extends BaseQuickAdapter<RunBuyEntity.DataBean, BaseViewHolder> {
  public OnActionClickListener onActionClickListener;

  public GrabRunBuyAdapter(List<RunBuyEntity.DataBean> data) {
    super(R.layout.item_common_rider_run_buy_order, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, RunBuyEntity.DataBean item) {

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
    SuperTextView tvAction = helper.getView(R.id.tv_action);
    tvTitle.setText(item.getRemarks());
    // getServiceType() must be non-null, since equals is called on it directly.
    if (item.getServiceType().equals("agentBuy")) {
      imgType.setImageResource(R.mipmap.icon_buy);
    } else {
      imgType.setImageResource(R.mipmap.icon_run);
    }
    double goodsPrice = item.getGoodsPrice();
    // A goods price of exactly 0 hides the price row; any other value, such as 12.5, shows as
    // ¥12.50.
    if (goodsPrice != 0) {
      llGoodPrice.setVisibility(View.VISIBLE);
      tvGoodPrice.setText("¥" + String.format("%.2f", goodsPrice));
    } else {
      llGoodPrice.setVisibility(View.GONE);
    }
    tvAppend.setText("需求:" + item.getDemand());
    tvSubAppend.setText("附加需求:" + item.getSubDemand());
    // The fee shown comes from getSubPrice(), not from the goods price.
    tvDistributionFee.setText("¥" + String.format("%.2f", item.getSubPrice()));
    tvPaidTime.setText("支付时间:" + item.getPayTime());
    tvGetAddress.setText(item.getTakeAddr());

    tvAction.setText("抢单");
    tvAction.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (onActionClickListener != null) {
          onActionClickListener.onActionClickListener(helper.getLayoutPosition(), item);
        }
      }
    });

    tvStudentName.setText(item.getReceAddr().getContractor());
    // The floor name and layer are put before the location only when both are present.
    // getReceAddr() must be non-null.
    if (XfxPhoneUtils.checkIsNotNull(item.getReceAddr().getFloorName()) &&
        XfxPhoneUtils.checkIsNotNull(item.getReceAddr().getFloorLayer())) {
      tvStudentAddress.setText(item.getReceAddr().getFloorName() + item.getReceAddr().getFloorLayer() + item.getReceAddr().getLocation());
    } else {
      tvStudentAddress.setText(item.getReceAddr().getLocation());
    }
    // The buyer phone is hidden on every row of this list, so only the name and address show.
    tvStudentPhone.setVisibility(View.GONE);
  }

  public void setActionClickListener(OnActionClickListener onActionClickListener) {
    this.onActionClickListener = onActionClickListener;
  }

  public interface OnActionClickListener {
    void onActionClickListener(int position, RunBuyEntity.DataBean item);
  }

}
