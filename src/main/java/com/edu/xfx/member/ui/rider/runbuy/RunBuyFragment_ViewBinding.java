/*
 * Looks up titleBar, magicIndicator and viewPage by id in the given root view, assigns them to the
 * fragment and nulls them again on unbind. Unlike the activity binding, it only has a constructor
 * that takes a root view.
 */
package com.edu.xfx.member.ui.rider.runbuy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RunBuyFragment_ViewBinding implements Unbinder {
    private RunBuyFragment target;

    public RunBuyFragment_ViewBinding(RunBuyFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RunBuyFragment target = this.target;
        // Calling unbind twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.magicIndicator = null;
        target.viewPage = null;
    }
}
