/*
 * Connects WithdrawalActivity to its layout. It finds and casts each annotated view into the
 * activity's fields. Clicks on the bind-bank, top-up and submit views all go to the activity's
 * single onClick, which tells them apart by id. unbind undoes both the field assignments and the
 * listeners.
 */
package com.edu.xfx.member.ui.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

/**
 * butterknife绑定类
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {

    private WithdrawalActivity target;

    /**
     * These hold the three clickable views so unbind can detach their listeners; the top-up and
     * submit views are kept only here, not on the activity.
     */
    private View view2131297452;
    private View view2131297467;
    private View view2131297761;

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        // Every lookup is rooted at the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, with the quoted field
        // name in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.llSubsidy = Utils.findRequiredViewAsType(source, R.id.ll_subsidy, "field 'llSubsidy'", LinearLayout.class);
        target.tvSubsidyMoney = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_money, "field 'tvSubsidyMoney'", TextView.class);
        target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
        target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
        target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
        View view;

        view = Utils.findRequiredView(source, R.id.tv_bind_bank, "field 'tvBindBank' and method 'onClick'");
        // The bind-bank view is both a field, whose visibility mallBookBankInfo toggles, and a
        // click target.
        target.tvBindBank = Utils.castView(view, R.id.tv_bind_bank, "field 'tvBindBank'", TextView.class);
        view2131297452 = view;
        // Debouncing drops a repeat tap that comes before the listener re-enables itself; this
        // filter sits in front of the isFirstClick guard in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This view has no activity field, so the lookup only serves to attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onClick'");

        view2131297467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");

        view2131297761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw the exception above.
        this.target = null;

        target.titleBar = null;
        target.tvAccountBalance = null;
        target.llSubsidy = null;
        target.tvSubsidyMoney = null;
        target.llAlipay = null;
        target.etAlipayName = null;
        target.etAlipayAccount = null;
        target.llBank = null;
        target.tvBankName = null;
        target.tvBankNumber = null;
        target.tvBindBank = null;

        // Removing the listeners releases the anonymous listeners, which capture the activity.
        view2131297452.setOnClickListener(null);
        view2131297452 = null;

        view2131297467.setOnClickListener(null);
        view2131297467 = null;

        view2131297761.setOnClickListener(null);
        view2131297761 = null;

    }
}
