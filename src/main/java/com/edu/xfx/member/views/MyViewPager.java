/*
 * A ViewPager whose swiping can be switched off. When the flag is set, both touch entry points
 * return false, so the pager neither claims nor handles touch gestures. Swiping starts out
 * disabled.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    /**
     * The default true means a new pager ignores swipes until setNoScroll(false) is called.
     */
    private boolean isCanScroll = true;//true:禁止滚动。false:可滚动

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing true disables swiping and passing false enables it again.
     */
    public void setNoScroll(boolean noScroll) {
        this.isCanScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so the pager does not move under the
        // finger.
        if (isCanScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    //onInterceptTouchEvent()方法在整个事件分发过程中作为返回值确定下一步走向的决策者。
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets children keep their touches, even while the pager is locked.
        if (isCanScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
