/*
 * Binds MenuFragment's six view fields by looking up each id in the given root view and checking
 * its type, and clears them again on unbind. findRequiredViewAsType fails when a view is missing
 * or has another type, and its message names the field. unbind can run only once: the target is
 * nulled first, so a second call throws IllegalStateException.
 */
package com.edu.xfx.member.ui.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class MenuFragment_ViewBinding implements Unbinder {
    private MenuFragment target;

    /**
     * The fragment is kept so unbind can null the same fields later.
     */
    public MenuFragment_ViewBinding(MenuFragment target, View source) {
        this.target = target;

        target.rvRecommendProduct = Utils.findRequiredViewAsType(source, R.id.rv_recommend_product, "field 'rvRecommendProduct'", RecyclerView.class);
        target.rvLeftList = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeftList'", RecyclerView.class);
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvGoodsList'", RecyclerView.class);
        target.tvStickyHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvStickyHeaderView'", TextView.class);
        target.stickView = Utils.findRequiredViewAsType(source, R.id.stick_header, "field 'stickView'", FrameLayout.class);
        target.llRecommendProduct = Utils.findRequiredViewAsType(source, R.id.ll_recommend_product, "field 'llRecommendProduct'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecommendProduct = null;
        target.rvLeftList = null;
        target.rvGoodsList = null;
        target.tvStickyHeaderView = null;
        target.stickView = null;
        target.llRecommendProduct = null;
    }
}
