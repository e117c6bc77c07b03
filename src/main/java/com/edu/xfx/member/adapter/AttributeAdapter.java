/*
 * Shows goods attributes as sections. Header entries show a group name, and ordinary entries show
 * one selectable option with an optional surcharge. The section adapter picks convertHeader or
 * convert for each entry, using the two layouts given to the constructor. Selection state lives on
 * each AttrListEntity.AttrItemListBean. convert only reflects isSelect, so callers change the flag
 * and then refresh the adapter.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.AttrListEntity;

import java.util.List;

public class AttributeAdapter extends BaseSectionQuickAdapter<AttrListEntity.AttrItemListBean, BaseViewHolder> {
    public AttributeAdapter( List<AttrListEntity.AttrItemListBean> data ) {
        // The first layout is for header entries, the second for option rows.
        super( R.layout.item_sku_price_header, R.layout.item_sku_price, data );
    }

    @Override
    protected void convertHeader( BaseViewHolder helper, AttrListEntity.AttrItemListBean item ) {
        TextView tvHead = helper.getView( R.id.tv_header );
        tvHead.setText( item.getHeadName() );
    }

    @Override
    protected void convert( BaseViewHolder helper, AttrListEntity.AttrItemListBean item ) {
        LinearLayout ll = helper.getView( R.id.ll );
        TextView tvDes = helper.getView( R.id.tv_des );
        TextView tvPrice = helper.getView( R.id.tv_price );
        View viewLine = helper.getView( R.id.view_line );

        tvDes.setText( item.getName() );
        // A price of 0 hides both the divider and the price. Otherwise the raw double is appended
        // without formatting, so 3.5 shows as "¥3.5" and 2.0 as "¥2.0".
        if (item.getGoodPrice() != 0) {
            viewLine.setVisibility( View.VISIBLE );
            tvPrice.setVisibility( View.VISIBLE );
            tvPrice.setText( "¥" + item.getGoodPrice() );
        } else {
            viewLine.setVisibility( View.GONE );
            tvPrice.setVisibility( View.GONE );
        }

        // Both branches set every background and color, so a recycled row never keeps the styling
        // of the other state.
        if (item.isSelect()) {
            ll.setBackground( ContextCompat.getDrawable( getContext(), R.drawable.radius_line_choose_6px_bg ) );
            tvDes.setTextColor( ContextCompat.getColor( getContext(), R.color.appThemeColor ) );
            tvPrice.setTextColor( ContextCompat.getColor( getContext(), R.color.appThemeColor ) );
            viewLine.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.appThemeColor ) );
        } else {
            ll.setBackground( ContextCompat.getDrawable( getContext(), R.drawable.radius_line_normal_6px_bg ) );
            tvDes.setTextColor( ContextCompat.getColor( getContext(), R.color.color333333 ) );
            tvPrice.setTextColor( ContextCompat.getColor( getContext(), R.color.color333333 ) );
            viewLine.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.colorD6D6D6 ) );
        }
    }
}
