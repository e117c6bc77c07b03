/*
 * Draws an add button as a themed rounded shape in one of two states, switched by setState: a
 * square with a white plus, or a wider shape that may carry a text label. onMeasure squares the
 * view only in the plus state, and onDraw draws the label only when the width equals the margin_75
 * dimension. A tap needs a login token. With one, a tap in the label state animates the width down
 * to the height, switches to the plus state and then calls the OnJoinGoodsListener; a tap in the
 * plus state calls it at once. The static joinShoppingAnimal flies a temporary badge along a curve
 * to a target point.
 */
package com.edu.xfx.member.views.xfxmerchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class XfxJoinGoodsView extends View implements View.OnClickListener {
    /**
     * true is the square plus state, false the label state; starts true.
     */
    private boolean isJoinGoods = true;
    private Paint mPaint, mJoinPaint, mtvPaint;
    private Rect tvRect = new Rect();
    private RectF mRectf = new RectF();
    private Path mJoinPath = new Path();
    private OnJoinGoodsListener onJoinGoodsListener;
    private Context context;
    private ProductManageByTypeEntity.GoodsListBean goodsListBean;

    public XfxJoinGoodsView(Context context) {
        super(context);
        this.context = context;
        this.setOnClickListener(this);
        initPaint();
    }
    public XfxJoinGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOnClickListener(this);
        initPaint();
    }

    /**
     * Package-private; XfxHandleGoods registers here to receive onEndJoinGoods.
     */
    void setAnimalListener(OnJoinGoodsListener joinGoodsListener) {
        this.onJoinGoodsListener = joinGoodsListener;
    }

    public ProductManageByTypeEntity.GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }

    public void setGoodsListBean(ProductManageByTypeEntity.GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }

    private void initPaint() {
        //初始化画笔
        mPaint = new Paint();
        //画笔宽度
        mPaint.setStrokeWidth(4);
        //设置为填充
        mPaint.setStyle(Paint.Style.FILL);
        //设置抗锯齿
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.appThemeColor));

        mtvPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置文本对齐方式
        mtvPaint.setTextAlign(Paint.Align.CENTER);
        //字体大小
        mtvPaint.setTextSize(XfxPhoneUtils.sp2px(getContext(), 12));
        //字体颜色
        mtvPaint.setColor(Color.WHITE);
        //设置抗锯齿
        mtvPaint.setAntiAlias(true);

        // Runs from the constructors, where getHeight() is still 0; onSizeChanged calls
        // initJoinGoods again once the real height is known.
        initJoinGoods();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initJoinGoods();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        if (isJoinGoods) {
            canvas.drawPath(mJoinPath, mJoinPaint);
        } else {
            // Matching the margin_75 pixel size keeps the label hidden while the width animates,
            // and at any other width.
            if (getWidth() == getContext().getResources().getDimensionPixelSize(R.dimen.margin_75)) {
                drawTv(canvas);
            }
        }
    }

    private void drawCircle(Canvas canvas) {
        mRectf.left = 0;
        mRectf.top = 0;
        mRectf.right = getWidth();
        mRectf.bottom = getHeight();
        // Both corner radii are 180 px; radii beyond half the height are scaled down when drawn,
        // so ordinary button heights get half-circle ends.
        canvas.drawRoundRect(mRectf, 180, 180, mPaint);
    }

    private void drawTv(Canvas canvas) {
        tvRect.left = 0;
        tvRect.top = 0;
        tvRect.right = getWidth();
        tvRect.bottom = getHeight();
        Paint.FontMetricsInt fontMetrics = mtvPaint.getFontMetricsInt();
        // Centres the text vertically. Example: height 60, font top -34 and bottom 9 give (60 + 0
        // - 9 + 34) / 2 = 42.
        int baseline = (tvRect.bottom + tvRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        //绘制文本
        canvas.drawText("选规格" , tvRect.centerX(), baseline, mtvPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is measured first so getMeasuredHeight() is known. In the plus state
        // both specs then become EXACTLY that height, giving a square whose side equals the
        // height.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (isJoinGoods) {
            //宽、高设置相同
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            heightMeasureSpec = widthMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View view) {
        // Without a token, LoginActivity opens and no listener call happens.
        if (!XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            if (onJoinGoodsListener != null) {
                if (!isJoinGoods) {
                    // Clicks stay disabled through the 300 ms width animation so a second tap
                    // cannot start another one. The listener fires only in onStop, after the
                    // switch to the plus state.
                    setClickable(false);
                    ViewAnimator.animate(this).width(getWidth(), getHeight()).duration(300).onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            isJoinGoods = true;
                            XfxJoinGoodsView.this.invalidate();
                            setClickable(true);
                            onJoinGoodsListener.onEndJoinGoods();
                        }
                    }).start();
                } else {
                    onJoinGoodsListener.onEndJoinGoods();
                }
            }
        }
    }

    private void initJoinGoods() {
        // A new stroke paint is created on every call.
        mJoinPaint = new Paint();
        //画笔宽度
        mJoinPaint.setStrokeWidth(3);
        mJoinPaint.setStyle(Paint.Style.STROKE);
        //设置抗锯齿
        mJoinPaint.setAntiAlias(true);
        //画笔颜色
        mJoinPaint.setColor(Color.WHITE);
        // The plus is built from the height alone. Example: height 80 gives offset 20, a
        // horizontal stroke from x 20 to 60 at y 40, and a vertical one from y 20 to 60 at x 40.
        int width = getHeight();
        int offset = getHeight() / 4;
        mJoinPath.moveTo(offset, width / 2);
        mJoinPath.lineTo(width - offset, width / 2);
        mJoinPath.moveTo(width / 2, offset);
        mJoinPath.lineTo(width / 2, width - offset);
    }

    /**
     * Only redraws; the square sizing from onMeasure applies at the next layout pass.
     */
    public void setState(boolean condition) {
        isJoinGoods = condition;
        invalidate();
    }

    interface OnJoinGoodsListener {
        void onEndJoinGoods();
    }

    /**
     * target is read as a point in the same coordinates as getLocationInWindow. The control point
     * sits at the target's x and 200 px above the start, bowing the path upward.
     */
    public static void joinShoppingAnimal(final View view, int[] target, Context context, final RelativeLayout relativeLayout) {
        //动画开始位置
        int[] startLoc = new int[2];
        //获取起始点
        view.getLocationInWindow(startLoc);
        Path path = new Path();
        //动画轨迹点
        path.moveTo(startLoc[0], startLoc[1]);
        float ctorlx = target[0];
        float ctorly = startLoc[1] - 200;
        /**贝塞尔曲线控制点*/
        path.quadTo(ctorlx, ctorly, target[0], target[1]);
        final TextView tv = new TextView(context);
        tv.setBackgroundResource(R.drawable.join_shopping_view);
        tv.setText("1");
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        // The badge copies the source view's size.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
        //添加动画view
        relativeLayout.addView(tv, lp);
        // The badge speeds up along the 400 ms path; onStop removes it so no badge stays in the
        // layout.
        ViewAnimator.animate(tv).path(path).accelerate().duration(400).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                relativeLayout.removeView(tv);
            }
        }).start();

    }

}
