/*
 * Centered confirmation dialog with a title, a message and one confirm button, whose texts come
 * from the constructor. The confirm tap reaches the caller through OnItemClicked.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopSureDialog extends BasePopupWindow {
    private String title;
    private String message;
    private String strYes;

    private OnItemClicked onItemClicked;

    public PopSureDialog(Context c, String title, String message, String strYes) {
        super(c);
        setPopupGravity(Gravity.CENTER);
        this.message = message;
        this.title = title;
        this.strYes = strYes;
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_sure_dialog);
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView tvYes = findViewById(R.id.tv_yes);

        // Each text replaces the layout's default only when checkIsNotNull accepts it, so a
        // rejected argument keeps the text from the layout.
        if (XfxPhoneUtils.checkIsNotNull(title)) {
            tvTitle.setText(title);
        }
        if (XfxPhoneUtils.checkIsNotNull(message)) {
            tvMessage.setText(message);
        }
        if (XfxPhoneUtils.checkIsNotNull(strYes)) {
            tvYes.setText(strYes);
        }
        // The listener is read at click time, so setOnItemClicked may be called after
        // construction. Without a listener, the tap does nothing and the dialog stays open; with
        // one, the dialog is dismissed before the callback runs.
        tvYes.setOnClickListener(v -> {
            if (onItemClicked != null) {
                dismiss();
                onItemClicked.onSureClicked();
            }
        });

    }

    public interface OnItemClicked {
        void onSureClicked();
    }

}
