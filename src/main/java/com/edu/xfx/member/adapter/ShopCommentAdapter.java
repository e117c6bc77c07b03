/*
 * Renders one shop review per row. A row shows the reviewer's avatar and name, the overall star
 * rating, and a word label for each of the taste, packaging and delivery scores. It also shows the
 * review date, optional text, an optional three-column image grid whose taps open
 * PreviewPicActivity, and an optional shop reply. Each optional part is shown or hidden in both
 * branches because rows are recycled, and a reused row would otherwise keep the previous review's
 * visibility.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.willy.ratingbar.BaseRatingBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BaseQuickAdapter<ShopCommentEntity.DataBean, BaseViewHolder> {
    public ShopCommentAdapter(List<ShopCommentEntity.DataBean> data) {
        super(R.layout.item_shop_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommentEntity.DataBean entity) {
        ImageView img_header = helper.getView(R.id.img_header);
        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);
        BaseRatingBar ratingBar = helper.getView(R.id.rating_bar);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_wei_dao = helper.getView(R.id.tv_wei_dao);
        TextView tv_bao_zhuang = helper.getView(R.id.tv_bao_zhuang);
        TextView tv_pei_song = helper.getView(R.id.tv_pei_song);
        TextView tv_content = helper.getView(R.id.tv_content);
        RecyclerView rv_img = helper.getView(R.id.rv_img);
        TextView tv_reply_content = helper.getView(R.id.tv_reply_content);
        CardView card_view_reply = helper.getView(R.id.card_view_reply);

        XfxImageLoader.getInstance().displayRoundImage(getContext(), entity.getHeadImg(), img_header, R.mipmap.default_img_plachode, 10, false, false);
        tv_nick_name.setText(entity.getReviewer());
        //总评
        float kg = entity.getTotalStar();
        // The taste, packaging and delivery scores only choose text labels; the rating bar shows
        // just the total.
        float zd = entity.getTasteStar();
        float zl = entity.getPackStar();
        float ps = entity.getRiderStar();
        ratingBar.setRating(kg);
        //味道
        if (zd == 0 || zd < 2) {
            // Each score maps to a label: below 2 gives 非常差 (very poor), 2 up to but not including
            // 4 gives 一般 (average), and 4 through 5 gives 超赞 (excellent). For example, a taste
            // score of 3.5 fails the first test, passes 3.5 >= 2 && 3.5 < 4, and shows 一般. A score
            // above 5 matches no branch, so the label keeps whatever text it already had.
            tv_wei_dao.setText("非常差");
        } else if (zd == 2 || (zd >= 2 && zd < 4)) {
            tv_wei_dao.setText("一般");
        } else if (zd == 4 || (zd > 4 && zd <= 5)) {
            tv_wei_dao.setText("超赞");
        }
        //包装
        if (zl == 0 || zl < 2) {
            // Packaging uses the same thresholds, for example a score of exactly 4 skips the first
            // two tests and shows 超赞.
            tv_bao_zhuang.setText("非常差");
        } else if (zl == 2 || (zl >= 2 && zl < 4)) {
            tv_bao_zhuang.setText("一般");
        } else if (zl == 4 || (zl > 4 && zl <= 5)) {
            tv_bao_zhuang.setText("超赞");
        }
        //配送
        if (ps == 0 || ps < 2) {
            // Delivery uses the same thresholds too, for example 1.5 is below 2 and shows 非常差.
            tv_pei_song.setText("非常差");
        } else if (ps == 2 || (ps >= 2 && ps < 4)) {
            tv_pei_song.setText("一般");
        } else if (ps == 4 || (ps > 4 && ps <= 5)) {
            tv_pei_song.setText("超赞");
        }
        // The prefix 评价于: reads "reviewed on:" and is followed by createDate exactly as the entity
        // returns it.
        tv_time.setText("评价于:" + entity.getCreateDate());
        // The text shows only when XfxPhoneUtils.checkIsNotNull accepts the remarks; otherwise the
        // view is hidden rather than left empty.
        if (XfxPhoneUtils.checkIsNotNull(entity.getRemarks())) {
            tv_content.setText(entity.getRemarks());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }

        // The grid shows only for a non-null list with at least one image.
        if (entity.getImgList() != null && entity.getImgList().size() > 0) {
            rv_img.setVisibility(View.VISIBLE);
            // A new grid adapter is created on every bind, so a recycled RecyclerView never keeps
            // a previous review's images. The layout manager gives three columns.
            MyImageGridAdapter albumGridAdapter = new MyImageGridAdapter(new ArrayList<>(), 3);
            rv_img.setAdapter(albumGridAdapter);
            rv_img.setLayoutManager(new GridLayoutManager(getContext(), 3));
            albumGridAdapter.setList(entity.getImgList());
            albumGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The preview receives the whole image list under fileListEntityList and the
                    // tapped index under currentPosition. The cast throws ClassCastException if
                    // the list's class does not implement Serializable.
                    Intent intent = new Intent(getContext(), PreviewPicActivity.class);
                    intent.putExtra("fileListEntityList", (Serializable) entity.getImgList());
                    intent.putExtra("currentPosition", position);
                    getContext().startActivity(intent);
                }
            });
        } else {
            rv_img.setVisibility(View.GONE);
        }

        // The reply card is hidden whenever checkIsNotNull rejects the shop's reply.
        if (XfxPhoneUtils.checkIsNotNull(entity.getShopReply())) {
            card_view_reply.setVisibility(View.VISIBLE);
            tv_reply_content.setText(entity.getShopReply());
        } else {
            card_view_reply.setVisibility(View.GONE);
        }

    }
}
