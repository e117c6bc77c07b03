/*
 * Binder that ButterKnife creates for BuildingAdapter. The constructor looks up the name, arrow
 * image, layer list, delete and edit views under a row's root and stores them in the adapter's
 * fields. unbind sets those fields back to null.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class BuildingAdapter_ViewBinding implements Unbinder {
    private BuildingAdapter target;

    public BuildingAdapter_ViewBinding(BuildingAdapter target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or has another view type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgJt = Utils.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
        target.rvLayer = Utils.findRequiredViewAsType(source, R.id.rv_layer, "field 'rvLayer'", RecyclerView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    }

    @Override
    public void unbind() {
        BuildingAdapter target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.imgJt = null;
        target.rvLayer = null;
        target.tvDel = null;
        target.tvEdit = null;
    }
}
