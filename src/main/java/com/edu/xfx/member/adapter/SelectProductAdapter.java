/*
 * A single-choice list of goods in which each row shows the good's name, a rounded picture and a
 * checkbox. Tapping a checkbox stores that good as the chosen one and rebinds every row. Each bind
 * ticks a row only when its default spec id equals the chosen good's default spec id. ButterKnife
 * fills the view fields from the current row at the start of each bind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class SelectProductAdapter extends BaseQuickAdapter<ProductManageByTypeEntity.GoodsListBean, BaseViewHolder> {
    /**
     * These fields are shared by all rows and point at whichever row was bound last. They are
     * valid only inside convert, right after the bind call.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * The currently chosen good, or null when nothing is chosen yet.
     */
    private ProductManageByTypeEntity.GoodsListBean goodsListBean;

    public SelectProductAdapter(List<ProductManageByTypeEntity.GoodsListBean> data) {
        super(R.layout.item_select_shop_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageByTypeEntity.GoodsListBean item) {
        // Rebinds the shared view fields to this row's views before they are used.
        ButterKnife.bind(this, helper.itemView);

        tvName.setText(item.getName());
        // The picture comes from item.getImg(). When the image loads, it is rounded with 20 passed
        // as the last argument.
        XfxImageLoader.getInstance().displayRoundImage(getContext(), item.getImg().getFileUrl(), img, R.mipmap.default_img_plachode, 20);

        // The item is captured per bind. notifyDataSetChanged rebinds all rows so that the
        // previously ticked row is cleared. Tapping the already chosen box unticks it visually,
        // but the rebind ticks it again, so a choice cannot be cleared by tapping.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGoodsListBean(item);

                notifyDataSetChanged();
            }
        });
        // Matching is done on default spec id rather than on the good itself. When either side has
        // a null default spec, the row stays unticked.
        if (getGoodsListBean() != null) {
            if (getGoodsListBean().getDefaultSpec() != null) {
                if (item.getDefaultSpec() != null && getGoodsListBean().getDefaultSpec().getId().equals(item.getDefaultSpec().getId())) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
            } else {
                cb.setChecked(false);
            }
        } else {
            cb.setChecked(false);
        }

    }

    public ProductManageByTypeEntity.GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }

    /**
     * Setting this does not refresh the rows. The caller must notify the adapter for the ticks to
     * change.
     */
    public void setGoodsListBean(ProductManageByTypeEntity.GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }
}
