/*
 * Lists the user's own posts. Each row shows a description, an image count, a merged thumbnail
 * built from the post's images, and the month and day taken from its creation date. Thumbnails
 * with up to 4 images use a DingLayoutManager merge, and larger sets use a WechatLayoutManager
 * merge. Both are 80 dp square with a 2 dp gap. Delete taps are passed to the OnDelListener set
 * through `setOnDelListener`.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.FindEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.othershe.combinebitmap.listener.OnSubItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyFindAdapter extends BaseQuickAdapter<FindEntity.DataBean, BaseViewHolder> {

    private OnDelListener onDelListener;

    public MyFindAdapter(List<FindEntity.DataBean> data) {
        super(R.layout.item_my_cicler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FindEntity.DataBean item) {
        // Binds the fields to this row. The fields always refer to the row currently being
        // converted.
        ButterKnife.bind(this, helper.itemView);
        tvDes.setText(item.getRemarks());
        // A null file list counts as 0. With 3 files the label reads "共3张".
        tvImgNum.setText("共" + (item.getFileList() == null ? 0 : item.getFileList().size()) + "张");
        tvImgNum.setVisibility(View.VISIBLE);
        if (item.getFileList() != null && item.getFileList().size() > 0) {
            // Collects just the URL of each file, in list order, for the merge.
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < item.getFileList().size(); i++) {
                imgUrls.add(item.getFileList().get(i).getFileUrl());
            }
            // Four or fewer URLs use the Ding layout. For example, 4 images go to `loadDingBitmap`
            // and 5 images go to `loadWechatBitmap`.
            if (imgUrls.size() <= 4) {
                loadDingBitmap(mergeImg, imgUrls.toArray(new String[imgUrls.size()]));
            } else {
                loadWechatBitmap(mergeImg, imgUrls.toArray(new String[imgUrls.size()]));
            }
            mergeImg.setVisibility(View.VISIBLE);
        } else {
            mergeImg.setVisibility(View.GONE);
        }
        // Expects a date and time separated by a space. The part before the space is split on "-"
        // into year, month and day, and the month gets a "月" suffix. Nothing is set when the date
        // is rejected.
        String time = item.getCreateDate();
        if (XfxPhoneUtils.checkIsNotNull(time)) {
            String[] split = time.split(" ");
            String ymd = split[0];
            if (XfxPhoneUtils.checkIsNotNull(ymd)) {
                String[] split_a = ymd.split("-");
                tvMonth.setText(split_a[1] + "月");
                tvDay.setText(split_a[2]);
            }
        }
        // Reads the layout position when the click happens, so the index stays right after earlier
        // rows have been removed.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelListener != null) {
                    onDelListener.delListener(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    /**
     * The merged bitmap is applied in `onComplete`, which is the only place the ImageView gets the
     * result on this path. `onStart` does nothing.
     */
    private void loadDingBitmap(ImageView imageView, String[] imageUrls) {
        CombineBitmap.init(getContext())
                .setLayoutManager(new DingLayoutManager()) // 设置布局管理器
                .setSize(80) // 设置最终输出图片的尺寸（宽=高），单位dp
                .setGap(2) // 单个图片之间的间隙，单位dp
                .setUrls(imageUrls)
                .setOnProgressListener(new OnProgressListener() { // 设置拼接进度监听
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                    }
                })
                .build();
    }

    /**
     * The target ImageView is handed to the builder through `setImageView`, so no completion
     * callback is needed here. Taps on individual sub-images are ignored.
     */
    private void loadWechatBitmap(ImageView iv_img, String[] imageUrls) {
        CombineBitmap.init(getContext())
                .setLayoutManager(new WechatLayoutManager()) // 设置布局管理器
                .setSize(80) // 设置最终输出图片的尺寸（宽=高），单位dp
                .setGap(2) // 单个图片之间的间隙，单位dp
                .setUrls(imageUrls)
                .setImageView(iv_img) // 要加载到的目标ImageView
                .setOnSubItemClickListener(new OnSubItemClickListener() { // 设置子图被点击的监听
                    @Override
                    public void onSubItemClick(int index) {
                    }

                })
                .build();
    }


    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.merge_img)
    ImageView mergeImg;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.rl_gif)
    RelativeLayout rlGif;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.tv_del)
    SuperTextView tvDel;

    /**
     * Receives the row position at click time and the post, so the caller can delete it and update
     * the list.
     */
    public interface OnDelListener {
        void delListener(int position, FindEntity.DataBean item);
    }
}
