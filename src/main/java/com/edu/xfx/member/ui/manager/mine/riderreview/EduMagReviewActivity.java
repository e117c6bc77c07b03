package com.edu.xfx.member.ui.manager.mine.riderreview;

/**
 * 校主管审核：与骑手审核相同的三个状态页（RiderReviewFragment），只是标题不同
 */
public class EduMagReviewActivity extends RiderReviewActivity {

    @Override
    protected void initViews() {
        super.initViews();
        titleBar.setTitle("校主管审核");
    }
}
