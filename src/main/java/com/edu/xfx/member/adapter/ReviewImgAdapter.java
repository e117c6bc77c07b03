/*
 * Package-private adapter that shows review images. Each row loads the item's file URL into its
 * image view, with R.mipmap.default_img_plachode passed as the placeholder.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

class ReviewImgAdapter extends BaseQuickAdapter<FileListEntity, BaseViewHolder> {
    public ReviewImgAdapter(List<FileListEntity> data) {
        super(R.layout.item_review_img, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FileListEntity item) {
        ImageView img = helper.getView(R.id.img);
        XfxImageLoader.getInstance().displayImage(getContext(), item.getFileUrl(), img, R.mipmap.default_img_plachode);
    }

}
