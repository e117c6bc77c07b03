/*
 * Fills ReleaseNoticeActivity's four bound view fields and routes clicks on ll_select_shop and
 * tv_sure to its single onClick, which branches on the view id. DebouncingOnClickListener drops
 * rapid repeat taps, so one tap on submit cannot fire two requests. The two clickable views are
 * kept in fields so that unbind can detach their listeners.
 */
package com.edu.xfx.member.ui.manager.mine.market.notice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ReleaseNoticeActivity_ViewBinding implements Unbinder {
    private ReleaseNoticeActivity target;
    private View tvSureView, llSelectShopView;

    public ReleaseNoticeActivity_ViewBinding(ReleaseNoticeActivity target) {
        // Without an explicit root, the search covers the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseNoticeActivity_ViewBinding(ReleaseNoticeActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
        target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
        View view;
        // Throws if the view is absent, with a message naming the onClick method it was meant to
        // serve.
        view = Utils.findRequiredView(source, R.id.ll_select_shop, "method 'onClick'");
        llSelectShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseNoticeActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.etDes = null;
        target.tvInputNum = null;
        target.tvSelectShop = null;

        // Detaching the listeners stops a late tap from calling onClick on an activity whose bound
        // fields are now null.
        llSelectShopView.setOnClickListener(null);
        llSelectShopView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
