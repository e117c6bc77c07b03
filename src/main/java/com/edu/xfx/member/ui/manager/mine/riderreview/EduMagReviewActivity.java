/*
 * Reuses the rider review tabs for "eduMag" applications, changing only the page title and the
 * applyType value.
 */
package com.edu.xfx.member.ui.manager.mine.riderreview;

/**
 * 校主管审核：与骑手审核相同的三个状态页（RiderReviewFragment），列出并审核校主管申请（eduMag）
 */
public class EduMagReviewActivity extends RiderReviewActivity {

    @Override
    protected void initViews() {
        super.initViews();
        titleBar.setTitle("校主管审核");
    }

    @Override
    protected String applyType() {
        return "eduMag";
    }
}
