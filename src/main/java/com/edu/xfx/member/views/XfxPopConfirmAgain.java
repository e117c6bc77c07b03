/*
 * Shows a centered popup asking the user again to accept the agreements, with fixed button labels
 * and a message resource whose two 《…》 titles are tappable. The constructor loads the layout,
 * stores the context that initView needs for the resource and spans, and then builds the view.
 * Each button dismisses the popup first and then reports the choice through OnAgreementConfirm if
 * a listener is set.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxMyClickableSpan;

import razerdp.basepopup.BasePopupWindow;

public class XfxPopConfirmAgain extends BasePopupWindow {
    TextView tvMessage, tvYes, tvNo;
    Context mContext;


    public interface OnAgreementConfirm {
        void onAgreementConfirmed();

        void onAgreementRefused();
    }


    private OnAgreementConfirm onAgreementConfirm;

    public void setOnAgreementConfirm(OnAgreementConfirm onAgreementConfirm) {
        this.onAgreementConfirm = onAgreementConfirm;
    }

    public XfxPopConfirmAgain(Context context) {
        super(context);

        setContentView(R.layout.pop_confirm_agreement_again);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }


    private void initView() {
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        // The labels are set in code, "agree and continue" on the confirm button and "give up
        // using" on the other, overriding whatever the layout holds.
        tvYes.setText("同意并继续");
        tvNo.setText("放弃使用");


        try {
            String message = mContext.getResources().getString(R.string.confirm_agreement_again);
            int index_start1 = message.indexOf("《");
            int index_end1 = message.indexOf("》");

            // As in the agreement dialog, the second title is searched for after the first 》, and
            // each span's exclusive end is one past its 》; a missing bracket makes setSpan throw
            // and the catch keeps the layout text.
            int index_start2 = message.indexOf("《", index_end1);
            int index_end2 = message.indexOf("》", index_start2);

            SpannableString spannableString = new SpannableString(message);

            // Ids run the other way from XfxPopAgreementDialog: the first title here gets 2 and
            // the second gets 1.
            XfxMyClickableSpan click_span1 = new XfxMyClickableSpan(mContext, 2, false);
            XfxMyClickableSpan click_span2 = new XfxMyClickableSpan(mContext, 1, false);
            //设置部分文字点击事件
            spannableString.setSpan(click_span1, index_start1, index_end1 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(click_span2, index_start2, index_end2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMessage.setText(spannableString);
            //设置文本可点击
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
        }

        tvNo.setOnClickListener(view -> {
            dismiss();
            if (onAgreementConfirm != null) {
                onAgreementConfirm.onAgreementRefused();
            }
        });
        tvYes.setOnClickListener(view -> {
            dismiss();
            if (onAgreementConfirm != null) {
                onAgreementConfirm.onAgreementConfirmed();
            }
        });

    }

}
