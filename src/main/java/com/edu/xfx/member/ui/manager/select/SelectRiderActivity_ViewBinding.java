/*
 * Binds SelectRiderActivity's annotated view fields to views in a layout, wires the search button
 * to its onClick, and clears all of that again in unbind. Every lookup happens at construction.
 * unbind reverses those bindings and may be called only once.
 */
package com.edu.xfx.member.ui.manager.select;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SelectRiderActivity_ViewBinding implements Unbinder {
    private SelectRiderActivity target;

    private View tvSearchView;

    public SelectRiderActivity_ViewBinding(SelectRiderActivity target) {
        // With no explicit root, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectRiderActivity_ViewBinding(final SelectRiderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
        // text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        // Kept so that unbind can detach the click listener after the activity's fields are
        // cleared.
        tvSearchView = view;
        // The debouncing listener drops extra clicks that arrive before it resets, so a double tap
        // starts only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectRiderActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.header = null;
        target.rv = null;
        target.footer = null;
        target.smartRefresh = null;
        target.etContent = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
