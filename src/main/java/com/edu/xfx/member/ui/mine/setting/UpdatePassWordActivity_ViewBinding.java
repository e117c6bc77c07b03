/*
 * Wires UpdatePassWordActivity's title bar, three password fields and confirm button to their
 * layout views, and routes confirm clicks to onViewClicked through a DebouncingOnClickListener.
 * unbind clears every field and detaches the click listener, and may be called only once.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;

public class UpdatePassWordActivity_ViewBinding implements Unbinder {
    private UpdatePassWordActivity target;

    /**
     * Keeps the confirm button itself, so unbind can remove its listener after the target's tvSure
     * field is set to null.
     */
    private View view7f0905e1;

    public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", XfxEditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", XfxEditText.class);
        target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", XfxEditText.class);
        // The view is fetched untyped first, so the same instance can be cast into tvSure and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
        view7f0905e1 = view;
        // Forwards the click to onViewClicked, which acts only when the view's id is tv_sure.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etNewPasswordAgain = null;
        target.tvSure = null;

        // Removing the listener drops the anonymous class's hold on target, the activity.
        view7f0905e1.setOnClickListener(null);
        view7f0905e1 = null;
    }
}
