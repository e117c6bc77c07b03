/*
 * Shows a user's second-hand listings, one row each. A row has the first attached file as a
 * rounded cover, plus the title, selling price, struck-through original price and view count. Edit
 * and delete taps are relayed, with the row position and the listing, to a single
 * OnBtnOnClickListener set through the setter. With no listener set, the taps do nothing.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SecondHandEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class MySecondHandAdapter extends BaseQuickAdapter<SecondHandEntity.DataBean, BaseViewHolder> {

    private OnBtnOnClickListener onBtnOnClickListener;

    public MySecondHandAdapter(List<SecondHandEntity.DataBean> data) {
        super(R.layout.item_my_second_hand, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SecondHandEntity.DataBean secondHandEntity) {

        ImageView imgCover, imgBtnVideo;
        TextView tvTitle, tvPrice, tvOldPrice, tvViews;
        SuperTextView tvEdit, tvDel;

        imgCover = helper.getView(R.id.img);
        imgBtnVideo = helper.getView(R.id.img_btn_video);
        tvTitle = helper.getView(R.id.tv_title);
        tvPrice = helper.getView(R.id.tv_price);
        tvOldPrice = helper.getView(R.id.tv_old_price);
        tvViews = helper.getView(R.id.tv_views);
        tvEdit = helper.getView(R.id.tv_edit);
        tvDel = helper.getView(R.id.tv_del);

        // Only the first file serves as the cover. A null or empty list sets the placeholder
        // directly, which also clears any image left by a recycled row.
        if (secondHandEntity.getFileList() != null && secondHandEntity.getFileList().size() > 0) {
            XfxImageLoader.getInstance().displayRoundImage(getContext(), secondHandEntity.getFileList().get(0).getFileUrl(),
                    imgCover, R.mipmap.default_img_plachode, 20);
        } else {
            imgCover.setImageResource(R.mipmap.default_img_plachode);
        }

        tvTitle.setText(secondHandEntity.getName());
        tvPrice.setText("¥" + secondHandEntity.getSellPrice());
        tvOldPrice.setText("¥" + secondHandEntity.getOriginalPrice());
        // setFlags replaces all paint flags with strike-through plus anti-aliasing rather than
        // adding to them, so any other flag already on this paint is dropped.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The view count is appended as-is after the label, with no formatting.
        tvViews.setText("浏览量:" + secondHandEntity.getViewCount());

        // Handlers are rebuilt on each bind so each captures its own listing. The position is read
        // at tap time through getLayoutPosition.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnOnClickListener != null) {
                    onBtnOnClickListener.editListener(helper.getLayoutPosition(), secondHandEntity);
                }
            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnOnClickListener != null) {
                    onBtnOnClickListener.delListener(helper.getLayoutPosition(), secondHandEntity);
                }
            }
        });
    }

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    public void setOnBtnOnClickListener(OnBtnOnClickListener onBtnOnClickListener) {
        this.onBtnOnClickListener = onBtnOnClickListener;
    }

    /**
     * editListener and delListener fire for the edit and delete buttons respectively, each with
     * the row position and the bound listing.
     */
    public interface OnBtnOnClickListener {
        void editListener(int i, SecondHandEntity.DataBean bean);

        void delListener(int i, SecondHandEntity.DataBean bean);
    }


}
