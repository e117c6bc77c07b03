/*
 * Grid adapter for choosing pictures: each selected LocalMedia gets an image cell with a delete
 * button, and while fewer than selectMax are chosen one extra add cell follows them. The add cell
 * exists only in the item count and view types, not in the data list. onBindViewHolder therefore
 * handles it itself, and convert only ever sees real items.
 */
package com.edu.xfx.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 发布/反馈/评价页面的选图网格：已选图片可点右上角删除，未选满selectMax张时最后多一格"+"，
 * 点"+"回调onAddPicClickListener去打开相册
 */
public class AddImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    /**
     * Defaults to nine; a new value takes effect when the list is next refreshed.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public AddImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(R.layout.item_add_image, new ArrayList<>());
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * With selectMax 9 and three pictures the count is 4, the fourth being the add cell; at nine
     * pictures it is 9 and the add cell disappears.
     */
    @Override
    protected int getDefItemCount() {
        //未选满时多一个添加按钮
        if (getData().size() < selectMax) {
            return getData().size() + 1;
        }
        return getData().size();
    }

    // 整体覆盖: 父类对超出data的位置(即"+"格)返回加载更多/脚布局类型
    @Override
    public int getItemViewType(int position) {
        // The position just past the data, e.g. 3 when three pictures are chosen, is the add cell.
        return position == getData().size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Returning before super keeps convert from being called for a position that has no data
        // item.
        if (holder.getItemViewType() == TYPE_CAMERA) {
            holder.setGone(R.id.iv_img, true);
            holder.setGone(R.id.tv_del, true);
            holder.setGone(R.id.tv_add, false);
            holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        helper.setGone(R.id.iv_img, false);
        helper.setGone(R.id.tv_del, false);
        helper.setGone(R.id.tv_add, true);
        ImageView ivImg = helper.getView(R.id.iv_img);
        //有压缩图用压缩图
        XfxImageLoader.getInstance().displayImage(getContext(), item.getAvailablePath(), ivImg);
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is recomputed at click time, minus any header rows, and range-checked
                // because the holder may have moved since binding. The full refresh that follows
                // also brings back the add cell when the grid was full.
                int index = helper.getAdapterPosition() - getHeaderLayoutCount();
                if (index >= 0 && index < getData().size()) {
                    getData().remove(index);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
