/*
 * Binds RecommendProductActivity's title bar, tab indicator and pager fields to views found in a
 * source view; no click listeners are attached. Each lookup is required and fails on a missing id
 * or a wrong view type. unbind clears the three fields and may run only once.
 */
package com.edu.xfx.member.ui.manager.mine.recommendproduct;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecommendProductActivity_ViewBinding implements Unbinder {
    private RecommendProductActivity target;

    public RecommendProductActivity_ViewBinding(RecommendProductActivity target) {
        // Uses the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendProductActivity_ViewBinding(RecommendProductActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RecommendProductActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.magicIndicator = null;
        target.viewPage = null;
    }
}
