/*
 * Lists shop categories as rows of item_manager_sort, each showing the category name and its
 * image, loaded from the entity's file URL.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class HomeManagerSortAdapter extends BaseQuickAdapter<HomeShopCategoryEntity, BaseViewHolder> {


    /**
     * These fields are shared across rows and are valid only after ButterKnife.bind in convert has
     * pointed them at the current row.
     */
    @BindView(R.id.img_home_type)
    ImageView imgHomeType;
    @BindView(R.id.tv_home_type)
    TextView tvHomeType;


    public HomeManagerSortAdapter(@Nullable List<HomeShopCategoryEntity> data) {
        super(R.layout.item_manager_sort, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeShopCategoryEntity item) {

        ButterKnife.bind(this, helper.itemView);

        tvHomeType.setText(item.getName());
        // item.getImg() is dereferenced directly, so every category must carry an image object.
        XfxImageLoader.getInstance().displayImage(getContext(), item.getImg().getFileUrl(), imgHomeType);
    }


}
