/*
 * Binder that ButterKnife creates for BindSchoolAdapter: the constructor finds tv_school under the
 * row view and stores it in tvSchool, and unbind clears it.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class BindSchoolAdapter_ViewBinding implements Unbinder {
    private BindSchoolAdapter target;

    public BindSchoolAdapter_ViewBinding(BindSchoolAdapter target, View source) {
        this.target = target;

        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    }

    @Override
    public void unbind() {
        BindSchoolAdapter target = this.target;
        // Throws on a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSchool = null;
    }
}
