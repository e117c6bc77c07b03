/*
 * Renders a list of FileListEntity items in the item_sub_line_img row layout, each as one image
 * fetched from its file URL, with a placeholder shown until it loads.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class MyImageLineAdapter extends BaseQuickAdapter<FileListEntity, BaseViewHolder> {

    public MyImageLineAdapter(List<FileListEntity> data) {
        super(R.layout.item_sub_line_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileListEntity fileListEntity) {

        ImageView img = helper.getView(R.id.img);
        // This displayImage overload takes an extra true argument that the grid adapter's call
        // does not pass.
        XfxImageLoader.getInstance().displayImage(getContext(), fileListEntity.getFileUrl(), img, R.mipmap.default_img_plachode, true);
    }

}
