/*
 * Binds shop categories to item_home_type rows, each showing a name and an image loaded from the
 * category's file URL. The two view fields are injected through HomeTypeAdapter_ViewBinding on
 * every bind.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeShopCategoryEntity, BaseViewHolder> {

    @BindView(R.id.img_home_type)
    ImageView imgHomeType;
    @BindView(R.id.tv_home_type)
    TextView tvHomeType;

    public HomeTypeAdapter(List<HomeShopCategoryEntity> data) {
        super(R.layout.item_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopCategoryEntity item) {
        // Points both fields at this row's views before they are written; otherwise the previously
        // bound row would be changed.
        ButterKnife.bind(this, helper.itemView);
        tvHomeType.setText(item.getName());
        XfxImageLoader.getInstance().displayImage(getContext(), item.getImg().getFileUrl(), imgHomeType);
    }
}
