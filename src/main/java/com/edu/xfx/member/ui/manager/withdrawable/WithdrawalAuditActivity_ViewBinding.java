/*
 * Connects WithdrawalAuditActivity's annotated view fields to views in its layout and later clears
 * them. The one-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType looks up each id and casts the view, using the quoted field name in its
 * error when the view is absent or of the wrong type. unbind nulls the fields and may run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.edu.xfx.member.ui.manager.withdrawable;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WithdrawalAuditActivity_ViewBinding implements Unbinder {

    private WithdrawalAuditActivity target;

    @UiThread
    public WithdrawalAuditActivity_ViewBinding(WithdrawalAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalAuditActivity_ViewBinding(WithdrawalAuditActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WithdrawalAuditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.magicIndicator = null;
        target.viewPage = null;
    }
}
