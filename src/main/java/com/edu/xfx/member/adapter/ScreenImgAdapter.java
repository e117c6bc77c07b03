/*
 * Shows a list of images, loading each entry's related file URL into the row's image view through
 * XfxImageLoader.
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

public class ScreenImgAdapter extends BaseQuickAdapter<MyImgEntity.Data, BaseViewHolder> {
    @BindView(R.id.img)
    public ImageView img;

    public ScreenImgAdapter(List<MyImgEntity.Data> data) {
        super(R.layout.item_home_capsule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyImgEntity.Data item) {
        // Binding here points the shared img field at this row's view, so it must run before the
        // load below. The field always refers to the most recently bound row, and the item's
        // related file must be present.
        ButterKnife.bind(this, helper.itemView);

        XfxImageLoader.getInstance().displayImage(getContext(), item.getRelFile().getFileUrl(), img);
    }
}
