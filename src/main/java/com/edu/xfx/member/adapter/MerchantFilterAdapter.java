/*
 * Lists merchant names in item_home_filter rows and marks one chosen merchant. That merchant is
 * set through setMerchantListEntity and shown with its image visible and the theme color, while
 * other rows hide the image and use color333333. Changing the choice does not redraw any row; each
 * row reflects the current choice only the next time it is bound.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.MerchantListEntity;

import java.util.List;

public class MerchantFilterAdapter extends BaseQuickAdapter<MerchantListEntity.DataBean, BaseViewHolder> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img)
    ImageView img;

    /**
     * The merchant currently chosen; null means no row is marked.
     */
    private MerchantListEntity.DataBean merchantListEntity;

    public MerchantListEntity.DataBean getMerchantListEntity() {
        return merchantListEntity;
    }

    /**
     * Stores the choice only. Rows already on screen keep their old look until they are bound
     * again.
     */
    public void setMerchantListEntity(MerchantListEntity.DataBean merchantListEntity) {
        this.merchantListEntity = merchantListEntity;
    }

    public MerchantFilterAdapter(List<MerchantListEntity.DataBean> data) {
        super(R.layout.item_home_filter, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MerchantListEntity.DataBean item) {
        ButterKnife.bind(this, helper.itemView);

        tvName.setText(item.getName());

        if (helper.getLayoutPosition() == 0) {
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));

        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }
        // The match compares ids with equals rather than comparing objects, so a different
        // DataBean with the same id still counts as chosen. The chosen merchant's id must not be
        // null. For example, if the chosen id is "5", only the row whose id is "5" shows the image
        // in the theme color.
        if (getMerchantListEntity() != null && getMerchantListEntity().getId().equals(item.getId())) {
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }

    }
}
