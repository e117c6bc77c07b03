/*
 * Lists banner entries for editing. Each row shows the banner image, a type label, the link target
 * that matches the entry's subType, and a delete button. ButterKnife binds the row's views into
 * the adapter's public fields on every convert call, so those fields refer to the row bound most
 * recently. Deletion does not happen here: the delete button reports the row position and item to
 * an OnTvClickListener set by the caller, and the caller must remove the entry itself.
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

public class BannerAdapter extends BaseQuickAdapter<ImgBannerListEntity.Data, BaseViewHolder> {

    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.tv_select_shop)
    public TextView tvSelectShop;
    @BindView(R.id.ll_select_shop)
    public LinearLayout llSelectShop;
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
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.tv_type)
    public TextView tvType;

    private OnTvClickListener onTvClickListener;

    public BannerAdapter( List<ImgBannerListEntity.Data> data ) {
        super(R.layout.item_capsule, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, ImgBannerListEntity.Data item ) {
        ButterKnife.bind( this, holder.itemView );

        // getImg() must be non-null, because its file URL is read for every row.
        XfxImageLoader.getInstance().displayImage( getContext(), item.getImg().getFileUrl(), img );

        // Matching is case-sensitive ("Shop" vs "h5"), and a null subType throws. An unmatched
        // subType hides every link target row and clears the label.
        switch (item.getSubType()) {
            // Only the shop case shows view1 along with the shop row. The goods row is hidden in
            // every case.
            case "Shop":
                view1.setVisibility( View.VISIBLE );
                llSelectShop.setVisibility( View.VISIBLE );
                llSelectGoods.setVisibility( View.GONE );
                llH5.setVisibility( View.GONE );
                tvType.setText("店铺");
                tvSelectShop.setText( item.getName() );
                break;
            case "h5":
                view1.setVisibility( View.GONE );
                llSelectShop.setVisibility( View.GONE );
                llSelectGoods.setVisibility( View.GONE );
                llH5.setVisibility( View.VISIBLE );
                tvType.setText("h5");
                tvH5.setText( item.getRemarks() );
                break;
            // The rider recruitment type has no link target, so only the label is set.
            case "ApplyInfoEO_rider":
                view1.setVisibility( View.GONE );
                llSelectShop.setVisibility( View.GONE );
                llSelectGoods.setVisibility( View.GONE );
                llH5.setVisibility( View.GONE );
                tvType.setText("招聘骑手");
                break;
            default:
                view1.setVisibility( View.GONE );
                llSelectShop.setVisibility( View.GONE );
                llSelectGoods.setVisibility( View.GONE );
                llH5.setVisibility( View.GONE );
                tvType.setText("");
                break;
        }
        // The position is read at click time with getLayoutPosition, so it follows the row even
        // after earlier rows are removed.
        tvDel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Without a listener the click does nothing.
                if (onTvClickListener != null) {
                    onTvClickListener.del( holder.getLayoutPosition(), item );
                }
            }
        } );
    }

    public void setOnTvClickListener( OnTvClickListener onTvClickListener ) {
        this.onTvClickListener = onTvClickListener;
    }

    /**
     * The caller implements this. del receives the clicked row's layout position and its entity.
     */
    public interface OnTvClickListener {
        void del( int position, ImgBannerListEntity.Data item );
    }
}
