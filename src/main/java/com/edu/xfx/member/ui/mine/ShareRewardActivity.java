/*
 * Screen that only sets its title bar text once views are bound; initData loads nothing.
 */
package com.edu.xfx.member.ui.mine;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.hjq.bar.TitleBar;

/**
 * 推荐有奖
 */
public class ShareRewardActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_share_reward;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("推荐有奖");
    }

    @Override
    protected void initData() {

    }


}
