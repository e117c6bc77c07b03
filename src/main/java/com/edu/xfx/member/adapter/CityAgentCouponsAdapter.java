/*
 * Renders city-agent coupon rows showing name, validity period, usage count, face value and spend
 * threshold, plus delete and send buttons. convert binds the shared fields to the current row and
 * fills in the texts. Button taps are passed, with the row position and coupon, to the listener
 * set via setOnActionClickListener.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.CityAgentCouponsEntity;

import java.util.List;

//城市代理优惠券列表
public class CityAgentCouponsAdapter extends BaseQuickAdapter<CityAgentCouponsEntity, BaseViewHolder> {

    /**
     * ButterKnife.bind re-binds these on every convert, so they point at the last converted row.
     */
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.tv_face_amount)
    TextView tvFaceAmount;
    @BindView(R.id.tv_user_face_amount)
    TextView tvUserFaceAmount;
    @BindView(R.id.tv_del)
    SuperTextView tvDel;
    @BindView(R.id.tv_send)
    SuperTextView tvSend;

    public OnActionClickListener onActionClickListener;

    public CityAgentCouponsAdapter(List<CityAgentCouponsEntity> list) {
        super(R.layout.item_city_agent_coupons, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityAgentCouponsEntity item) {
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());
        tvTime.setText("有效期:" + item.getStartTime() + "至" + item.getEndTime());
        // Shows used over total; for example, 3 used out of 10 displays "已使用:3/10".
        tvUsed.setText("已使用:" + item.getUsedCount() + "/" + item.getTotal());
        double faceValue = item.getFaceValue();
        // Plain concatenation uses Java's double text form, so a face value of 10 displays as
        // "10.0".
        tvFaceAmount.setText(faceValue + "");
        double minCost = item.getMinCost();
        // A minimum spend of zero shows "无门槛". Otherwise, for example, minCost 20 with face value
        // 5 shows "满20.0减5.0".
        if (minCost == 0) {
            tvUserFaceAmount.setText("无门槛");
        } else {
            tvUserFaceAmount.setText("满" + minCost + "减" + item.getFaceValue());
        }
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound.
                    onActionClickListener.delListener(helper.getLayoutPosition(), item);
                }
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.sendListener(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    /**
     * Callbacks for the delete and send buttons; both receive the current layout position and the
     * coupon.
     */
    public interface OnActionClickListener {
        void delListener(int position, CityAgentCouponsEntity data);

        void sendListener(int position, CityAgentCouponsEntity data);
    }

    public void setOnActionClickListener(CityAgentCouponsAdapter.OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }
}
