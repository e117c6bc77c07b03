/*
 * Shows the outcome of an Alipay payment when the screen is opened by a link carrying a "status"
 * query parameter. Both the first launch (initViews) and later intents sent to a running instance
 * (onNewIntent) go through queryCertifyResult. That method sets the icon and text to success or
 * failure, and on success it posts a PaidSuccessEvent on the default EventBus.
 */
package com.edu.xfx.member.alipay;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.utils.XfxLog;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class AlipayPaidInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.img_paid)
    public ImageView imgPaid;
    @BindView(R.id.tv_paid)
    public TextView tvPaid;
    @BindView(R.id.btn_look)
    public SuperTextView btnLook;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_paid_info;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("支付结果");
        XfxLog.d("dev", "initViews");
        // queryCertifyResult writes to tvPaid and imgPaid, so the views must already be bound when
        // this runs.
        queryCertifyResult(getIntent());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the original intent here, so without this call a newer result
        // would not replace the old status.
        queryCertifyResult(intent);
        XfxLog.d("dev", "onNewIntent");
    }

    protected void queryCertifyResult(Intent intent) {
        // An intent without data, such as a plain launch, leaves the layout's default views as
        // they are and posts no event.
        if (intent == null) {
            return;
        }
        final Uri data = intent.getData();
        if (data == null) {
            return;
        }
        XfxLog.d("dev", "onNewIntent+data===" + data);

        String status = data.getQueryParameter("status");
        XfxLog.d("dev", "status===" + status);
        // Any value other than exactly "succeeded" counts as a failure, including a missing
        // parameter or "Succeeded".
        if (checkIsNotNull(status) && status.equals("succeeded")) {
            tvPaid.setText("支付成功");
            imgPaid.setImageResource(R.mipmap.icon_paid_success);
            XfxLog.d("dev", "支付宝支付成功");
            EventBus.getDefault().post(new PaidSuccessEvent("支付成功"));
        } else {
            tvPaid.setText("支付失败");
            imgPaid.setImageResource(R.mipmap.icon_paid_fail);
        }
    }

    @OnClick(R.id.btn_look)
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.btn_look:
                // -1 is Activity.RESULT_OK, and it is returned whether or not the payment
                // succeeded.
                setResult(-1);
                finish();
                break;
            default:
                break;
        }
    }
}
