/*
 * Binds BindWithdrawalAccountActivity's title bar, name and account inputs, account label and bind
 * button from the source view. It routes debounced clicks on the bind button to the activity's
 * onClick. unbind clears the fields and the listener, and throws if called twice.
 */
package com.edu.xfx.member.ui.rider.mine.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class BindWithdrawalAccountActivity_ViewBinding implements Unbinder {

    private BindWithdrawalAccountActivity target;
    private View tvBindView;

    public BindWithdrawalAccountActivity_ViewBinding(BindWithdrawalAccountActivity target) {
        // Searches from the decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public BindWithdrawalAccountActivity_ViewBinding(final BindWithdrawalAccountActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        // One lookup serves both the tvBind field and the click listener; castView then checks the
        // type against SuperTextView, and the untyped reference is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", SuperTextView.class);
        tvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        BindWithdrawalAccountActivity target = this.target;
        // Guards against double unbinding by throwing when target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etName = null;
        target.tvAccountName = null;
        target.etAccount = null;
        target.tvBind = null;

        // Detaching the listener releases the handler's hold on the activity, captured as a final
        // parameter.
        tvBindView.setOnClickListener(null);
        tvBindView = null;
    }
}
