/*
 * Shows announcements one per line in a ViewFlipper. startWithList builds a single-line,
 * end-ellipsized TextView from each entry's remarks. When there are at least two, it starts
 * flipping every 3000 ms with a 500 ms upward slide. A click on a row reports that row's list
 * index and its TextView to the OnItemClickListener. The listener field is read at click time, so
 * it may be set before or after the list.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.edu.xfx.member.entity.HomeNoticePageEntity;

import java.util.List;

/**
 * 首页公告：每条公告一行，多条时每3秒向上滚动切换一条；点击回调当前显示的位置和文字控件
 */
public class XfxMarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private OnItemClickListener onItemClickListener;

    public XfxMarqueeView(Context context) {
        this(context, null);
    }

    public XfxMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming row starts one own-height below and slides to rest (Y from 1 to 0), while
        // the outgoing row leaves upward (0 to -1), so both move up together.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 用公告列表重新填充并开始滚动，显示每条公告的remarks
     */
    public void startWithList(List<HomeNoticePageEntity.DataBean> list) {
        // Stopping and clearing first lets the method be called again with a new list, leaving no
        // old rows and no running timer. A null or empty list leaves the view blank and stopped.
        stopFlipping();
        removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The index is copied into a final local so each row's listener reports its own
            // position; for example, the third row reports 2.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(list.get(i).getRemarks());
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single announcement is shown without starting the flip timer.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
