/*
 * Connects TransferFilterAdapter's tvName and img fields to the views with ids tv_name and img
 * inside a given root view, and clears them again on unbind. The constructor throws if either view
 * is missing or has the wrong type. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class TransferFilterAdapter_ViewBinding implements Unbinder {
    private TransferFilterAdapter target;

    public TransferFilterAdapter_ViewBinding(TransferFilterAdapter target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        TransferFilterAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail the null check above.
        this.target = null;

        target.tvName = null;
        target.img = null;
    }
}
