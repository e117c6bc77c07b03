/*
 * Plays an add-to-cart effect: a round "1" bubble sized like the tapped view is added to the given
 * RelativeLayout and flown along a curve from that view's window position to a target point. It is
 * removed when the animation stops.
 */
package com.edu.xfx.member.views.xfxshop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class XfxViewUtils {


    public static void addTvAnim(View v, int[] end, Context mContext, final RelativeLayout rootview) {
        final int[] start = new int[2];
        v.getLocationInWindow(start);
        Path path = new Path();
        path.moveTo(start[0], start[1]);
        // The control point is at the target x and 200px above the start, so the bubble arcs up
        // before dropping; start (50,800) and end (110,1500) give control (110,600).
        path.quadTo(end[0], start[1] - 200, end[0], end[1]);
        final TextView addTipView = new TextView(mContext);
        addTipView.setBackgroundResource(R.drawable.animal_circle_theme_color);
        addTipView.setText("1");
        addTipView.setTextColor(Color.WHITE);
        addTipView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(v.getWidth(), v.getHeight());
        rootview.addView(addTipView, lp);
        ViewAnimator.animate(addTipView)
                .path(path)
                .accelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // Removing the bubble on stop keeps repeated taps from piling views into
                        // rootview.
                        rootview.removeView(addTipView);
                    }
                })
                .start();
    }


}
