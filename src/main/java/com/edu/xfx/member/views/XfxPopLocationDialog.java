/*
 * Shows a centered two-button popup from the pop_location_dialog layout, whose message and button
 * labels come from the constructor. Each of the three texts falls back to the layout's text when
 * it fails XfxPhoneUtils.checkIsNotNull. Both constructors store the strings before calling
 * initView, which reads them.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 常规弹窗
 */
public class XfxPopLocationDialog extends BasePopupWindow {
    private String message;
    private String strNo;
    private String strYes;
    private OnItemClicked onItemClicked;

    public interface OnItemClicked {
        //点击确定回调
        void onSureClicked();

        //点击取消回调
        void onCancelClicked();
    }

    /**
     * The listener may be set after construction; the click handlers read this field at tap time.
     */
    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    /**
     * With only a message, strNo and strYes stay null, so both buttons keep their layout labels.
     */
    public XfxPopLocationDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.pop_location_dialog);
        setPopupGravity(Gravity.CENTER);
        this.message = message;
        initView();

    }

    public XfxPopLocationDialog(Context context, String message, String strNo, String strYes) {
        super(context);
        setContentView(R.layout.pop_location_dialog);
        setPopupGravity(Gravity.CENTER);
        this.message = message;
        this.strNo = strNo;
        this.strYes = strYes;
        initView();

    }


    private void initView() {
        TextView tv_message = findViewById(R.id.tv_message);
        TextView tv_no = findViewById(R.id.tv_no);
        TextView tv_yes = findViewById(R.id.tv_yes);
        // An empty or rejected message leaves the layout's message text in place.
        if (XfxPhoneUtils.checkIsNotNull(message)) {
            tv_message.setText(message);
        }
        if (XfxPhoneUtils.checkIsNotNull(strNo)) {
            tv_no.setText(strNo);
        }
        if (XfxPhoneUtils.checkIsNotNull(strYes)) {
            tv_yes.setText(strYes);
        }
        // Taps do nothing when no listener is set; otherwise the popup is dismissed and then the
        // matching callback runs.
        tv_no.setOnClickListener(view -> {
            if (onItemClicked != null) {
                dismiss();
                onItemClicked.onCancelClicked();
            }
        });
        tv_yes.setOnClickListener(view -> {
            if (onItemClicked != null) {
                dismiss();
                onItemClicked.onSureClicked();
            }
        });

    }

}
