/*
 * Lists second-hand goods, showing each item's name, institution name, selling price and
 * struck-through original price. The item's first file is shown as the main image, loaded from the
 * network, center-cropped, with a default placeholder. The item's file list must hold at least one
 * entry, and that entry is cast to FileListEntity.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.SecondHandEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class SecondHandAdapter extends BaseQuickAdapter<SecondHandEntity.DataBean, BaseViewHolder> {
    public SecondHandAdapter(List<SecondHandEntity.DataBean> data) {
        super(R.layout.item_second_hand, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SecondHandEntity.DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView img = helper.getView(R.id.img);
        ImageView imgBtnVideo = helper.getView(R.id.img_btn_video);
        TextView tvSchool = helper.getView(R.id.tv_school);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);


        tvTitle.setText(item.getName());
        tvSchool.setText(item.getEduAgencyName());
        // Prices are appended after the yuan sign in their plain string form, without formatting
        // to two decimals.
        tvPrice.setText("¥" + item.getSellPrice());
        tvOldPrice.setText("¥" + item.getOriginalPrice());
        // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing,
        // rather than adding to the flags already set.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        //加载主图
        XfxImageLoader.getInstance().displayImageByNet(getContext(), ((FileListEntity) item.getFileList().get(0)).getFileUrl(), img, R.mipmap.default_img_plachode, new CenterCrop());

    }
}
