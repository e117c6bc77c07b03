/*
 * Connects BindAccountListActivity to its layout. The constructor finds the title bar, list,
 * refresh layout and add label in the source view and assigns them to the activity's fields. It
 * also attaches a debounced click listener on the add row that calls the activity's onClick.
 * unbind undoes all of this and can succeed only once per binding.
 */
package com.edu.xfx.member.ui.rider.mine.withdrawal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindAccountListActivity_ViewBinding implements Unbinder {

    private BindAccountListActivity target;
    private View llAddAddressView;

    public BindAccountListActivity_ViewBinding(BindAccountListActivity target) {
        // Uses the window's decor view as the root, so each lookup searches the whole activity
        // layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindAccountListActivity_ViewBinding(final BindAccountListActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", SuperTextView.class);
        // The add row is not stored on the activity, only used as the click source, so it is kept
        // here so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.ll_add_address, "method 'onClick'");
        llAddAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        BindAccountListActivity target = this.target;
        // A second call finds target already null and throws rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.smartRefresh = null;
        target.tvAddAddress = null;

        // Removing the listener drops the anonymous handler, which holds the activity through the
        // captured final parameter.
        llAddAddressView.setOnClickListener(null);
        llAddAddressView = null;
    }
}
