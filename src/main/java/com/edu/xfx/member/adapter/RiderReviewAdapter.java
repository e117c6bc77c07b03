/*
 * Lists riders waiting for review, each with name, sex, apply time, phone and a horizontal strip
 * of their images. Tapping an image opens PreviewPicActivity at that image. The type given to the
 * constructor decides which of the two action buttons show, and taps on them go to the
 * OnTvClickListener set from outside, along with the item and its position.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 跑腿认证的adapter
 */
public class RiderReviewAdapter extends BaseQuickAdapter<RiderListEntity.DataBean, BaseViewHolder> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv1)
    SuperTextView tv1;
    @BindView(R.id.tv2)
    SuperTextView tv2;
    private int type;//按钮的显示状态 0是都显示，1是只显示tv1，2是只显示tv2
    OnTvClickListener onTvClickListener;


    public interface OnTvClickListener {
        void onTvClickListener1(RiderListEntity.DataBean item, int position);

        void onTvClickListener2(RiderListEntity.DataBean item, int position);
    }

    public void setOnTvClickListener(OnTvClickListener onTvClickListener) {
        this.onTvClickListener = onTvClickListener;
    }


    /**
     * type is fixed for the adapter's life, and a value other than 0, 1 or 2 leaves both buttons
     * as the layout defines them.
     */
    public RiderReviewAdapter(List<RiderListEntity.DataBean> data, int type) {
        super(R.layout.item_rider_review, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RiderListEntity.DataBean item) {
        ButterKnife.bind(this, helper.itemView);
        // A sex value of "1" shows 男 and any other value shows 女; a null sex throws here.
        tvName.setText("姓        名:" + item.getName() + " ， 性        别:" + (item.getSex().equals("1") ? "男" : "女"));
        tvTime.setText("申请时间: " + item.getCreateDate());
        tvPhone.setText("手机号码: " + item.getPhone());
        // Each bind builds a new image adapter and layout manager for this row's file list.
        ReviewImgAdapter reviewImgAdapter = new ReviewImgAdapter(item.getFileList());
        rvImg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvImg.setAdapter(reviewImgAdapter);
        reviewImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), PreviewPicActivity.class);
                // The whole file list and the tapped index go to the preview, so it can start at
                // that image and page through the rest; the cast needs the list to be Serializable
                // at run time.
                intent.putExtra("fileListEntityList", (Serializable) item.getFileList());
                intent.putExtra("currentPosition", position);
                getContext().startActivity(intent);

            }
        });
        // There is no default case, so an unknown type does not change the buttons' visibility.
        switch (type) {
            case 0:
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                break;
            case 2:
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.VISIBLE);
                break;
        }

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before a button is tapped, or this call throws; the
                // position is read at tap time, so it matches the row's current place in the
                // layout.
                onTvClickListener.onTvClickListener1(item, helper.getLayoutPosition());
            }
        });


        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTvClickListener.onTvClickListener2(item, helper.getLayoutPosition());
            }
        });

    }

}
