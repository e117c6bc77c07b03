/*
 * Generated ButterKnife binding that looks up the five views RiderSelectBuildingActivity marks
 * with @BindView, assigns them to its fields, and nulls them again on unbind.
 */
package com.edu.xfx.member.ui.rider.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RiderSelectBuildingActivity_ViewBinding implements Unbinder {
    private RiderSelectBuildingActivity target;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public RiderSelectBuildingActivity_ViewBinding(RiderSelectBuildingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RiderSelectBuildingActivity_ViewBinding(RiderSelectBuildingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RiderSelectBuildingActivity target = this.target;
        // Unbinding works once; a second call throws because the target reference was already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.header = null;
        target.rv = null;
        target.footer = null;
        target.smartRefresh = null;
    }
}
