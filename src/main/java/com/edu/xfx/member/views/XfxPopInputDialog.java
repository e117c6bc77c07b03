/*
 * Shows a centered popup with a text field and two buttons, optionally relabelled through the
 * constructor, and returns the typed text through OnItemClicked.onSureClicked. Confirming needs
 * the text to pass XfxPhoneUtils.checkIsNotNull; otherwise a toast asks for a reason for refusal
 * and focus returns to the field.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 通用弹窗
 */
public class XfxPopInputDialog extends BasePopupWindow {

    private String strNo;
    private String strYes;
    private OnItemClicked onItemClicked;

    public interface OnItemClicked {
        //点击确定回调
        void onSureClicked(String message);

        //点击取消回调
        void onCancelClicked();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public XfxPopInputDialog(Context context, String strNo, String strYes) {
        super(context);
        setContentView(R.layout.pop_input_dialog);
        setPopupGravity(Gravity.CENTER);
        this.strNo = strNo;
        this.strYes = strYes;
        initView();

    }


    private void initView() {
        EditText et_message = findViewById(R.id.et_message);
        TextView tv_no = findViewById(R.id.tv_no);
        TextView tv_yes = findViewById(R.id.tv_yes);
        // A label is replaced only when the passed text passes the check; otherwise the layout's
        // label stays.
        if (XfxPhoneUtils.checkIsNotNull(strNo)) {
            tv_no.setText(strNo);
        }
        if (XfxPhoneUtils.checkIsNotNull(strYes)) {
            tv_yes.setText(strYes);
        }
        // Both buttons act only when a listener is set; without one, taps neither dismiss nor call
        // back.
        tv_no.setOnClickListener(view -> {
            if (onItemClicked != null) {
                dismiss();
                onItemClicked.onCancelClicked();
            }
        });
        tv_yes.setOnClickListener(view -> {
            if (onItemClicked != null) {
                // A rejected entry returns before dismiss, keeping the popup and the typed text
                // for another try; accepted text is read again after dismiss and passed on.
                if (!XfxPhoneUtils.checkIsNotNull(et_message.getText().toString())) {
                    ToastUtils.show("请输入拒绝原因");
                    et_message.requestFocus();
                    return;
                }
                dismiss();
                onItemClicked.onSureClicked(et_message.getText().toString());
            }
        });

    }

}
