/*
 * Shows a list of image slots, each of type ImgBannerListEntity.Data, in item_manager_screen rows.
 * For each row, convert first re-binds the adapter's own view fields to that row's views through
 * Butter Knife. It then writes the slot label, shows the h5, goods or shop section that matches
 * the item's subType, and wires the delete text to the listener. The view fields belong to the
 * adapter rather than to a holder, so they point at whichever row was bound last and are
 * meaningful only inside convert.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ImgBannerListEntity;

import java.util.List;

public class ManagerScreenAdapter extends BaseQuickAdapter<ImgBannerListEntity.Data, BaseViewHolder> {
    /**
     * Optional listener; while it is null, taps on the delete text do nothing.
     */
    private OnTvClickListener onTvClickListener;


    public ManagerScreenAdapter(List<ImgBannerListEntity.Data> data) {
        // Every @BindView id below must exist in item_manager_screen, because the binding in
        // convert throws if one is missing.
        super(R.layout.item_manager_screen, data);
    }


    @BindView(R.id.tv_img_type)
    TextView tvImgType;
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
     * The listener is read when a tap happens, not when a row is bound, so setting it after rows
     * are shown still takes effect.
     */
    public void setOnTvClickListener(OnTvClickListener onTvClickListener) {
        this.onTvClickListener = onTvClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgBannerListEntity.Data item) {
        // Must run at the start of each convert so that the shared fields refer to this row's
        // views before anything is written.
        ButterKnife.bind(this, helper.itemView);


        // The ad's slot (sortNum) picks the label: 1 background, 2 left, 3 middle, 4 right. Other
        // numbers get no label here and keep the text the recycled view already had.
        switch (item.getSortNum()) {
            case 1:
                tvImgType.setText("背景图");
                break;
            case 2:
                tvImgType.setText("左图");
                break;
            case 3:
                tvImgType.setText("中图");
                break;
            case 4:
                tvImgType.setText("右图");
                break;
        }


        // Switching on a String needs a non-null subType. Any value other than h5, goods or shop
        // leaves the section visibility and texts as the recycled row last had them.
        switch (item.getSubType()) {
            case "h5":
                view1.setVisibility(View.GONE);
                llSelectShop.setVisibility(View.GONE);
                llSelectGoods.setVisibility(View.GONE);
                llH5.setVisibility(View.VISIBLE);

                tvType.setText("h5");
                tvH5.setText(item.getRemarks());
                break;
            case "goods":
                // In the goods case the shop row and the goods row are both shown. The shop row
                // gets getShopName and the goods row gets the item's own name.
                view1.setVisibility(View.VISIBLE);
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.VISIBLE);
                llH5.setVisibility(View.GONE);

                tvType.setText("商品");
                tvSelectShop.setText(item.getShopName());
                tvSelectProduct.setText(item.getName());
                break;
            case "shop":
                view1.setVisibility(View.VISIBLE);
                llSelectShop.setVisibility(View.VISIBLE);
                llSelectGoods.setVisibility(View.GONE);
                llH5.setVisibility(View.GONE);


                tvType.setText("店铺");
                // In the shop case the item's own name is the shop's name, while the goods case
                // takes the shop name from getShopName instead.
                tvSelectShop.setText(item.getName());
                break;
        }


        // A new click listener is installed on every bind and captures this row's item. The
        // position is read with getLayoutPosition when the tap happens, so it reflects where the
        // row is at that moment.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTvClickListener != null)
                    onTvClickListener.del(helper.getLayoutPosition(), item);
            }
        });
    }


    /**
     * The callback receives the row position and the item. The adapter itself removes nothing from
     * its list.
     */
    public interface OnTvClickListener {

        void del(int position, ImgBannerListEntity.Data data);
    }
}
