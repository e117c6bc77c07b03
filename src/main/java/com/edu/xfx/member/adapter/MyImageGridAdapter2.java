/*
 * Shows each FileListEntity in the item_gird_img layout as one image loaded from its file URL,
 * with rounded corners and a placeholder. Unlike the sized grid adapter, it leaves cell dimensions
 * to the layout.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class MyImageGridAdapter2 extends BaseQuickAdapter<FileListEntity, BaseViewHolder> {

    public MyImageGridAdapter2(List<FileListEntity> data) {
        super(R.layout.item_gird_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileListEntity fileListEntity) {

        // The image view comes from a recycled holder, so the load below replaces whatever image a
        // previously bound item left in it.
        ImageView img = helper.getView(R.id.img);
        XfxImageLoader.getInstance().displayRoundImage(getContext(), fileListEntity.getFileUrl(), img, R.mipmap.default_img_plachode, 10);
    }

}
