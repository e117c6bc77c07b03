/*
 * Turns the vertical offset of an AppBarLayout into scroll callbacks for a Transparency listener.
 * While the bar is partly collapsed it reports a ratio of the offset to a fixed distance, along
 * with the raw offset. When the bar returns to offset 0 after such a report, the listener gets one
 * reset callback. The isShowTop flag links these two branches.
 */
package com.edu.xfx.member.views;

import com.google.android.material.appbar.AppBarLayout;

public class MyAppBarOnOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Distance that maps the offset to alpha 1.0. A zero value makes alpha Infinity, so no
     * partial-scroll callbacks fire.
     */
    private final int value;

    private Transparency listener;
    /**
     * Set once a partial-scroll alpha has been reported, so that the reset at offset 0 fires only
     * once per return to the top.
     */
    private boolean isShowTop = false;

    //触发透明状态栏
    public interface Transparency {
        void transparent();  //透明
        void onOffsetChanged(int i); //开始滚动
        void alphaValue(double alpha); //透明度的值
    }

    public MyAppBarOnOffsetChangeListener(int value, Transparency listener) {
        this.value = value;
        this.listener = listener;
    }

    /**
     * appbarLayout滑动时根据偏移量计算透明度
     *
     * @param appBarLayout appbar
     * @param verticalOffset appbar当前的偏移量
     */
    //AppBarLayout添加监听器
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fully expanded: reset only if a scroll was reported since the last reset.
        if (verticalOffset == 0) {
            if (isShowTop) {
                listener.onOffsetChanged(verticalOffset);
                listener.transparent();
                isShowTop = false;
            }
        } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) { //Math.abs(取绝对值 AppBarLayout滑动的距离
            // For example, value 200 and offset -100 give alpha 0.5, while offset -300 gives 1.5,
            // which is filtered out below.
            double alpha = (double) Math.abs(verticalOffset) / value;
            if (alpha < 1.5) {
                isShowTop = true;
                listener.alphaValue(alpha);
                listener.onOffsetChanged(verticalOffset); //开始滚动
            }
        }
    }
}
