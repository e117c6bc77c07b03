/*
 * Generated ButterKnife binding for RiderSelectShopActivity that assigns its seven @BindView
 * fields and routes clicks on tv_search to target.onClick. It keeps that view in a field so unbind
 * can detach the listener after nulling the activity's fields. Bindings are looked up once in the
 * constructor, and unbind may run only once.
 */
package com.edu.xfx.member.ui.rider.food;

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

public class RiderSelectShopActivity_ViewBinding implements Unbinder {
    private RiderSelectShopActivity target;

    /**
     * Holds the search view so unbind can remove its click listener.
     */
    private View view7f0905ac;

    public RiderSelectShopActivity_ViewBinding(RiderSelectShopActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listener below can capture it.
     */
    public RiderSelectShopActivity_ViewBinding(final RiderSelectShopActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // Looked up as a plain View first so the same instance is both cast into the field and
        // given the listener; the quoted text names both the field and the method in any error.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", SuperTextView.class);
        view7f0905ac = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before calling the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RiderSelectShopActivity target = this.target;
        // A second unbind throws because the target reference was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etContent = null;
        target.tvSearch = null;
        target.header = null;
        target.rv = null;
        target.footer = null;
        target.smartRefresh = null;

        // Removing the listener drops its captured reference to the activity.
        view7f0905ac.setOnClickListener(null);
        view7f0905ac = null;
    }
}
