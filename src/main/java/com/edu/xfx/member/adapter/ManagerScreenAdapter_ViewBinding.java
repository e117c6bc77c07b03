/*
 * Attaches the 11 annotated views of an item_manager_screen row to the fields of a
 * ManagerScreenAdapter, and clears them again in unbind. ManagerScreenAdapter calls
 * ButterKnife.bind for every row, so these fields are repointed each time a row is bound.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class ManagerScreenAdapter_ViewBinding implements Unbinder {
    private ManagerScreenAdapter target;

    /**
     * view1 and view2 are fetched with findRequiredView, which only checks that the id exists,
     * because their fields are plain View. The other lookups also check the class.
     */
    public ManagerScreenAdapter_ViewBinding(ManagerScreenAdapter target, View source) {
        this.target = target;

        target.tvImgType = Utils.findRequiredViewAsType(source, R.id.tv_img_type, "field 'tvImgType'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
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
        // Keeps a local reference because this.target is nulled before the adapter's fields are
        // reset through it.
        ManagerScreenAdapter target = this.target;
        // A second unbind on the same instance throws here, before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field that the constructor assigned.
        target.tvImgType = null;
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
