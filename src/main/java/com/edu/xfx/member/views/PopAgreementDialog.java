/*
 * A centred consent dialog whose message turns the first two 《…》 spans of a string resource into
 * clickable links. It forwards the agree and decline taps to an OnItemClicked listener. The dialog
 * never dismisses itself, so the listener decides what happens next.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxMyClickableSpan;

import razerdp.basepopup.BasePopupWindow;

public class PopAgreementDialog extends BasePopupWindow {

    private Context mContext;
    private OnItemClicked onItemClicked;

    public PopAgreementDialog(Context context) {
        super(context);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_agreement_dialog);
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView tvNo = findViewById(R.id.tv_no);
        TextView tvYes = findViewById(R.id.tv_yes);

        try {
            String text = mContext.getResources().getString(R.string.confirm_agreement);
            // The second pair is searched from the first closing bracket, so the two links cannot
            // overlap. With "…《A》和《B》…", the two spans cover 《A》 and 《B》.
            int nUserServiceStart = text.indexOf("《");
            int nUserServiceEnd = text.indexOf("》");
            int nPrivacyPolicyStart = text.indexOf("《", nUserServiceEnd);
            int nPrivacyPolicyEnd = text.indexOf("》", nPrivacyPolicyStart);

            // The end index is +1 because setSpan's end is exclusive. This way the closing 》 is
            // part of the link.
            SpannableString spanText = new SpannableString(text);
            // 第一段《》文字可点击
            spanText.setSpan(new XfxMyClickableSpan(mContext, 1, false), nUserServiceStart,
                    nUserServiceEnd + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 第二段《》文字可点击
            spanText.setSpan(new XfxMyClickableSpan(mContext, 2, false), nPrivacyPolicyStart,
                    nPrivacyPolicyEnd + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvMessage.setText(spanText);
            // A fully transparent highlight hides the tap flash on the links.
            tvMessage.setHighlightColor((Color.parseColor("#00FFFFFF")));
            // Without LinkMovementMethod the ClickableSpans would never receive clicks.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            // do nothing
        }

        // The listener field is read at click time, so setOnItemClicked may be called after
        // construction. With no listener set, the buttons do nothing.
        tvNo.setOnClickListener(view -> {
            if (onItemClicked != null) {
                onItemClicked.onCancelClicked();
            }
        });
        tvYes.setOnClickListener(view -> {
            if (onItemClicked != null) {
                onItemClicked.onSureClicked();
            }
        });
    }

    public interface OnItemClicked {
        void onSureClicked();

        void onCancelClicked();
    }
}
