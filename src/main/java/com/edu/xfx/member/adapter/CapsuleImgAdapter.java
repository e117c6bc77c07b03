/*
 * Shows a list of image entries, one image per row, each loaded from the URL of the entry's
 * related file.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.MyImgEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class CapsuleImgAdapter extends BaseQuickAdapter<MyImgEntity.Data, BaseViewHolder> {

    @BindView(R.id.img)
    public ImageView img;

    public CapsuleImgAdapter(List<MyImgEntity.Data> list) {
        super(R.layout.item_home_capsule, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyImgEntity.Data data) {
        // Re-points the shared img field at this row's ImageView before loading, because one field
        // serves every row.
        ButterKnife.bind(this, baseViewHolder.itemView);
        XfxImageLoader.getInstance().displayImage(getContext(), data.getRelFile().getFileUrl(), img);

    }
}
