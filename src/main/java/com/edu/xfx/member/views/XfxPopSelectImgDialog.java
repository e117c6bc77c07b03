package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered two-choice popup with optional message and button texts.
 */
public class XfxPopSelectImgDialog extends BasePopupWindow {
    private Context mContext;

    private String message;

    private String tv1;

    private String tv2;

    /**
     * Leaves message, tv1 and tv2 null, so the layout's default texts stay.
     */
    public XfxPopSelectImgDialog(Context context) {
        super(context);
        setContentView(R.layout.pop_select_img_dialog);
        mContext = context;
        setPopupGravity(Gravity.CENTER);

        initView();
    }

    public XfxPopSelectImgDialog(Context context, String message, String tv1, String tv2) {
        super(context);
        setContentView(R.layout.pop_select_img_dialog);
        mContext = context;
        // These fields must be set before initView, which reads them once. Texts that fail
        // checkIsNotNull keep the layout defaults.
        this.message = message;
        this.tv1 = tv1;
        this.tv2 = tv2;
        setPopupGravity(Gravity.CENTER);

        initView();
    }

    private OnItemClicked onItemClicked;

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView() {
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        TextView tvMyImg = (TextView) findViewById(R.id.tv_my_img);
        TextView tvRecommendImg = (TextView) findViewById(R.id.tv_recommend_img);

        if (XfxPhoneUtils.checkIsNotNull(message)) {
            tvMessage.setText(message);
        }
        if (XfxPhoneUtils.checkIsNotNull(tv1)) {
            tvMyImg.setText(tv1);
        }
        if (XfxPhoneUtils.checkIsNotNull(tv2)) {
            tvRecommendImg.setText(tv2);
        }

        // Without a listener a tap does nothing and the popup stays open. With one, the callback
        // runs before dismiss.
        tvMyImg.setOnClickListener(v -> {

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


    public interface OnItemClicked {
        void myImage();

        void recommendImg();
    }

}
