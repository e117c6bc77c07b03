/*
 * Binder that ButterKnife creates for BuildingOrderAdapter, filling tvName and tvNum from a row's
 * root view and clearing them in unbind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class BuildingOrderAdapter_ViewBinding implements Unbinder {
    private BuildingOrderAdapter target;

    public BuildingOrderAdapter_ViewBinding(BuildingOrderAdapter target, View source) {
        this.target = target;

        // Lookups throw if an id is missing under source or has another view type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        BuildingOrderAdapter target = this.target;
        // Fails on a second unbind, after the first one has nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNum = null;
    }
}
