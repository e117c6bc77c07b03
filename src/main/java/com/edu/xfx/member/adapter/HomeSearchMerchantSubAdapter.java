/*
 * Fills the horizontal product strip nested in each merchant search row, one
 * HomeSearchMerchantEntity.ProductBean per item_home_search_sub cell. convert rebinds the shared
 * view fields to the cell with ButterKnife, then writes the image, name and price. It adds a
 * struck-through old price only when XfxPhoneUtils.checkIsNotNull accepts that value.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeSearchMerchantEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

/**
 * 搜索品牌副菜品
 */
public class HomeSearchMerchantSubAdapter extends BaseQuickAdapter<HomeSearchMerchantEntity.ProductBean, BaseViewHolder> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;

    public HomeSearchMerchantSubAdapter(@Nullable List<HomeSearchMerchantEntity.ProductBean> data) {
        super(R.layout.item_home_search_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchMerchantEntity.ProductBean item) {
        ButterKnife.bind(this, helper.itemView);
    XfxImageLoader.getInstance().displayImage(getContext(),item.getProductImg(),img,R.mipmap.ic_launcher);
        tvName.setText(item.getProductName());
        // The price text is the stored value with a ¥ prefix and no number formatting.
        tvPrice.setText("¥"+item.getProductPrice());
        if (XfxPhoneUtils.checkIsNotNull(item.getProductOldPrice())){
            tvOldPrice.setText("¥"+item.getProductOldPrice());
            // The flags are set directly on the TextView's Paint, replacing its previous flags
            // with strike-through plus anti-aliasing.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            tvOldPrice.setVisibility(View.VISIBLE);
        }else{
            // The old price is hidden explicitly so a recycled cell does not keep the previous
            // product's old price.
            tvOldPrice.setVisibility(View.GONE);
        }

    }
}
