/*
 * Shows each banner entry as a single image in the item_home_capsule row, loading the file URL of
 * the entry's img through XfxImageLoader. The img field is rebound to the current row at the start
 * of each convert.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class HomeCapsuleAdapter extends BaseQuickAdapter<ImgBannerListEntity.Data, BaseViewHolder> {
    @BindView(R.id.img)
    public ImageView img;
    public HomeCapsuleAdapter(@Nullable List<ImgBannerListEntity.Data> data) {
        super(R.layout.item_home_capsule, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImgBannerListEntity.Data item) {
        ButterKnife.bind(this, helper.itemView);
        // Each entry must have a non-null img, because its file URL is read directly.
        XfxImageLoader.getInstance().displayImage(getContext(),item.getImg().getFileUrl(),img);
    }

}
