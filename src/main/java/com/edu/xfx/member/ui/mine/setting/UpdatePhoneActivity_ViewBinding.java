/*
 * Binds UpdatePhoneActivity's title bar, two input fields and two buttons to their layout views.
 * The send-code and confirm buttons each get a DebouncingOnClickListener that calls onViewClicked,
 * which switches on the view id. unbind clears the fields, detaches both listeners and throws if
 * called a second time.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    /**
     * The two button views are kept apart from the activity's fields, so their listeners can still
     * be removed in unbind after those fields are nulled.
     */
    private View view7f0905b9;
    private View view7f0905e1;

    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", XfxEditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", XfxEditText.class);
        // The local view is reused: first for the send-code button, then for the confirm button,
        // each stored in its own field before the next assignment.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view7f0905b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
        view7f0905e1 = view;
        // Both listeners forward to the same onViewClicked, and the id of p0 decides which branch
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etMobile = null;
        target.etSmsCode = null;
        target.tvSendCode = null;
        target.tvSure = null;

        // Detaching the listeners drops their hold on the activity captured as target.
        view7f0905b9.setOnClickListener(null);
        view7f0905b9 = null;
        view7f0905e1.setOnClickListener(null);
        view7f0905e1 = null;
    }
}
