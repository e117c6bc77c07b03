/*
 * Shows a list of banner entries, each row holding an image, a type label and shop, goods or h5
 * details, plus a delete control. For each row, convert binds the annotated fields to that row's
 * views, loads the image and switches which blocks are visible based on the entry's subtype. It
 * also wires the delete tap to the listener set through setOnTvClickListener. Because the fields
 * belong to the adapter, they always point at the views of whichever row was converted last.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class CapsuleAdapter extends BaseQuickAdapter<ImgBannerListEntity.Data, BaseViewHolder> {

    /**
     * ButterKnife.bind fills these fields inside convert, and every call re-points all of them at
     * the row being converted, so they are only meaningful during that call.
     */
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_select_shop)
    public TextView tvSelectShop;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.ll_select_shop)
    public LinearLayout llSelectShop;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.tv_select_product)
    public TextView tvSelectProduct;
    @BindView(R.id.ll_select_goods)
    public LinearLayout llSelectGoods;
    @BindView(R.id.tv_h5)
    public TextView tvH5;
    @BindView(R.id.ll_h5)
    public LinearLayout llH5;
    @BindView(R.id.tv_del)
    public TextView tvDel;
    /**
     * Receives delete taps; while it is null, taps on tvDel do nothing.
     */
    private OnTvClickListener onTvClickListener;

    public CapsuleAdapter(List<ImgBannerListEntity.Data> list) {
        super(R.layout.item_capsule, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImgBannerListEntity.Data data) {
        // This has to run before any field is used below, otherwise the fields would still
        // reference the previous row's views, or be null before the first bind.
        ButterKnife.bind(this, baseViewHolder.itemView);

        XfxImageLoader.getInstance().displayImage(getContext(), data.getImg().getFileUrl(), img);

        // The subtype string decides which blocks show. For example, "goods" shows both lines,
        // putting the shop name in the shop line and the entry name in the product line, while
        // "shop" shows only the shop line with the entry name. Any other subtype changes nothing,
        // so a recycled row keeps its earlier visibility and texts.
        switch (data.getSubType()) {
            case "shop":   //店铺
                view1.setVisibility(View.VISIBLE);
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.GONE);
                llH5.setVisibility(View.GONE);
                tvType.setText("店铺");
                tvSelectShop.setText(data.getName());
                break;
            case "goods":   //商品
                view1.setVisibility(View.VISIBLE);
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.VISIBLE);
                llH5.setVisibility(View.GONE);
                tvType.setText("商品");
                tvSelectShop.setText(data.getShopName());
                tvSelectProduct.setText(data.getName());
                break;
            case "h5":   //h5
                view1.setVisibility(View.GONE);
                llSelectShop.setVisibility(View.GONE);
                llSelectGoods.setVisibility(View.GONE);
                llH5.setVisibility(View.VISIBLE);
                tvType.setText("h5");
                tvH5.setText(data.getRemarks());
                break;
            default:
                break;
        }
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTvClickListener != null) {
                    // The layout position is read when the tap happens, so it reflects the row's
                    // current place in the list rather than its place at bind time.
                    onTvClickListener.del(baseViewHolder.getLayoutPosition(), data);
                }

            }
        });
    }

    /**
     * Callback for the delete control; it gets the row position and that row's entry.
     */
    public interface OnTvClickListener {
        void del(int positon, ImgBannerListEntity.Data data);
    }

    public void setOnTvClickListener(OnTvClickListener onTvClickListener) {
        this.onTvClickListener = onTvClickListener;
    }


}
