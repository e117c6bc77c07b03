package com.edu.xfx.member.views;

import android.content.Context;
import android.os.Handler;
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

/**
 * Centered popup for entering a rejection reason. The text reaches OnItemClicked only after it
 * passes XfxPhoneUtils.checkIsNotNull.
 */
public class XfxPopRefuseDialog extends BasePopupWindow {
    private Context mContext;


    public XfxPopRefuseDialog(Context context) {
        super(context);
        setContentView(R.layout.pop_refuse_dialog);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private OnItemClicked onItemClicked;

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView() {
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        EditText etDes = (EditText) findViewById(R.id.et_des);
        SuperTextView tvSure = (SuperTextView) findViewById(R.id.tv_sure);

        //弹出输入键盘
        Handler handler = new Handler();
        // Handler() uses the constructing thread's looper, so build this on the main thread. Focus
        // and keyboard come 300 ms after construction rather than on show.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                etDes.requestFocus();
                XfxPhoneUtils.showSoftKeyBoard(mContext, etDes);

            }
        }, 300);

        etDes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // True consumes the Done action. On empty input, false keeps the IME's default
                // handling while the toast asks for a reason.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // 先隐藏键盘
                    if (XfxPhoneUtils.checkIsNotNull(etDes.getText().toString())) {
                        XfxPhoneUtils.hideSoftKeyBoard(mContext, etDes);
                        dismiss();

                        // Runs after dismiss. Without a listener, the entered reason is discarded.
                        if (onItemClicked != null)
                            onItemClicked.onSureClicked(etDes.getText().toString());
                        return true;
                    } else {
                        ToastUtils.show("请输入驳回原因");
                        return false;
                    }

                }

                return false;
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the Done path: hide the keyboard, dismiss, then pass the text.
                if (XfxPhoneUtils.checkIsNotNull(etDes.getText().toString())) {
                    XfxPhoneUtils.hideSoftKeyBoard(mContext, etDes);
                    dismiss();

                    if (onItemClicked != null)
                        onItemClicked.onSureClicked(etDes.getText().toString());
                } else {
                    ToastUtils.show("请输入驳回原因");
                }
            }
        });
    }


    public interface OnItemClicked {
        void onSureClicked(String content);
    }

}
