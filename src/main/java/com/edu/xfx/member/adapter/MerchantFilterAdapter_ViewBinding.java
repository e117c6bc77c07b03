/*
 * Attaches the tv_name TextView and the img ImageView of an item_home_filter row to the fields of
 * a MerchantFilterAdapter, and clears both fields in unbind. A missing id or a wrong view class
 * makes the constructor throw.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class MerchantFilterAdapter_ViewBinding implements Unbinder {
    private MerchantFilterAdapter target;

    public MerchantFilterAdapter_ViewBinding(MerchantFilterAdapter target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The img field is declared as ImageView, so the view with this id must be an ImageView or
        // a subclass of it.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        MerchantFilterAdapter target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.img = null;
    }
}
