/*
 * Turns AppBarLayout offsets into fade callbacks. While the bar is partly collapsed it reports
 * abs(offset)/value as an alpha, plus the raw offset. When the bar returns to offset 0 it reports
 * the reset once. isShowTop records that a partial-scroll callback has run since the last reset,
 * so transparent() fires only once per return to the top.
 */
package com.edu.xfx.member.views;

import com.google.android.material.appbar.AppBarLayout;

public class XfxMyAppBarOnOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private final int value;

    private boolean isShowTop = false;

    private Transparency listener;

    public interface Transparency {
        void alphaValue(double alphaValue);//控制中间布局的透明度

        void onOffsetChanged(int verticalOffset);//当前滑动距离

        void transparent();//回到顶部时恢复透明
    }


    /**
     * value：计算透明度时滑动距离的除数
     */
    public XfxMyAppBarOnOffsetChangeListener(int value, Transparency listener) {
        this.value = value;
        this.listener = listener;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {//当appbarlayout在顶部时
            if (isShowTop) {
                listener.onOffsetChanged(verticalOffset);
                listener.transparent();
                isShowTop = false;
            }
        } else {
            // A fully collapsed bar produces no callback. With value 200, an offset of -150 gives
            // 0.75 and is reported; -300 gives 1.5, which fails the check below and is skipped.
            if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {//当appbarlayout在顶部以外且未完全收缩时
                double alphaValue = Math.abs(verticalOffset) / (double) value;//计算透明度

                if (alphaValue < 1.5) {
                    isShowTop = true;
                    listener.alphaValue(alphaValue);
                    listener.onOffsetChanged(verticalOffset);
                }
            }
        }
    }
}
