/*
 * Binds AddBuildingLayerActivity's title bar, name field and floor list to views found under a
 * source view, and wires the add-floor view to onBindClick through a DebouncingOnClickListener.
 * The one-argument constructor uses the window's decor view as the source. unbind clears the
 * fields and the listener, and a second call throws.
 */
package com.edu.xfx.member.ui.manager.mine.building;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddBuildingLayerActivity_ViewBinding implements Unbinder {
    private AddBuildingLayerActivity target;
    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View llAddView;

    public AddBuildingLayerActivity_ViewBinding(AddBuildingLayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBuildingLayerActivity_ViewBinding(final AddBuildingLayerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout change shows up at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etBuilding = Utils.findRequiredViewAsType(source, R.id.et_building, "field 'etBuilding'", EditText.class);
        target.rvLayer = Utils.findRequiredViewAsType(source, R.id.rv_layer, "field 'rvLayer'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_add, "method 'onBindClick'");
        llAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBuildingLayerActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etBuilding = null;
        target.rvLayer = null;

        llAddView.setOnClickListener(null);
        llAddView = null;
    }
}
