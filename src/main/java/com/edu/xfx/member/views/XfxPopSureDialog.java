/*
 * Centered confirmation popup with a title, a message and one confirm button. Constructor strings
 * that pass the check replace the layout's texts. A tap on confirm dismisses the popup, then
 * notifies the registered OnItemClicked.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * pop 提示框
 */
public class XfxPopSureDialog extends BasePopupWindow {

    // 标题
    private String title;
    // 内容
    private String message;
    // 确定
    private String strYes;

    public XfxPopSureDialog(Context context, String title, String message, String strYes) {
        super(context);
        setContentView(R.layout.pop_sure_dialog);
        setPopupGravity(Gravity.CENTER);
        this.message = message;
        this.title = title;
        this.strYes = strYes;
        // The fields are assigned before initView, which reads them to fill the views.
        initView();
    }

    private OnItemClicked onItemClicked;

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void onSureClicked();
    }

    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_message = (TextView) findViewById(R.id.tv_message);
        TextView tv_yes = (TextView) findViewById(R.id.tv_yes);
        // Null or empty strings leave the layout's own text in place.
        if (XfxPhoneUtils.checkIsNotNull(title)) {
            tv_title.setText(title);
        }
        if (XfxPhoneUtils.checkIsNotNull(message)) {
            tv_message.setText(message);
        }
        if (XfxPhoneUtils.checkIsNotNull(strYes)) {
            tv_yes.setText(strYes);
        }
        tv_yes.setOnClickListener(v -> {
            // Without a registered listener a tap neither dismisses nor calls back, so
            // setOnItemClicked must be called before the user can tap.
            if (onItemClicked != null) {
                dismiss();
                onItemClicked.onSureClicked();
            }
        });
    }

}
