/*
 * Renders favourited social posts: avatar, nickname, time, text, an optional image grid, comment,
 * like and collect counts, and like and collect icons. Tapping an image opens PreviewPicActivity
 * with the whole file list and the tapped index. Like, collect and GIF-card taps go to the
 * ButtonOnClickListener registered through `setOnButtonClickListener`, together with the row's
 * current position and its social info. When no listener is set, those taps are ignored. Each bind
 * creates a new nested image adapter, stored in `imageSubGridAdapter`.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.FavoritesEntity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCollectionFindAdapter extends BaseQuickAdapter<FavoritesEntity.DataBean, BaseViewHolder> {

    /**
     * This field is read when a click happens, not at bind time, so a listener set after binding
     * still receives clicks from rows already shown.
     */
    private ButtonOnClickListener buttonOnClickListener;

    public MyCollectionFindAdapter(List<FavoritesEntity.DataBean> data) {
        super(R.layout.item_find, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FavoritesEntity.DataBean item) {
        ImageView imgHeader = (ImageView) helper.getView(R.id.img_header);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        RecyclerView rvImg = (RecyclerView) helper.getView(R.id.rv_img);
        CardView rlGif = (CardView) helper.getView(R.id.rl_gif);
        ImageView imgGif = (ImageView) helper.getView(R.id.img_gif);
        TextView tvComment = (TextView) helper.getView(R.id.tv_comment);
        LinearLayout llLike = (LinearLayout) helper.getView(R.id.ll_like);
        ImageView imgLike = (ImageView) helper.getView(R.id.img_like);
        TextView tvLikeNum = (TextView) helper.getView(R.id.tv_like_num);
        LinearLayout llCollection = (LinearLayout) helper.getView(R.id.ll_collection);
        ImageView imgCollection = (ImageView) helper.getView(R.id.img_collection);
        TextView tvCollectionNum = (TextView) helper.getView(R.id.tv_collection_num);
        // The avatar is drawn as a circle. The default avatar resource is passed along in case the
        // URL cannot be shown.
        XfxImageLoader.getInstance().displayCircleImage(getContext(), item.getSocialInfo().getHeadImg(), imgHeader, R.mipmap.default_avatar_plachode);
        tvName.setText(item.getSocialInfo().getNickname());
        tvTime.setText(item.getSocialInfo().getCreateDate());
        tvContent.setText(item.getSocialInfo().getRemarks());
        // The GIF card is always hidden here, although a click listener is still attached to it
        // further down.
        rlGif.setVisibility(View.GONE);
        // The image grid is shown only when the file list is non-null and non-empty. Otherwise the
        // RecyclerView is set to `GONE`.
        if (item.getSocialInfo().getFileList() != null && item.getSocialInfo().getFileList().size() != 0) { //图片
            rvImg.setVisibility(View.VISIBLE);
            // Exactly 4 images use 2 columns, giving a 2×2 block. Any other count uses 3 columns:
            // 1 image gives 3, and 5 images give 3 (one row of 3 and one of 2). The same count
            // goes to both the adapter and the GridLayoutManager so they agree.
            imageSubGridAdapter = new MyImageGridAdapter(new ArrayList<>(), item.getSocialInfo().getFileList().size() == 4 ? 2 : 3);
            rvImg.setAdapter(imageSubGridAdapter);
            rvImg.setLayoutManager(new GridLayoutManager(getContext(), item.getSocialInfo().getFileList().size() == 4 ? 2 : 3));
            // The list is filled after the adapter is attached, replacing the empty list it was
            // created with.
            imageSubGridAdapter.setList(item.getSocialInfo().getFileList());
            imageSubGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), PreviewPicActivity.class);
                    // The file list is passed as a `Serializable` extra, so at runtime the list
                    // object must implement `Serializable` or this cast throws
                    // `ClassCastException`.
                    intent.putExtra("fileListEntityList", (Serializable) item.getSocialInfo().getFileList());
                    intent.putExtra("currentPosition", position);
                    getContext().startActivity(intent);
                }
            });
        } else {
            rvImg.setVisibility(View.GONE);
        }
        // Appending an empty string turns the count into text. Passing a bare `int` to `setText`
        // would be read as a string resource id.
        tvComment.setText(item.getSocialInfo().getCommentCount() + "");
        tvLikeNum.setText(item.getSocialInfo().getPraiseCount() + "");
        tvCollectionNum.setText(item.getSocialInfo().getCollectCount() + "");
        boolean canPraise = item.getSocialInfo().isCanPraise();
        boolean canCollect = item.getSocialInfo().isCanCollect();
        // While praising is still allowed, the "unlike" icon shows; once it is no longer allowed,
        // the "like" icon shows. Collecting uses the same rule below.
        if (canPraise) {
            imgLike.setImageResource(R.mipmap.icon_unlike);
        } else {
            imgLike.setImageResource(R.mipmap.icon_like);
        }
        if (canCollect) {
            imgCollection.setImageResource(R.mipmap.icon_uncollection);
        } else {
            imgCollection.setImageResource(R.mipmap.icon_collection);
        }
        rlGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonOnClickListener != null) {
                    // `getLayoutPosition` is read at click time, so the index reflects rows
                    // inserted or removed since this row was bound.
                    buttonOnClickListener.onVideoButtonClickListener(helper.getLayoutPosition(), item.getSocialInfo());
                }
            }
        });
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.onLikeButtonClickListener(helper.getLayoutPosition(), item.getSocialInfo());
                }
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.onCollectionButtonClickListener(helper.getLayoutPosition(), item.getSocialInfo());
                }
            }
        });
    }

    /**
     * Holds only the grid adapter created by the most recent `convert` call. Every row keeps its
     * own adapter through its RecyclerView.
     */
    private MyImageGridAdapter imageSubGridAdapter;

    public void setOnButtonClickListener(ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }

    /**
     * Callbacks for the three action areas of a row. Each receives the row position and the post's
     * social info, not the whole favourite entry.
     */
    public interface ButtonOnClickListener {

        void onVideoButtonClickListener(int pos, FavoritesEntity.DataBean.SocialInfoBean item);

        void onLikeButtonClickListener(int pos, FavoritesEntity.DataBean.SocialInfoBean item);

        void onCollectionButtonClickListener(int pos, FavoritesEntity.DataBean.SocialInfoBean item);
    }
}
