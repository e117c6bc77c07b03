/*
 * Turns AppBarLayout offset callbacks into a three-way state and a collapse ratio. onStateChanged
 * fires only when the state differs from the last one seen, while the ratio overload fires on
 * every offset change.
 */
package com.edu.xfx.member.views;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 监听AppBarLayout的展开、折叠状态，状态变化时回调onStateChanged，每次滑动回调onOffsetChanged
 */
public abstract class XfxAppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//中间状态
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        State state;
        // The offset is 0 when fully open and negative while collapsing; e.g. range 300 and offset
        // -150 gives IDLE with ratio 0.5, and offset -300 gives COLLAPSED with 1.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= totalScrollRange) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // Because the field starts as IDLE, a first callback at offset 0 reports EXPANDED, but a
        // first callback mid-scroll reports nothing.
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        //折叠的比例，0为完全展开，1为完全折叠
        onOffsetChanged(state, totalScrollRange == 0 ? 0f : Math.abs(verticalOffset) / (float) totalScrollRange);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * The second argument carries the collapse ratio from 0 to 1, not the pixel offset; a zero
     * scroll range yields 0.
     */
    public abstract void onOffsetChanged(State state, float verticalOffset);
}
