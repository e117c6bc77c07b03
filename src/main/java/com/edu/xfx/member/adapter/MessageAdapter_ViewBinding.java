/*
 * Resolves the three views of a message row by id and assigns them to MessageAdapter's fields.
 * `unbind` clears them, and it must not be called twice.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class MessageAdapter_ViewBinding implements Unbinder {
    private MessageAdapter target;

    public MessageAdapter_ViewBinding(MessageAdapter target, View source) {
        this.target = target;

        // `viewDot` uses the untyped lookup because its field is a plain `View`. A missing id
        // throws.
        target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    /**
     * The null check makes a repeated `unbind` throw `IllegalStateException`.
     */
    @Override
    public void unbind() {
        MessageAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewDot = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
