/*
 * Shows a static screen explaining school settings: it sets the title bar text, uses the
 * activity_school_des layout and loads no data.
 */
package com.edu.xfx.member.ui.manager.mine.schoolmanager;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.hjq.bar.TitleBar;

public class SchoolDesActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @Override
    protected void initViews() {
        titleBar.setTitle("学校设置说明");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_school_des;
    }
}
