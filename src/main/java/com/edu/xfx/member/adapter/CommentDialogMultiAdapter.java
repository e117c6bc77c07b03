/*
 * Renders a comment thread as a mixed list of parent comments, child replies, expand and collapse
 * rows that share one layout, and separator lines. The constructor maps each item type number to a
 * layout and registers the child view ids that can be tapped. convert then fills each row
 * according to its view type, which the library takes from the bean's item type.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.CommentEntity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class CommentDialogMultiAdapter extends BaseMultiItemQuickAdapter<CommentEntity.DataBean, BaseViewHolder>
        implements LoadMoreModule, OnItemChildClickListener {

    public CommentDialogMultiAdapter(List<CommentEntity.DataBean> data) {
        super(data);
        // Types 3 and 5 share item_more_com and differ only in whether tv_open or tv_close is
        // shown; type 4 uses a separator layout that convert leaves untouched.
        addItemType(1, R.layout.item_parent_com);
        addItemType(2, R.layout.item_child_com);
        addItemType(3, R.layout.item_more_com);
        addItemType(5, R.layout.item_more_com);
        addItemType(4, R.layout.item_line_com10);
        // Taps on these ids are reported through the library's item-child click path, together
        // with the row position.
        addChildClickViewIds(R.id.ll_parent_view, R.id.ll_child_view);
        addChildClickViewIds(R.id.tv_open, R.id.tv_close);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentEntity.DataBean bean) {
        switch (holder.getItemViewType()) {
            case 1:
            // The parent and child comment layouts expose the same view ids, so one branch fills
            // both.
            case 2:
                ImageView imgAvatar = holder.getView(R.id.img_avatar);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvContent = holder.getView(R.id.tv_content);

                // With a reply target, the name reads commenter@target, for example "A@B"; without
                // one, only the commenter's name shows.
                if (XfxPhoneUtils.checkIsNotNull(bean.getTargetName())) {
                    tvName.setText(bean.getCommentor() + "@" + bean.getTargetName());
                } else {
                    tvName.setText(bean.getCommentor());
                }
                tvTime.setText(bean.getCreateDate());
                tvContent.setText(bean.getRemarks());
                XfxImageLoader.getInstance().displayCircleImage(getContext(), bean.getHeadImg(), imgAvatar, R.mipmap.default_avatar_plachode);
                break;
            case 3:
                TextView tvOpen = holder.getView(R.id.tv_open);
                TextView tvClose = holder.getView(R.id.tv_close);
                // Type 3 shows only the expand control.
                tvOpen.setVisibility(View.VISIBLE);
                tvClose.setVisibility(View.GONE);
                break;
            case 5:
                TextView tvOpen1 = holder.getView(R.id.tv_open);
                TextView tvClose1 = holder.getView(R.id.tv_close);
                // Type 5 shows only the collapse control.
                tvOpen1.setVisibility(View.GONE);
                tvClose1.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only logs the tapped position under the tag "yang".
        XfxLog.d("yang", "position==" + position);
    }
}
