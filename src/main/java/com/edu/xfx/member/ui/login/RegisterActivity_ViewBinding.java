/*
 * Connects RegisterActivity's layout to its fields and routes the five clickable views to
 * onViewClicked. Each clickable view is fetched once as a plain View, cast into the typed field,
 * kept in its own field here and given a DebouncingOnClickListener, which drops a click that comes
 * too soon after the previous one. unbind clears the target, the fields and then those listeners,
 * and throws if called twice.
 */
package com.edu.xfx.member.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Held only so unbind can remove the click listeners; these are the same view objects stored
     * in the activity's fields.
     */
    private View tvSendCodeView;
    private View tvRegisterView;
    private View tvAgreeXyView;
    private View tvUseXyView;
    private View tvPriveXyView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view is the search root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // view is reused for every clickable id. findRequiredView returns it untyped, castView
        // checks the class for the field, and the same reference receives the listener.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", XfxEditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", XfxEditText.class);
        // The quoted text names both the field and the method, so a missing view's error points at
        // both.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        // The listener captures the final target and hands on the clicked view, so onViewClicked
        // decides by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relCodeView = Utils.findRequiredViewAsType(source, R.id.rel_code_view, "field 'relCodeView'", RelativeLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XfxEditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", XfxEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", SuperTextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree_xy, "field 'tvAgreeXy' and method 'onViewClicked'");
        target.tvAgreeXy = Utils.castView(view, R.id.tv_agree_xy, "field 'tvAgreeXy'", TextView.class);
        tvAgreeXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use_xy, "field 'tvUseXy' and method 'onViewClicked'");
        target.tvUseXy = Utils.castView(view, R.id.tv_use_xy, "field 'tvUseXy'", TextView.class);
        tvUseXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_prive_xy, "field 'tvPriveXy' and method 'onViewClicked'");
        target.tvPriveXy = Utils.castView(view, R.id.tv_prive_xy, "field 'tvPriveXy'", TextView.class);
        tvPriveXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkbox gets no listener; onViewClicked only reads or toggles its state.
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Clearing this.target before the fields makes any later unbind throw instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etMobile = null;
        target.etSmsCode = null;
        target.tvSendCode = null;
        target.relCodeView = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.tvRegister = null;
        target.tvAgreeXy = null;
        target.tvUseXy = null;
        target.tvPriveXy = null;
        target.cb = null;

        // Removing each listener breaks the view's reference to the anonymous class that holds
        // target; then the field itself is dropped.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvAgreeXyView.setOnClickListener(null);
        tvAgreeXyView = null;
        tvUseXyView.setOnClickListener(null);
        tvUseXyView = null;
        tvPriveXyView.setOnClickListener(null);
        tvPriveXyView = null;
    }
}
