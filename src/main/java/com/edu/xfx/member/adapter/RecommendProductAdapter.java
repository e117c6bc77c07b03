/*
 * Shows recommended goods, each row giving a picture, shop name, product name, price and a sales
 * count, with a delete button and a menu icon. The delete button reports the row position and
 * entry to a DelListener. The menu icon only shows a toast telling the user to long-press and drag
 * to reorder, and the reordering itself comes from DraggableModule. Row views are bound with
 * ButterKnife into adapter fields at the start of each convert.
 */
package com.edu.xfx.member.adapter;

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
import com.edu.xfx.member.entity.RecommendGoodEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 推荐商品列表
 */
public class RecommendProductAdapter extends BaseQuickAdapter<RecommendGoodEntity.DataBean, BaseViewHolder> implements DraggableModule {

    /**
     * These adapter-level fields point at whichever row convert is filling at the moment.
     */
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_month_sale)
    TextView tvMonthSale;
    @BindView(R.id.tv_del)
    SuperTextView tvDel;

    public RecommendProductAdapter(List<RecommendGoodEntity.DataBean> data) {
        super(R.layout.item_recommend_product, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecommendGoodEntity.DataBean recommendEntity) {
        // Rebinds the fields to this row before any of them is written.
        ButterKnife.bind(this, helper.itemView);
        // Each block checks only the nested objects it reads. When goods, its shop or its default
        // spec is null, that block's views are left untouched.
        if (recommendEntity.getGoods() != null && recommendEntity.getGoods().getImg() != null) {
            // Uses the loader call that bypasses the memory cache for this image.
            XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(), recommendEntity.getGoods().getImg().getFileUrl(), img, false, false);
        }
        if (recommendEntity.getGoods() != null && recommendEntity.getGoods().getShopEO() != null) {
            tvShopName.setText(recommendEntity.getGoods().getShopEO().getName());
            tvProductName.setText(recommendEntity.getGoods().getName());
        }
        // Both the price and the sales number come from the goods' default spec.
        if (recommendEntity.getGoods() != null && recommendEntity.getGoods().getDefaultSpec() != null) {
            tvProductPrice.setText("¥" + recommendEntity.getGoods().getDefaultSpec().getGoodsPrice());
            tvMonthSale.setText("总销: " + recommendEntity.getGoods().getDefaultSpec().getMonthSale());
        }
        // The position is read when the tap happens, so it reflects any drag moves made since
        // binding.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener != null) {
                    delListener.delListener(helper.getLayoutPosition(), recommendEntity);
                }
            }
        });
        // This icon only shows a hint. The reorder itself starts with a long press handled by the
        // drag module.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("长按拖动位置可进行商品排序");
            }
        });
    }

    /**
     * Set through setOnDelListener. While it is null, delete taps do nothing.
     */
    public DelListener delListener;

    public interface DelListener {
        void delListener(int layoutPosition, RecommendGoodEntity.DataBean item);
    }

    public void setOnDelListener(DelListener delListener) {
        this.delListener = delListener;
    }
}
