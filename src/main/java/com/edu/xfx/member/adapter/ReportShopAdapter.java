/*
 * Lists reasons for reporting a shop, each with a checkbox. Only the reason whose id equals that
 * of the entry stored through setReportShopEntity is checked. The box is disabled, so its state
 * changes only by storing a new entry and rebinding.
 */
package com.edu.xfx.member.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ReportShopEntity;

import java.util.List;

/**
 * 商家举报 原因适配器
 */
public class ReportShopAdapter extends BaseQuickAdapter<ReportShopEntity, BaseViewHolder> {
    private ReportShopEntity reportShopEntity;

    public ReportShopAdapter(List<ReportShopEntity> data) {
        super(R.layout.item_order_cancel_reason, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReportShopEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        CheckBox cb = helper.getView(R.id.cb);
        // Disabled so that tapping the box cannot toggle it on its own and leave it out of step
        // with the stored entry.
        cb.setEnabled(false);
        tvName.setText(item.getName());
        // The stored entry needs a non-null id. When nothing is stored, every box is unchecked.
        if (reportShopEntity != null && reportShopEntity.getId().equals(item.getId())) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }

    public ReportShopEntity getReportShopEntity() {
        return reportShopEntity;
    }

    public void setReportShopEntity(ReportShopEntity reportShopEntity) {
        this.reportShopEntity = reportShopEntity;
    }
}
