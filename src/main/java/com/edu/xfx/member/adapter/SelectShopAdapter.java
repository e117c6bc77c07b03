/*
 * A single-choice list of merchants in which each row shows the merchant's name, a picture and a
 * checkbox. A checkbox tap stores that merchant as the chosen one and rebinds every row. A row is
 * ticked when its id equals the chosen merchant's id. The picture logic matches
 * SelectMultipleShopAdapter, but here only one merchant can be held at a time.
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
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class SelectShopAdapter extends BaseQuickAdapter<MerchantListEntity.DataBean, BaseViewHolder> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * The chosen merchant, or null when nothing is chosen yet. Rows compare against it by getId().
     */
    private MerchantListEntity.DataBean merchantEntity;

    public SelectShopAdapter(List<MerchantListEntity.DataBean> data) {
        super(R.layout.item_select_shop_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchantListEntity.DataBean item) {
        // Re-points the shared view fields at this row. Everything below depends on this happening
        // first.
        ButterKnife.bind(this, helper.itemView);

        tvName.setText(item.getName());
        // The logo goes in first so a recycled row drops the previous picture. It stays when the
        // file list is null or empty, or when no file has the subtype "faceImg". Otherwise the
        // first such file's URL is loaded, rounded.
        if (item.getFileList() != null) {
            if (item.getFileList().size() > 0) {
                img.setImageResource(R.mipmap.app_logo);
                for (int i = 0; i < item.getFileList().size(); i++) {
                    if (item.getFileList().get(i).getRecordSubtype().equals("faceImg")) {
                        XfxImageLoader.getInstance().displayRoundImage(getContext(), item.getFileList().get(i).getFileUrl(), img, R.mipmap.app_logo, 20);
                        break;
                    }
                }
            } else {
                img.setImageResource(R.mipmap.app_logo);
            }
        } else {
            img.setImageResource(R.mipmap.app_logo);
        }

        // Storing the item and calling notifyDataSetChanged makes every row re-run the id check
        // below, so exactly the tapped row ends up ticked.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMerchantEntity(item);

                notifyDataSetChanged();
            }
        });

        // With no merchant chosen, every row is unticked. A chosen merchant with id "7" ticks only
        // rows whose id equals "7".
        if (getMerchantEntity() != null) {
            if (getMerchantEntity().getId().equals(item.getId())) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        } else {
            cb.setChecked(false);
        }
    }

    public MerchantListEntity.DataBean getMerchantEntity() {
        return merchantEntity;
    }

    public void setMerchantEntity(MerchantListEntity.DataBean merchantEntity) {
        this.merchantEntity = merchantEntity;
    }
}
