package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Top-anchored notice. If message fails checkIsNotNull, tv_message keeps the text from the layout.
 */
public class XfxPopPermissionDialog extends BasePopupWindow {

    private String message;

    public XfxPopPermissionDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.pop_permission);
        setPopupGravity(Gravity.TOP);
        this.message = message;
        initView();
    }


    private void initView() {
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);

        if (XfxPhoneUtils.checkIsNotNull(message)) {
            tvMessage.setText(message);
        }


    }

}
