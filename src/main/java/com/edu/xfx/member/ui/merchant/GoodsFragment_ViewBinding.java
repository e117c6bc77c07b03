/*
 * Assigns GoodsFragment's four view fields from the inflated layout and nulls them again on
 * unbind; no click listeners are set. A missing id or wrong view type throws an
 * IllegalStateException naming the field.
 */
package com.edu.xfx.member.ui.merchant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class GoodsFragment_ViewBinding implements Unbinder {
    private GoodsFragment target;

    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        this.target = target;

        target.rvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.rv_goods_title, "field 'rvGoodsTitle'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvStickyHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvStickyHeaderView'", TextView.class);
        target.fragmentStickHeader = Utils.findRequiredViewAsType(source, R.id.fragment_stick_header, "field 'fragmentStickHeader'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GoodsFragment target = this.target;
        // Clearing target first makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsTitle = null;
        target.rvGoods = null;
        target.tvStickyHeaderView = null;
        target.fragmentStickHeader = null;
    }
}
