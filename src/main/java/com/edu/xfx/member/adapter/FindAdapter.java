/*
 * Binds a post in a feed: avatar, nickname, time, text, and an optional image grid. It also shows
 * comment, like and collect counts with icons chosen from the item's flags. Tapping an image opens
 * PreviewPicActivity with the whole file list and the tapped index. Like, collect and the media
 * card forward the position and item to one ButtonOnClickListener, which the owning screen sets.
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
import com.edu.xfx.member.entity.FindEntity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindAdapter extends BaseQuickAdapter<FindEntity.DataBean, BaseViewHolder> {

    /**
     * Taps are ignored while this is null.
     */
    ButtonOnClickListener buttonOnClickListener;
    /**
     * Reassigned on every bind of a post with images, so it holds only the grid adapter created
     * last. Each row's RecyclerView keeps its own instance.
     */
    private MyImageGridAdapter imageSubGridAdapter;
    public FindAdapter(List<FindEntity.DataBean> data) {
        super(R.layout.item_find, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FindEntity.DataBean item) {
        ImageView imgHeader=helper.getView(R.id.img_header);
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvTime=helper.getView(R.id.tv_time);
        TextView tvContent=helper.getView(R.id.tv_content);
        RecyclerView rvImg=helper.getView(R.id.rv_img);
        CardView rlGif=helper.getView(R.id.rl_gif);
        ImageView imgGif=helper.getView(R.id.img_gif);
        TextView tvComment=helper.getView(R.id.tv_comment);
        LinearLayout llLike=helper.getView(R.id.ll_like);
        ImageView imgLike=helper.getView(R.id.img_like);
        TextView tvLikeNum=helper.getView(R.id.tv_like_num);
        LinearLayout llCollection=helper.getView(R.id.ll_collection);
        ImageView imgCollection=helper.getView(R.id.img_collection);
        final TextView tvCollectionNum=helper.getView(R.id.tv_collection_num);

        XfxImageLoader.getInstance().displayCircleImage(getContext(),item.getHeadImg(),imgHeader,R.mipmap.default_avatar_plachode);
        tvName.setText(item.getNickname());
        tvTime.setText(item.getCreateDate());
        tvContent.setText(item.getRemarks());

        // Hidden for every post in this adapter.
        rlGif.setVisibility(View.GONE);

        if(item.getFileList()==null||item.getFileList().size()==0){
            rvImg.setVisibility(View.GONE);
        }else{
            rvImg.setVisibility(View.VISIBLE);
            // Exactly 4 images use 2 columns, giving a 2×2 grid. Any other count uses 3, so 5
            // images fill one row of 3 and one of 2.
            imageSubGridAdapter = new MyImageGridAdapter(new ArrayList<>(), item.getFileList().size()==4?2:3);
            rvImg.setAdapter(imageSubGridAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), (item.getFileList().size()==4?2:3));
            rvImg.setLayoutManager(gridLayoutManager);

            imageSubGridAdapter.setList(item.getFileList());
            imageSubGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), PreviewPicActivity.class);
                    // The file list is passed as a Serializable extra. Its runtime class must
                    // implement Serializable, or this cast throws.
                    intent.putExtra("fileListEntityList", (Serializable)item.getFileList());
                    intent.putExtra("currentPosition", position);
                    getContext().startActivity(intent);
                }
            });

        }


        // Concatenating with "" turns the count into text. Passing an int to setText would be read
        // as a string resource id.
        tvComment.setText(""+item.getCommentCount());
        tvLikeNum.setText(""+item.getPraiseCount());
        tvCollectionNum.setText(""+item.getCollectCount());

        // A true canPraise shows icon_unlike and false shows icon_like. Collect follows the same
        // pattern with its own icons.
        boolean isLike = item.isCanPraise();
        boolean isCollection = item.isCanCollect();

        if(isLike){
            imgLike.setImageResource(R.mipmap.icon_unlike);
        }else{
            imgLike.setImageResource(R.mipmap.icon_like);
        }

        if(isCollection){
            imgCollection.setImageResource(R.mipmap.icon_uncollection);
        }else{
            imgCollection.setImageResource(R.mipmap.icon_collection);
        }
        rlGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonOnClickListener!=null){
                    // The position is read at tap time: adapter position here and for like, layout
                    // position for collect.
                    buttonOnClickListener.onVideoButtonClickListener(helper.getAdapterPosition(),item);
                }
            }
        });
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonOnClickListener!=null){
                    buttonOnClickListener.onLikeButtonClickListener(helper.getAdapterPosition(),item);
                }
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonOnClickListener!=null){
                    buttonOnClickListener.onCollectionButtonClickListener(helper.getLayoutPosition(),item);
                }
            }
        });

    }

    /**
     * Replaces any earlier listener; there is only one per adapter.
     */
    public void setOnButtonClickListener(FindAdapter.ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }

    /**
     * One callback for each tappable control. Each receives the row position and the post item.
     */
    public interface ButtonOnClickListener{
        void onLikeButtonClickListener(int position,FindEntity.DataBean item);
        void onCollectionButtonClickListener(int position,FindEntity.DataBean item);
        void onVideoButtonClickListener(int position,FindEntity.DataBean item);
    }
}
