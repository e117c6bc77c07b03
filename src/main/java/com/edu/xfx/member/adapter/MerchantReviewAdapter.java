/*
 * Lists merchant applications for review. Each row shows the shop name, contractor, application
 * time and phone, a horizontal strip of attached images, and up to two action buttons. The type
 * given to the constructor is fixed for the adapter's lifetime and decides which buttons appear
 * and what they say. Button taps reach the host through OnClickSwitchListener with the row's item
 * and its current position. Tapping an image opens PreviewPicActivity at that image.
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
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;

import java.io.Serializable;
import java.util.List;

public class MerchantReviewAdapter extends BaseQuickAdapter<MerchantListEntity.DataBean, BaseViewHolder> {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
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
    /**
     * Chooses the button set: 0 shows reject and approve, 1 shows hide only, 2 shows reject and
     * show, and 3 shows approve only. Any other value leaves the buttons as the recycled row had
     * them.
     */
    private int type;

    private OnClickSwitchListener onClickSwitchListener;

    public MerchantReviewAdapter(List<MerchantListEntity.DataBean> data, int type) {
        super(R.layout.item_merchant_review, data);
        this.type = type;
    }

    /**
     * The stored listener is read when a tap happens. While it is null, both buttons ignore taps.
     */
    public void SetOnClickSwitchListener(OnClickSwitchListener onClickSwitchListener) {
        this.onClickSwitchListener = onClickSwitchListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantListEntity.DataBean item) {
        ButterKnife.bind(this, helper.itemView);
        tvShopName.setText("店铺名称:" + item.getName());
        tvName.setText("姓        名: " + item.getContractor());
        tvTime.setText("申请时间: " + item.getCreateDate());
        tvPhone.setText("手机号码: " + item.getPhone());

        // Each bind builds a fresh image adapter and a horizontal layout manager from this item's
        // file list.
        ReviewImgAdapter reviewImgAdapter = new ReviewImgAdapter(item.getFileList());
        rvImg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvImg.setAdapter(reviewImgAdapter);
        reviewImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Intent intent = new Intent(getContext(), PreviewPicActivity.class);
                // The cast requires the list returned by getFileList to be Serializable at
                // runtime. The keys fileListEntityList and currentPosition must match the keys the
                // preview screen reads.
                intent.putExtra("fileListEntityList", (Serializable) item.getFileList());
                intent.putExtra("currentPosition", position);
                getContext().startActivity(intent);
            }
        });


        // For example, with type 1, tv1 reads 隐藏 (hide) and tv2 is hidden, so only tv1Listener can
        // fire. tv1 means reject for types 0 and 2 but hide for type 1.
        switch (type) {
            case 0:
                //驳回,审核
                tv1.setText("审核驳回");
                tv1.setVisibility(View.VISIBLE);

                tv2.setText("审核通过");
                tv2.setVisibility(View.VISIBLE);
                break;
            case 1:
                //隐藏
                tv1.setText("隐藏");
                tv1.setVisibility(View.VISIBLE);

                tv2.setVisibility(View.GONE);
                break;
            case 2:
                //显示,驳回
                tv1.setText("审核驳回");
                tv1.setVisibility(View.VISIBLE);

                tv2.setText("显示");
                tv2.setVisibility(View.VISIBLE);
                break;
            case 3:
                //审核显示
                tv1.setVisibility(View.GONE);

                tv2.setText("审核通过");
                tv2.setVisibility(View.VISIBLE);
                break;
        }


        // Both click listeners are set whatever the type. A hidden button simply cannot be tapped,
        // so the callbacks never need to check type.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickSwitchListener != null)
                    onClickSwitchListener.tv1Listener(item, helper.getLayoutPosition());
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickSwitchListener != null)
                    onClickSwitchListener.tv2Listener(item, helper.getLayoutPosition());

            }
        });

    }


    /**
     * The callback for each button gets the item and the row's layout position at tap time. Its
     * meaning depends on the adapter's type, as described for the switch above.
     */
    public interface OnClickSwitchListener {
        void tv1Listener(MerchantListEntity.DataBean item, int position);


        void tv2Listener(MerchantListEntity.DataBean item, int position);
    }

}
