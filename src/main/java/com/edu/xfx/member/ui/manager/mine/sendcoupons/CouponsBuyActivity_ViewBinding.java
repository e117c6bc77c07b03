/*
 * Connects CouponsBuyActivity's five view fields to the views with matching ids in its layout, and
 * clears them again on unbind. The one-argument constructor binds against the activity window's
 * decor view, so the content view must already be set. Each lookup throws, naming the field, if
 * its id is missing or the view has a different type.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CouponsBuyActivity_ViewBinding implements Unbinder {
    private CouponsBuyActivity target;

    public CouponsBuyActivity_ViewBinding(CouponsBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponsBuyActivity_ViewBinding(CouponsBuyActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CouponsBuyActivity target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.header = null;
        target.rv = null;
        target.footer = null;
        target.smartRefresh = null;
    }
}
