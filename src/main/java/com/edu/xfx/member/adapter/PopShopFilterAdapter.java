/*
 * Lists shops by name and highlights the one set through setShopListEntity with a visible marker
 * image and the theme text color. Other rows get a hidden marker and the dark grey color.
 * setShopListEntity does not refresh the rows, so the caller has to notify the adapter for a new
 * selection to show.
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
import com.edu.xfx.member.entity.ShopListEntity;

import java.util.List;

public class PopShopFilterAdapter extends BaseQuickAdapter<ShopListEntity, BaseViewHolder> {

    public PopShopFilterAdapter(List<ShopListEntity> data) {
        super(R.layout.item_home_filter, data);
    }

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @Override
    protected void convert(BaseViewHolder helper, ShopListEntity item) {
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());
        // Matching is by id rather than object identity, so a separate ShopListEntity with the
        // same id still highlights its row; the selected entity's getId() is the receiver of
        // equals.
        if (getShopListEntity() != null && getShopListEntity().getId().equals(item.getId())) {
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }
    }

    /**
     * Null means no row is highlighted.
     */
    private ShopListEntity shopListEntity;

    public ShopListEntity getShopListEntity() {
        return shopListEntity;
    }

    public void setShopListEntity(ShopListEntity shopListEntity) {
        this.shopListEntity = shopListEntity;
    }
}
