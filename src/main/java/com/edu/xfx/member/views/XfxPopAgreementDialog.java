/*
 * Shows a centered popup whose message is a string resource with two 《…》 titles made tappable,
 * plus cancel and confirm buttons. The constructor loads the layout, keeps the context for the
 * resource and spans, and runs initView, which builds the clickable message and wires both
 * buttons. Each button dismisses the popup first, then calls the matching OnItemClicked method if
 * one was set with setOnItemClicked.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxMyClickableSpan;

import razerdp.basepopup.BasePopupWindow;

/**
 * 注册协议
 */
public class XfxPopAgreementDialog extends BasePopupWindow {
    private Context mContext;
    private OnItemClicked onItemClicked;

    public interface OnItemClicked {
        //点击确定回调
        void onSureClicked();

        //点击取消回调
        void onCancelClicked();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public XfxPopAgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.pop_agreement_dialog);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();

    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_message = findViewById(R.id.tv_message);
        TextView tv_no = findViewById(R.id.tv_no);
        TextView tv_yes = findViewById(R.id.tv_yes);

        try {
            String message = mContext.getResources().getString(R.string.confirm_agreement);
            // Each span runs from a 《 through its closing 》; the end is passed as index + 1
            // because setSpan's end is exclusive, so a 《 at 3 and a 》 at 8 give a span over 3 to 9
            // that includes both brackets.
            int index_start1 = message.indexOf("《");
            int index_end1 = message.indexOf("》");

            // The second search starts at the first 》 so it finds the next title; if a bracket is
            // missing an index becomes -1, setSpan throws, and the catch leaves the layout's own
            // message text.
            int index_start2 = message.indexOf("《", index_end1);
            int index_end2 = message.indexOf("》", index_start2);

            SpannableString spannableString = new SpannableString(message);

            // The first title gets span id 1 and the second gets id 2.
            XfxMyClickableSpan click_span1 = new XfxMyClickableSpan(mContext, 1, false);
            XfxMyClickableSpan click_span2 = new XfxMyClickableSpan(mContext, 2, false);
            //设置部分文字点击事件
            spannableString.setSpan(click_span1, index_start1, index_end1 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(click_span2, index_start2, index_end2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_message.setText(spannableString);
            //设置高亮色，文字点击后，文字背景色
            tv_message.setHighlightColor(Color.parseColor("#00FFFFFF"));
            //设置文本可点击
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
        }

        tv_no.setOnClickListener(view -> {
            dismiss();
            if (onItemClicked != null) {
                onItemClicked.onCancelClicked();
            }
        });
        tv_yes.setOnClickListener(view -> {
            dismiss();
            if (onItemClicked != null) {
                onItemClicked.onSureClicked();
            }
        });

    }
}
