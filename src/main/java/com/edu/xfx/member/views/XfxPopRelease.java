package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.ui.runbuy.ReleaseRunBuyActivity;
import com.edu.xfx.member.ui.schoolcircle.SchoolCircleActivity;
import com.edu.xfx.member.ui.secondhand.SecondHandListActivity;
import com.edu.xfx.member.utils.XfxUserHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet of publish entries. Each entry requires login, and mContext must be a BaseActivity
 * or the cast throws ClassCastException.
 */
public class XfxPopRelease extends BasePopupWindow {
    Context mContext;
    //设置布局
    public XfxPopRelease(Context context) {
        super(context);
        setContentView(R.layout.pop_release);
        mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    /**
     * Rows in ll slide in through a layout animation. TranslateAnimation takes absolute pixels
     * here, so each row starts 1000 px below its place and rises over 400 ms. With a delay of 0.2,
     * each row starts 80 ms after the previous one, so the third starts at 160 ms.
     */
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
                // When checkLogin fails the popup stays open. It is dismissed only after
                // navigation has been started.
                if(XfxUserHelper.getInstance().checkLogin(mContext)){
                    ((BaseActivity) mContext).gotoActivity(ReleaseRunBuyActivity.class);
                    dismiss();
                }

            }
        });
        tvSecondMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(XfxUserHelper.getInstance().checkLogin(mContext)) {
                    ((BaseActivity) mContext).gotoActivity(SecondHandListActivity.class);
                    dismiss();
                }
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(XfxUserHelper.getInstance().checkLogin(mContext)) {
                    ((BaseActivity) mContext).gotoActivity(SchoolCircleActivity.class);
                    dismiss();
                }
            }
        });
        // 获取LinearLayout组件；
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll);
        // 生成一个TranslateAnimation对象；
        //平移动画
        Animation mAnimation = new TranslateAnimation(0, 0, 1000, 0);
        //动画时间设置
        mAnimation.setDuration(400);
        //子控件依次延迟0.2倍动画时长开始
        LayoutAnimationController lac = new LayoutAnimationController(mAnimation, 0.2f);
        //设置布局动画；
        layout.setLayoutAnimation(lac);
    }
}
