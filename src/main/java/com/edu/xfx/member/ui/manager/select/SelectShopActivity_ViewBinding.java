/*
 * Binds SelectShopActivity's annotated view fields to views found in a layout, wires the search
 * button's clicks to onClick, and undoes both in unbind. The search view is bound twice, once as
 * the tvSearch field and once as the click source. unbind may run only once per binding.
 */
package com.edu.xfx.member.ui.manager.select;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SelectShopActivity_ViewBinding implements Unbinder {
    private SelectShopActivity target;

    private View tvSearchView;

    public SelectShopActivity_ViewBinding(SelectShopActivity target) {
        // With no root view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectShopActivity_ViewBinding(final SelectShopActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View view;
        // A single lookup serves both the field and the click binding, and the description names
        // both in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        // castView throws if the view it found is not a SuperTextView.
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", SuperTextView.class);
        // Kept so that unbind can detach the listener even after target.tvSearch has been set to
        // null.
        tvSearchView = view;
        // Debouncing drops repeated taps that arrive before it resets, so a fast double tap runs
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The remaining lookups follow the same rule and throw on a missing id or a wrong type.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectShopActivity target = this.target;
        // A repeat call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etContent = null;
        target.tvSearch = null;
        target.header = null;
        target.rv = null;
        target.footer = null;
        target.smartRefresh = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
