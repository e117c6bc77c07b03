/*
 * Centered popup that shows a message and collects three text inputs, then passes them to a
 * callback only after all three pass the not-null check. Back press and outside touches cannot
 * dismiss it. It does not dismiss itself on confirm either, so the callback owner has to close it.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class XfxMallBoolBackDialog extends BasePopupWindow {

    private Context mContext;
    private OnItemClicked onItemClicked;
    private String msg;

    /**
     * setContentView must run before initView, because initView looks up views in that layout; msg
     * is also stored before initView reads it.
     */
    public XfxMallBoolBackDialog(Context context, String msg) {
        super(context);
        setContentView(R.layout.pop_mallbool_bank_dialog);
        // These three settings make the popup modal, so the user leaves only through the confirm
        // path or code calling dismiss.
        setBackPressEnable(false);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        this.mContext = context;
        this.msg = msg;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView() {
        TextView tv_message = (TextView) findViewById(R.id.tv_message);
        TextView tv_yes = (TextView) findViewById(R.id.tv_yes);
        XfxEditText et_name = (XfxEditText) findViewById(R.id.et_name);
        XfxEditText et_phone = (XfxEditText) findViewById(R.id.et_phone);
        XfxEditText et_card_number = (XfxEditText) findViewById(R.id.et_card_number);
        tv_message.setText(msg);
        // Checks run in field order and stop at the first empty field with a single toast; if no
        // listener is set, valid input does nothing.
        tv_yes.setOnClickListener(view -> {
            String name = et_name.getText().toString();
            String phone = et_phone.getText().toString();
            String cardNumber = et_card_number.getText().toString();
            if (!XfxPhoneUtils.checkIsNotNull(name)) {
                ToastUtils.show("请输入绑定银行卡的真实姓名");
                return;
            }
            if (!XfxPhoneUtils.checkIsNotNull(phone)) {
                ToastUtils.show("请输入绑定银行卡的手机号码");
                return;
            }
            if (!XfxPhoneUtils.checkIsNotNull(cardNumber)) {
                ToastUtils.show("请输入绑定银行卡的身份证号");
                return;
            }
            if (onItemClicked != null) {
                onItemClicked.onSureClicked(name, phone, cardNumber);
            }
        });
    }

    public interface OnItemClicked {
        void onSureClicked(String name, String phone, String cardNumber);
    }
}
