/*
 * Shows merchants in item_manager_base_merchant rows, in an order the user can change by dragging
 * through DraggableModule. Each bind reinjects the view fields, picks the face image from the file
 * list, and fills in the tag, name, rating, monthly sales, start price, arrival time and opening
 * hours, using fixed texts where values are missing. The type given at construction decides which
 * of two buttons appears. Taps on those buttons go, with the item and row position, to an optional
 * OnClickSwitchListener.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class ManagerBaseMerchantAdapter extends BaseQuickAdapter<MerchantListEntity.DataBean, BaseViewHolder> implements DraggableModule {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_shop_tag)
    SuperTextView tvShopTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_mouth_sales)
    TextView tvMouthSales;
    @BindView(R.id.tv_start_price)
    TextView tvStartPrice;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;

    @BindView(R.id.tv1)
    SuperTextView tv1;
    @BindView(R.id.tv2)
    SuperTextView tv2;

    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;


    @BindView(R.id.img_menu)
    ImageView imgMenu;


    /**
     * Set once at construction and read only by the switch on the buttons.
     */
    private int type;

    public ManagerBaseMerchantAdapter(List<MerchantListEntity.DataBean> data, int type) {
        super(R.layout.item_manager_base_merchant, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MerchantListEntity.DataBean item) {
        ButterKnife.bind(this, holder.itemView);
        // Only the first file with subtype "faceImg" is shown. If no file matches, img shows the
        // default image.
        img.setImageResource(R.mipmap.default_img_plachode);
        if (item.getFileList() != null && item.getFileList().size() > 0) {
            // The loop stops at the first match, so later files with the same subtype are ignored.
            for (int m = 0; m < item.getFileList().size(); m++) {
                if (item.getFileList().get(m).getRecordSubtype().equals("faceImg")) {
                    XfxImageLoader.getInstance().displayRoundImage(getContext(), item.getFileList().get(m).getFileUrl(), img, R
                            .mipmap.default_img_plachode, 20);
                    break;
                }
            }
        }

        // Color and content must both be present before the color is parsed. Otherwise the tag is
        // made INVISIBLE, which keeps its space in the row, unlike GONE.
        if (item.getShopTag() != null && XfxPhoneUtils.checkIsNotNull(item.getShopTag().getColor()) && XfxPhoneUtils
                .checkIsNotNull(item.getShopTag().getContent())) {
            tvShopTag.setVisibility(View.VISIBLE);
            tvShopTag.setText(item.getShopTag().getContent());
            tvShopTag.setSolid(Color.parseColor(item.getShopTag().getColor()));
        } else {
            tvShopTag.setVisibility(View.INVISIBLE);
        }
        tvName.setText(item.getName());
        // Both the total and the count must be nonzero. A total of 23.0 over 5 scores shows 4.6分,
        // while either value being zero shows 5.0分, which also avoids dividing by zero.
        if (item.getTotalStar() != 0.0 && item.getScoreCount() != 0) {
            // String.format uses the default locale, so the decimal separator may be a comma on
            // some devices.
            tvRating.setText(String.format("%.1f", item.getTotalStar() / item.getScoreCount()) + "分");
        } else {
            tvRating.setText("5.0分");
        }
        tvMouthSales.setText("月销" + item.getMonthSale());
        tvStartPrice.setText("起送¥" + item.getStartPrice());

        // An empty arrival time falls back to a fixed 45-minute text.
        if (XfxPhoneUtils.checkIsNotNull(item.getArrivedTime())) {
            tvArriveTime.setText("约" + item.getArrivedTime() + "分钟");
        } else {
            tvArriveTime.setText("约45分钟");
        }

        // Empty hours hide the line with GONE, so it takes no space.
        if (XfxPhoneUtils.checkIsNotNull(item.getShopTime())) {
            tvOpenTime.setText("营业时间:" + item.getShopTime());
            tvOpenTime.setVisibility(View.VISIBLE);
        } else {
            tvOpenTime.setVisibility(View.GONE);
        }


        // type 0 shows the close button, type 1 the open button
        switch (type) {
            // A type other than 0 or 1 matches no case and leaves both buttons as they last were,
            // which for a recycled row means its previous state.
            case 0:
                tv1.setText("打烊");
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                break;
            case 1:
                tv1.setVisibility(View.GONE);
                tv2.setText("营业");
                tv2.setVisibility(View.VISIBLE);
                break;
        }

        // Both listeners are set on every bind, even on the hidden button. The position is read at
        // tap time, so it follows drag moves, while item stays the merchant bound here.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickSwitchListener != null) {
                    onClickSwitchListener.tv1Listener(item, holder.getLayoutPosition());
                }
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickSwitchListener != null) {
                    onClickSwitchListener.tv2Listener(item, holder.getLayoutPosition());
                }
            }
        });

        // Dragging itself comes from DraggableModule; tapping this icon only shows a hint about
        // long-press sorting.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("长按拖动位置可进行商家排序");
            }
        });
    }

    /**
     * Stays null until SetOnClickSwitchListener is called, and while it is null, button taps do
     * nothing.
     */
    private OnClickSwitchListener onClickSwitchListener;

    public void SetOnClickSwitchListener(OnClickSwitchListener onClickSwitchListener) {
        this.onClickSwitchListener = onClickSwitchListener;
    }

    /**
     * tv1Listener receives taps on the button shown for type 0, and tv2Listener receives taps on
     * the one shown for type 1.
     */
    public interface OnClickSwitchListener {

        void tv1Listener(MerchantListEntity.DataBean item, int position);

        void tv2Listener(MerchantListEntity.DataBean item, int position);
    }


}
