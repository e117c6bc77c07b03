/*
 * Connects a BannerAdapter's view fields to the views inside one row layout, and later disconnects
 * them. ButterKnife creates this binder for a BannerAdapter and a row's root view. The constructor
 * looks up each id under that root and writes the result into the matching adapter field. unbind
 * clears the same fields.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class BannerAdapter_ViewBinding implements Unbinder {
    private BannerAdapter target;

    public BannerAdapter_ViewBinding(BannerAdapter target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type, and
        // the quoted field text names the field in that error.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
        // view1 and view2 are stored as plain View, so no type check applies to them.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.llSelectShop = Utils.findRequiredViewAsType(source, R.id.ll_select_shop, "field 'llSelectShop'", LinearLayout.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
        target.llSelectGoods = Utils.findRequiredViewAsType(source, R.id.ll_select_goods, "field 'llSelectGoods'", LinearLayout.class);
        target.tvH5 = Utils.findRequiredViewAsType(source, R.id.tv_h5, "field 'tvH5'", TextView.class);
        target.llH5 = Utils.findRequiredViewAsType(source, R.id.ll_h5, "field 'llH5'", LinearLayout.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    }

    @Override
    public void unbind() {
        BannerAdapter target = this.target;
        // A second unbind call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvType = null;
        target.tvSelectShop = null;
        target.view1 = null;
        target.llSelectShop = null;
        target.view2 = null;
        target.tvSelectProduct = null;
        target.llSelectGoods = null;
        target.tvH5 = null;
        target.llH5 = null;
        target.tvDel = null;
    }
}
