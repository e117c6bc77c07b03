/*
 * Attaches the single tv_name view of an item_market_manager row to MarketManagerAdapter.tvName,
 * and clears it in unbind. The lookup throws if the id is missing or is not a TextView.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class MarketManagerAdapter_ViewBinding implements Unbinder {
    private MarketManagerAdapter target;

    public MarketManagerAdapter_ViewBinding(MarketManagerAdapter target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        MarketManagerAdapter target = this.target;
        // Unbinding twice throws IllegalStateException, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
