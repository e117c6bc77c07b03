/*
 * Connects MallBookBackBindActivity to its layout. It looks up each annotated view by id, assigns
 * it to the activity's field, and wires the commit button's clicks to onBindClick. unbind later
 * reverses all of that.
 */
package com.edu.xfx.member.ui.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;

/**
 * butterknife绑定类
 */
public class MallBookBackBindActivity_ViewBinding implements Unbinder {

    private MallBookBackBindActivity target;

    private View view2131297475;

    public MallBookBackBindActivity_ViewBinding(MallBookBackBindActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public MallBookBackBindActivity_ViewBinding(final MallBookBackBindActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type; the quoted text
        // names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
        target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", XfxEditText.class);
        View view;

        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onBindClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
        // Kept so unbind can detach the listener from the same view.
        view2131297475 = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself,
        // and otherwise forwards to onBindClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        MallBookBackBindActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail with the exception above.
        this.target = null;

        target.titleBar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvCardNumber = null;
        target.etBankNumber = null;
        target.tvCommit = null;

        view2131297475.setOnClickListener(null);
        view2131297475 = null;

    }
}
