/*
 * A ViewPager whose touch handling is switched off. Both touch methods return false, so swipes
 * never change the page and touches go to the children, while setCurrentItem still switches pages
 * from code.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页/骑手/管理端底部标签页使用的ViewPager，禁止左右滑动，只能通过底部标签setCurrentItem切换
 */
public class XfxCustomViewPager extends ViewPager {

    public XfxCustomViewPager(Context context) {
        super(context);
    }

    public XfxCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //不处理滑动
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //不拦截，事件交给子view
        return false;
    }
}
