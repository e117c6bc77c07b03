/*
 * Binds BuildingActivity's title bar, refresh header, list, footer and refresh layout to views
 * found by id under a source view, and nulls them on unbind. The one-argument constructor uses the
 * window's decor view as the source. Each lookup throws if its view is missing or has the wrong
 * type.
 */
package com.edu.xfx.member.ui.manager.mine.building;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class BuildingActivity_ViewBinding implements Unbinder {
    private BuildingActivity target;

    public BuildingActivity_ViewBinding(BuildingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuildingActivity_ViewBinding(BuildingActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BuildingActivity target = this.target;
        // A second unbind throws. After the first, the activity's view fields are null, which is
        // the case closeLoading checks for smartRefresh.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.header = null;
        target.rv = null;
        target.footer = null;
        target.smartRefresh = null;
    }
}
