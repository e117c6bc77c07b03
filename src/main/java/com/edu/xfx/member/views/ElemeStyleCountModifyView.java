/*
 * A horizontal minus/count/plus stepper whose clicks only propose a new quantity: '+' passes
 * count+1 and '-' passes count-1 to the ElemeGoodsCountModifyImp callback, and the view never
 * changes its own number. The caller decides, stores the accepted value with setCurrentCount, then
 * redraws with setText or setTextWithAnima. When isMinus is set, a count of 0 hides '-' and the
 * count, and the animated refresh rolls '-' out of, or back into, the '+' position.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.xfx.member.R;

/**
 * 饿了么样式的数量加减控件："-"、数量、"+"。
 * 点击加减只把新的数量交给ElemeGoodsCountModifyImp.modifyCount，由调用方决定后再setCurrentCount并刷新显示。
 * 属性HandGoods的第一个（isMinus）为true时，数量为0时隐藏"-"和数量，数量从0变1时"-"从"+"的位置滚出来
 */
public class ElemeStyleCountModifyView extends LinearLayout {

    private TextView tvMinus;
    private TextView tvCount;
    private TextView tvAdd;
    private int currentCount;
    /**
     * When true, '-' and the count are hidden at 0; when false, show is always true and they stay
     * visible.
     */
    private boolean isMinus;
    private ElemeGoodsCountModifyImp goodsCountModifyImp;

    public ElemeStyleCountModifyView(Context context) {
        this(context, null);
    }

    public ElemeStyleCountModifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_eleme_count_modify, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HandGoods);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            // Only index 0 of the HandGoods styleable is read, so any other attribute in that
            // group has no effect here.
            if (attr == 0) {
                isMinus = typedArray.getBoolean(attr, false);
            }
        }
        typedArray.recycle();
        tvMinus = findViewById(R.id.tv_minus);
        tvCount = findViewById(R.id.tv_count);
        tvAdd = findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsCountModifyImp != null) {
                    goodsCountModifyImp.modifyCount(currentCount + 1);
                }
            }
        });
        tvMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is never asked for a negative count; a tap at 0 is dropped.
                if (currentCount > 0 && goodsCountModifyImp != null) {
                    goodsCountModifyImp.modifyCount(currentCount - 1);
                }
            }
        });
    }

    public int getCurrentCount() {
        return currentCount;
    }

    /**
     * Only stores the value; nothing on screen changes until setText or setTextWithAnima runs.
     */
    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setGoodsCountModifyImp(ElemeGoodsCountModifyImp goodsCountModifyImp) {
        this.goodsCountModifyImp = goodsCountModifyImp;
    }

    /**
     * 按当前数量直接刷新显示（无动画）
     */
    public void setText() {
        tvCount.setText(String.valueOf(currentCount));
        boolean show = currentCount > 0 || !isMinus;
        // Cancelling running animations first stops a half-finished roll from overwriting the
        // translation, rotation and alpha reset below.
        tvMinus.animate().cancel();
        tvCount.animate().cancel();
        tvMinus.setTranslationX(0);
        tvMinus.setRotation(0);
        tvMinus.setAlpha(show ? 1f : 0f);
        tvCount.setAlpha(show ? 1f : 0f);
        // The clickable flag doubles as the record of whether '-' is shown, which setTextWithAnima
        // compares against.
        tvMinus.setClickable(show);
    }

    /**
     * 按当前数量刷新显示，"-"和数量出现/消失时带滚动动画
     *
     * @param duration 动画时长，毫秒
     */
    public void setTextWithAnima(int duration) {
        tvCount.setText(String.valueOf(currentCount));
        boolean show = currentCount > 0 || !isMinus;
        // setOnClickListener in the constructor makes '-' clickable, so the flag starts as shown;
        // with isMinus and a first animated call at count 1, show equals showing and only the text
        // is updated.
        boolean showing = tvMinus.isClickable();
        if (show == showing) {
            return;
        }
        //"-"从"+"的位置转着滚到左边，消失时反过来
        float distance = tvAdd.getX() - tvMinus.getLeft();
        tvMinus.setClickable(show);
        if (show) {
            // Starts over '+', turned 180 degrees, then animates back to its resting place while
            // fading in.
            tvMinus.setTranslationX(distance);
            tvMinus.setRotation(180);
            tvMinus.animate().translationX(0).rotation(0).alpha(1f).setDuration(duration).start();
            tvCount.animate().alpha(1f).setDuration(duration).start();
        } else {
            tvMinus.animate().translationX(distance).rotation(180).alpha(0f).setDuration(duration).start();
            tvCount.animate().alpha(0f).setDuration(duration).start();
        }
    }

    public interface ElemeGoodsCountModifyImp {
        void modifyCount(int currentCount);
    }
}
