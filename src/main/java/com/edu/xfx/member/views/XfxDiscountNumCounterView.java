/*
 * A minus/value/plus counter for a discount that moves in steps of 0.5 between 0.5 and 9.5. Clicks
 * go through changeNumber, which rejects out-of-range values, rounds to one decimal, updates the
 * text and notifies UpdateGoodsNumberListener, while setGoodsNumber changes the value without
 * notifying.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.xfx.member.R;

/**
 * 折扣加减器：点"-""+"每次改变0.5折，范围0.5折到9.5折，数值保留一位小数
 */
public class XfxDiscountNumCounterView extends LinearLayout {

    private static final float STEP = 0.5f;
    private static final float MIN = 0.5f;
    private static final float MAX = 9.5f;

    private TextView tvNum;
    /**
     * Starts at the upper limit, so the first display reads 9.5折.
     */
    private float goodsNumber = MAX;
    private UpdateGoodsNumberListener updateGoodsNumberListener;

    public XfxDiscountNumCounterView(Context context) {
        this(context, null);
    }

    public XfxDiscountNumCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_discount_num_counter, this);
        tvNum = findViewById(R.id.tv_num);
        findViewById(R.id.tv_sub).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumber(goodsNumber - STEP);
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumber(goodsNumber + STEP);
            }
        });
        showNumber();
    }

    private void changeNumber(float number) {
        //到达上下限后不再变化
        if (number < MIN || number > MAX) {
            return;
        }
        // Rounding to one decimal keeps repeated float steps from drifting; 9.5 - 0.5 stores 9.0
        // and shows 9.0折.
        goodsNumber = Math.round(number * 10) / 10f;
        showNumber();
        if (updateGoodsNumberListener != null) {
            updateGoodsNumberListener.updateGoodsNumber(goodsNumber);
        }
    }

    private void showNumber() {
        tvNum.setText(goodsNumber + "折");
    }

    public float getGoodsNumber() {
        return goodsNumber;
    }

    /**
     * 设置当前折扣（不回调监听）
     */
    public void setGoodsNumber(float goodsNumber) {
        // No range check here, so a caller can set values outside 0.5 to 9.5; the next click then
        // steps from that value.
        this.goodsNumber = Math.round(goodsNumber * 10) / 10f;
        showNumber();
    }

    public void setUpdateGoodsNumberListener(UpdateGoodsNumberListener updateGoodsNumberListener) {
        this.updateGoodsNumberListener = updateGoodsNumberListener;
    }

    public interface UpdateGoodsNumberListener {
        void updateGoodsNumber(float goodsNumber);
    }
}
