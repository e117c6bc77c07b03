package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.edu.xfx.member.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered two-choice popup. Each choice calls OnItemClicked and then closes.
 */
public class XfxPopSelectContactDialog extends BasePopupWindow {
    private Context mContext;

    public XfxPopSelectContactDialog(Context context) {
        super(context);
        setContentView(R.layout.pop_select_contact_dialog);
        mContext = context;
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
