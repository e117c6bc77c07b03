/*
 * Renders favourited second-hand listings: seller avatar and nickname, posting time, sale price,
 * struck-through original price, title, school and a horizontal strip of images. Tapping an image
 * opens PreviewPicActivity at that index. The views come from `@BindView` fields, which are
 * re-bound to the current row at the start of each `convert` call.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class MyCollectionSecondHandAdapter extends BaseQuickAdapter<FavoritesEntity.DataBean, BaseViewHolder> {

    public MyCollectionSecondHandAdapter(List<FavoritesEntity.DataBean> data) {
        super(R.layout.item_collection_second_hand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FavoritesEntity.DataBean item) {
        // Binds the adapter's fields to this row's views. Every later line in this method depends
        // on that binding.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getSecondHand().getNickname());
        tvTime.setText(item.getSecondHand().getCreateDate());
        // The yuan sign is prefixed to the raw value, so a sell price of 12.5 shows as "¥12.5". No
        // rounding or formatting is applied.
        tvPrice.setText("¥" + item.getSecondHand().getSellPrice());
        tvOldPrice.setText("¥" + item.getSecondHand().getOriginalPrice());
        // `setPaintFlags` replaces all the paint flags, so anti-aliasing is listed alongside
        // strike-through to keep the text smooth.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvTitle.setText(item.getSecondHand().getName());
        tvSchool.setText(item.getSecondHand().getEduAgencyName());
        XfxImageLoader.getInstance().displayCircleImage(getContext(), item.getSecondHand().getHeadImg(), imgHeader, R.mipmap.default_avatar_plachode);
        rlGif.setVisibility(View.GONE);
        rvImg.setVisibility(View.VISIBLE);
        // A new, empty adapter is created for each bind, so a recycled row cannot show the
        // previous listing's images.
        myImageGridAdapter2 = new MyImageGridAdapter2(new ArrayList<>());
        rvImg.setAdapter(myImageGridAdapter2);
        rvImg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A null or empty file list leaves the new adapter empty. The strip stays visible but
        // shows nothing.
        if (item.getSecondHand().getFileList() != null && item.getSecondHand().getFileList().size() > 0) {
            myImageGridAdapter2.setList(item.getSecondHand().getFileList());
        }
        // The file list is read from `item` when the tap happens, and its element at `position` is
        // the one shown first.
        myImageGridAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), PreviewPicActivity.class);
                intent.putExtra("fileListEntityList", (Serializable) item.getSecondHand().getFileList());
                intent.putExtra("currentPosition", position);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Refers only to the strip adapter of the row bound most recently.
     */
    private MyImageGridAdapter2 myImageGridAdapter2;

    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.rl_gif)
    CardView rlGif;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
}
