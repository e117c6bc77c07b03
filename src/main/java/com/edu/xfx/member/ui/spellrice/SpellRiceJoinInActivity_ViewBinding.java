/*
 * Connects SpellRiceJoinInActivity's layout views to its fields and its click handler, and later
 * disconnects them. The constructor finds the back button, indicator and pager by id under the
 * given root, stores them in the activity's fields, and sends clicks on the back and share buttons
 * to onBindClick. unbind reverses this and may run only once.
 */
package com.edu.xfx.member.ui.spellrice;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpellRiceJoinInActivity_ViewBinding implements Unbinder {

    private SpellRiceJoinInActivity target;

    private View imgBackView;

    private View imgShareView;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity layout.
     */
    public SpellRiceJoinInActivity_ViewBinding(SpellRiceJoinInActivity target) {

        this(target, target.getWindow().getDecorView());
    }

    public SpellRiceJoinInActivity_ViewBinding(final SpellRiceJoinInActivity target, View view) {
        this.target = target;
        // findRequiredView throws when the id is absent, and the message names the field and
        // method that need the view.
        View view2 = Utils.findRequiredView(view, R.id.img_back, "field 'imgBack' and method 'onBindClick'");
        target.imgBack = Utils.castView(view2, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view2;
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPage = Utils.findRequiredViewAsType(view, R.id.view_page, "field 'viewPage'", ViewPager.class);
        // The share button gets a listener but no activity field.
        view2 = Utils.findRequiredView(view, R.id.img_share, "method 'onBindClick'");
        imgShareView = view2;
        imgShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });


    }

    @Override
    public void unbind() {
        // The target is copied to a local and then nulled, so a second call fails the null check
        // and throws.
        SpellRiceJoinInActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgBack = null;
        target.magicIndicator = null;
        target.viewPage = null;

        // Removing the listeners drops their reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
    }
}
