/*
 * Centered popup with a title and one input field, which focuses the field and opens the keyboard
 * shortly after construction. Confirming through the sure button or the keyboard Done action
 * checks the text is not empty. It then hides the keyboard, dismisses the popup and hands the text
 * to the callback. The close icon dismisses the popup without calling the callback.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class XfxPopAddCustomerAttribute extends BasePopupWindow {

    private Context mContext;
    private OnItemClicked onItemClicked;
    /**
     * Type 0 uses des as the hint, sets plain text input and sets a 10-character limit; other
     * values keep the layout's own settings, though des is still used in the empty-input toast.
     */
    private int type = 0;

    public XfxPopAddCustomerAttribute(Context context, String title, String des, int type) {
        super(context);
        setContentView(R.layout.pop_add_customer_attribute);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        this.type = type;
        initView(title, des);
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView(String title, String des) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView img_close = (ImageView) findViewById(R.id.img_close);
        tv_title.setText(title);
        EditText et_des = (EditText) findViewById(R.id.et_des);
        if (type == 0) {
            et_des.setHint(des);
            et_des.setInputType(InputType.TYPE_CLASS_TEXT);
            et_des.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }
        SuperTextView tv_sure = (SuperTextView) findViewById(R.id.tv_sure);
        // new Handler() binds to the constructing thread's Looper, so the popup must be built on a
        // thread that has one. The focus and keyboard request runs 300 ms later, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_des.requestFocus();
                XfxPhoneUtils.showSoftKeyBoard(mContext, et_des);
            }
        }, 300);
        et_des.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Done only when the text is accepted. Empty text and any
                // other action return false, which leaves the event to the field's default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!XfxPhoneUtils.checkIsNotNull(et_des.getText().toString())) {
                        // The empty-input prompt is just the title followed by des.
                        ToastUtils.show(title + des);
                        return false;
                    }
                    XfxPhoneUtils.hideSoftKeyBoard(mContext, et_des);
                    // The popup is dismissed before the callback; the text is read again from the
                    // field afterwards.
                    dismiss();
                    if (onItemClicked != null) {
                        onItemClicked.onSureClicked(et_des.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This duplicates the Done-action path step for step, so a change to one confirm path
        // should be made to the other.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!XfxPhoneUtils.checkIsNotNull(et_des.getText().toString())) {
                    ToastUtils.show(title + des);
                    return;
                }
                XfxPhoneUtils.hideSoftKeyBoard(mContext, et_des);
                dismiss();
                if (onItemClicked != null) {
                    onItemClicked.onSureClicked(et_des.getText().toString());
                }
            }
        });
    }

    public interface OnItemClicked {
        void onSureClicked(String content);
    }
}
