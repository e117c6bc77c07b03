/*
 * Shows a full-width dialog at the bottom of the screen with one text field and a send control.
 * Tapping send and pressing the keyboard's send action both run sendText. It trims the input,
 * refuses empty text with a toast, hands the text to the registered OnTextSendListener, clears the
 * field, hides the keyboard and dismisses. Every dismissal, after sending or not, also reaches the
 * listener's dismiss method.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.edu.xfx.member.R;
import com.hjq.toast.ToastUtils;

/**
 * 底部评论输入框：点"发送"或键盘发送键把文字交给OnTextSendListener.onTextSend，然后清空并关闭；
 * 弹窗关闭时回调OnTextSendListener.dismiss
 */
public class XfxInputTextMsgDialog extends AppCompatDialog {

    private EditText etInputMessage;
    private OnTextSendListener mOnTextSendListener;

    public XfxInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Keeps the keyboard up while the dialog shows and resizes the window, so the input
            // row sits above the keyboard instead of under it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        etInputMessage = findViewById(R.id.et_input_message);
        TextView tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        etInputMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEND is consumed; other editor actions return false so the
                // field's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
        // Registered once in the constructor, so it fires on every dismissal, including ones
        // sendText does not cause. mOnTextSendListener is read at that moment, so a listener set
        // after construction is still reached.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.dismiss();
                }
            }
        });
    }

    private void sendText() {
        // Whitespace-only input trims to length 0 and is rejected; for example, three spaces show
        // the toast and leave the dialog open with nothing sent.
        String msg = etInputMessage.getText().toString().trim();
        if (msg.length() == 0) {
            ToastUtils.show("请输入内容");
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // The field is cleared only after the listener has the text, so the next show starts
        // empty. The keyboard is hidden with the field's window token before dismiss takes the
        // window away.
        etInputMessage.setText("");
        hideSoftInput();
        dismiss();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etInputMessage.getWindowToken(), 0);
        }
    }

    public void setHint(String hint) {
        etInputMessage.setHint(hint);
    }

    /**
     * Passing null silences both the send and the dismiss callbacks.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested after super.show, so the field is in a showing window; together with
        // the always-visible soft input mode this raises the keyboard on the field.
        etInputMessage.requestFocus();
    }

    public interface OnTextSendListener {

        void onTextSend(String msg);

        void dismiss();
    }
}
