/*
 * Attaches the tv_title and tv_time TextViews of an item_marquee row to the fields of a
 * MarqueeAdapter, and sets both fields back to null in unbind. Either lookup throws if its id is
 * missing or is not a TextView.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class MarqueeAdapter_ViewBinding implements Unbinder {
    private MarqueeAdapter target;

    public MarqueeAdapter_ViewBinding(MarqueeAdapter target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MarqueeAdapter target = this.target;
        // A second unbind fails here, because target was cleared on the first call and is never
        // set again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
    }
}
