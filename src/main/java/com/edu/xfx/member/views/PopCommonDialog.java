/*
 * A centred two-button confirm dialog. It replaces the layout's message and button labels only
 * with values that XfxPhoneUtils.checkIsNotNull accepts. Each button closes the dialog and calls
 * the matching OnItemClicked method.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopCommonDialog extends BasePopupWindow {

    private OnItemClicked onItemClicked;
    private String strNo;
    private String strYes;
    private String message;

    /**
     * Leaves strNo and strYes null, so the layout's default button labels stay.
     */
    public PopCommonDialog(Context context, String message) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        this.message = message;
        initView();
    }

    public PopCommonDialog(Context context, String message, String strNo, String strYes) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        this.message = message;
        this.strNo = strNo;
        this.strYes = strYes;
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_common_dialog);
    }

    private void initView() {
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView tvNo = findViewById(R.id.tv_no);
        TextView tvYes = findViewById(R.id.tv_yes);

        //提示
        if (XfxPhoneUtils.checkIsNotNull(message)) {
            tvMessage.setText(message);
        }
        if (XfxPhoneUtils.checkIsNotNull(strNo)) {
            tvNo.setText(strNo);
        }
        if (XfxPhoneUtils.checkIsNotNull(strYes)) {
            tvYes.setText(strYes);
        }

        // Dismissal depends on the listener. Without one, both buttons do nothing and the dialog
        // stays open.
        tvNo.setOnClickListener(view -> {
            if (onItemClicked != null) {
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another dialog does not stack on this one.
                dismiss();
                onItemClicked.onCancelClicked();
            }
        });
        tvYes.setOnClickListener(view -> {
            if (onItemClicked != null) {
                dismiss();
                onItemClicked.onSureClicked();
            }
        });
    }

    public interface OnItemClicked {
        void onSureClicked();

        void onCancelClicked();
    }
}
