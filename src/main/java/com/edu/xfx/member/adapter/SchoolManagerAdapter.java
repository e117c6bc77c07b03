/*
 * Lists schools with their name, delivery times and delivery fee. When there is a platform
 * subsidy, it is added into the fee that is shown.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class SchoolManagerAdapter extends BaseQuickAdapter<EduListEntity, BaseViewHolder> {
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_delivery_money)
    TextView tvDeliveryMoney;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;

    public SchoolManagerAdapter(List<EduListEntity> data) {
        super(R.layout.item_school_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduListEntity item) {
        ButterKnife.bind(this, helper.itemView);
        tvSchoolName.setText(item.getName());
        // Times that fail the not-null check show 未设置 instead.
        if (XfxPhoneUtils.checkIsNotNull(item.getShopTimes())) {
            tvDeliveryTime.setText("配送时间:" + item.getShopTimes());
        } else {
            tvDeliveryTime.setText("配送时间:未设置");
        }
        double expressFee = item.getExpressFee();
        double riderSubsidy = item.getRiderSubsidy();
        // For example, fee 3.0 with subsidy 1.5 shows "配送费:4.50(包含平台补贴1.5元)". With a subsidy of 0,
        // fee 3.0 shows "配送费:3.0元", unformatted and with no two-decimal rounding.
        if (riderSubsidy != 0) {
            tvDeliveryMoney.setText("配送费:" + String.format("%.2f",expressFee + riderSubsidy) + "(包含平台补贴" + riderSubsidy + "元)");
        } else {
            tvDeliveryMoney.setText("配送费:" + expressFee + "元");
        }
    }
}
