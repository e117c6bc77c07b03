/*
 * Shows one image per MyImgEntity.Data entry, loaded from the URL of its related file. Each
 * convert call rebinds the public img field to the current row through ButterKnife, so img points
 * at the last bound row.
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

/**
 * 描述： 其他图片
 */
public class OtherImgAdapter extends BaseQuickAdapter<MyImgEntity.Data, BaseViewHolder> {
    @BindView(R.id.img)
    public ImageView img;

    public OtherImgAdapter(List<MyImgEntity.Data> items) {
        super(R.layout.item_manager_other_img, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyImgEntity.Data item) {
        ButterKnife.bind(this, holder.itemView);
        // getRelFile() must not return null here, or this line throws NullPointerException.
        XfxImageLoader.getInstance().displayImage(getContext(), item.getRelFile().getFileUrl(), img);
    }
}
