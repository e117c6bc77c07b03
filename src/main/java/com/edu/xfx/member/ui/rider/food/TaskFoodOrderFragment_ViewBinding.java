/*
 * Binds the fragment's header views, list and refresh layout from the inflated layout, and routes
 * clicks on the three filter headers to onBindClick. The constructor looks up each required view,
 * casts it and stores it on the target. It also keeps the clickable views so that unbind can
 * detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.edu.xfx.member.ui.rider.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskFoodOrderFragment_ViewBinding implements Unbinder {
    private TaskFoodOrderFragment target;

    /**
     * Clickable header views, kept only so that unbind can remove their listeners.
     */
    private View view7f090248;
    private View view7f090221;
    private View view7f090291;

    public TaskFoodOrderFragment_ViewBinding(final TaskFoodOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing, so every listed
        // view must exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchant'");
        target.tvMerchant = Utils.castView(view, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_merchant, "field 'ivMerchant'");
        target.ivMerchant = Utils.castView(view, R.id.iv_merchant, "field 'ivMerchant'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onBindClick'");
        target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        view7f090248 = view;
        // Wraps onBindClick in a debouncing listener, so a click arriving while another is still
        // being handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
        target.tvBuilding = Utils.castView(view, R.id.tv_building, "field 'tvBuilding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_building, "field 'ivBuilding'");
        target.ivBuilding = Utils.castView(view, R.id.iv_building, "field 'ivBuilding'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_building, "field 'llBuilding' and method 'onBindClick'");
        target.llBuilding = Utils.castView(view, R.id.ll_building, "field 'llBuilding'", LinearLayout.class);
        view7f090221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take, "field 'tvTake'");
        target.tvTake = Utils.castView(view, R.id.tv_take, "field 'tvTake'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_take, "field 'ivTake'");
        target.ivTake = Utils.castView(view, R.id.iv_take, "field 'ivTake'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_take, "field 'llTake' and method 'onBindClick'");
        target.llTake = Utils.castView(view, R.id.ll_take, "field 'llTake'", LinearLayout.class);
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
        target.smartRefresh = Utils.castView(view, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TaskFoodOrderFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMerchant = null;
        target.ivMerchant = null;
        target.llMerchant = null;
        target.tvBuilding = null;
        target.ivBuilding = null;
        target.llBuilding = null;
        target.tvTake = null;
        target.ivTake = null;
        target.llTake = null;
        target.rv = null;
        target.smartRefresh = null;

        // Removes the listeners so the views no longer hold the anonymous listeners, which
        // reference the fragment.
        view7f090248.setOnClickListener(null);
        view7f090248 = null;
        view7f090221.setOnClickListener(null);
        view7f090221 = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
    }
}
