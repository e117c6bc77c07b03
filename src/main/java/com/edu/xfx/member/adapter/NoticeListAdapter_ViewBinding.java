/*
 * Assigns NoticeListAdapter's three text-view fields by looking up their ids in the given row
 * view, failing if any view is missing or of the wrong type. unbind clears the fields again.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class NoticeListAdapter_ViewBinding implements Unbinder {
    private NoticeListAdapter target;

    public NoticeListAdapter_ViewBinding(NoticeListAdapter target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvItemEdit = Utils.findRequiredViewAsType(source,R.id.tv_item_edit, "field 'tvItemEdit'", TextView.class);
        target.tvItemDelete = Utils.findRequiredViewAsType(source,R.id.tv_item_delete, "field 'tvItemDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeListAdapter target = this.target;
        // unbind may run only once: the target is nulled after the first call, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvItemEdit = null;
        target.tvItemDelete = null;
    }
}
