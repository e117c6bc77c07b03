/*
 * Grid adapter that loads each category's icon image from its file url into the row's image view.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.MyImgEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

/**
 * 描述： 分类图标
 */
public class SortImgAdapter extends BaseQuickAdapter<MyImgEntity.Data, BaseViewHolder> {

    public SortImgAdapter(List<MyImgEntity.Data> data) {
        super(R.layout.item_sort_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyImgEntity.Data item) {
        ImageView img = helper.getView(R.id.img);
        // getRelFile is dereferenced directly, so every item must carry a file.
        XfxImageLoader.getInstance().displayImage(getContext(), item.getRelFile().getFileUrl(), img);
    }
}
