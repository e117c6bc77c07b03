/*
 * Builds a loading dialog with the custom dialog style: the nested Builder collects the message
 * text, whether the message is shown, and two cancel flags, and create() applies them to a fresh
 * dialog. create() does not show the dialog, so the caller must call show() on the result.
 */
package com.edu.xfx.member.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.edu.xfx.member.R;

/**
 * desc   : 加载框
 */
public class XfxLoadingDialog extends Dialog {

    public XfxLoadingDialog(Context context) {
        super(context);
    }

    public XfxLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Defaults give a shown message that can be cancelled both by back press and by touching
     * outside.
     */
    public static class Builder {
        //上下文对象
        private Context context;
        //加载提示
        private String message = "加载中";
        //是否显示提示
        private boolean isShowMessage = true;
        //是否可以取消
        private boolean isCancelable = true;
        //点击外部是否可以取消
        private boolean isCancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            isShowMessage = showMessage;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            isCancelOutside = cancelOutside;
            return this;
        }

        /**
         * Each call inflates a new view and builds a new dialog from the Builder's current
         * settings, so one Builder can produce several independent dialogs.
         */
        public XfxLoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The view is inflated with no parent because setContentView below attaches it to the
            // dialog.
            View view = inflater.inflate(R.layout.dialog_loading, null);
            XfxLoadingDialog loadingDialog = new XfxLoadingDialog(context, R.style.MyDialogStyle);
            TextView tipTextView = view.findViewById(R.id.tipTextView);
            // When hidden, the tip view is set to GONE so it takes no layout space, and the
            // message text is ignored.
            if (isShowMessage) {
                tipTextView.setText(message);
            } else {
                tipTextView.setVisibility(View.GONE);
            }
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);
            return loadingDialog;
        }
    }
}
