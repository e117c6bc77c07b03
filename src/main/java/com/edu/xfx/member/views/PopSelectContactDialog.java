/*
 * Shows a centered dialog with a message and two choice buttons, reporting the chosen button to an
 * OnItemClicked listener. The four-argument constructor stores the texts before initView so they
 * override the layout's defaults; the one-argument form keeps the layout text.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopSelectContactDialog extends BasePopupWindow {
    private OnItemClicked onItemClicked;
    private Context mContext;
    private String message;
    private String tv1;
    private String tv2;

    public PopSelectContactDialog(Context context) {
        super(context);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public PopSelectContactDialog(Context context, String message, String tv1, String tv2) {
        super(context);
        this.mContext = context;
        this.message = message;
        this.tv1 = tv1;
        this.tv2 = tv2;
        setPopupGravity(Gravity.CENTER);
        // initView must run after the fields are set, because it reads message, tv1 and tv2 once
        // and never again.
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void myImage();

        void recommendImg();
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_contact_dialog);
    }

    private void initView() {
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        TextView tvMyImg = (TextView) findViewById(R.id.tv_my_img);
        TextView tvRecommendImg = (TextView) findViewById(R.id.tv_recommend_img);
        // Each text is applied only when checkIsNotNull accepts it; otherwise the view keeps
        // whatever the layout declares.
        if (XfxPhoneUtils.checkIsNotNull(message)) {
            tvMessage.setText(message);
        }
        if (XfxPhoneUtils.checkIsNotNull(tv1)) {
            tvMyImg.setText(tv1);
        }
        if (XfxPhoneUtils.checkIsNotNull(tv2)) {
            tvRecommendImg.setText(tv2);
        }
        tvMyImg.setOnClickListener(v -> {

            // The callback runs before dismiss; with no listener set, the tap does nothing and the
            // dialog stays open.
            if (onItemClicked != null) {
                onItemClicked.myImage();
                dismiss();
            }

        });

        tvRecommendImg.setOnClickListener(v -> {
            if (onItemClicked != null) {
                onItemClicked.recommendImg();
                dismiss();
            }
        });

    }

}
