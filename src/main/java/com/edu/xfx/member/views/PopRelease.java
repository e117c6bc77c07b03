/*
 * Presents a bottom popup menu with three entries and a close button, each entry opening an
 * activity through the hosting BaseActivity. The constructor fixes gravity, then initView wires
 * the buttons and attaches a staggered slide-in animation to the menu row.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.ui.home.FindActivity;
import com.edu.xfx.member.ui.runbuy.ReleaseRunBuyActivity;
import com.edu.xfx.member.ui.secondhand.SecondHandListActivity;
import com.edu.xfx.member.utils.XfxUserHelper;

import razerdp.basepopup.BasePopupWindow;

public class PopRelease extends BasePopupWindow {
    /**
     * Must be a BaseActivity, since every entry handler casts it to open the next screen.
     */
    Context mContext;

    public PopRelease(Context context) {
        super(context);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_release);
    }

    private void initView() {
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        TextView tvRunBuy = (TextView) findViewById(R.id.tv_run_buy);
        TextView tvSecondMarket = (TextView) findViewById(R.id.tv_second_market);
        TextView tvCircle = (TextView) findViewById(R.id.tv_circle);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvRunBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the run-buy screen requires checkLogin to pass; unlike the other two
                // entries, this one leaves the popup showing.
                if (XfxUserHelper.getInstance().checkLogin(mContext)) {
                    ((BaseActivity) mContext).gotoActivity(ReleaseRunBuyActivity.class);
                }
            }
        });
        tvSecondMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) mContext).gotoActivity(SecondHandListActivity.class);
                dismiss();
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) mContext).gotoActivity(FindActivity.class);
                dismiss();
            }
        });
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll);
        // Each child slides up from 1000 pixels below its final place to zero offset over 400 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 1000, 0);
        translateAnimation.setDuration(400);
        // The 0.2 delay is a fraction of the 400 ms duration, so each child starts 80 ms after the
        // one before it.
        LayoutAnimationController controller=new LayoutAnimationController(translateAnimation,0.2f);
        // The animation plays on the row's next layout pass rather than at once.
        layout.setLayoutAnimation(controller);
    }
}
