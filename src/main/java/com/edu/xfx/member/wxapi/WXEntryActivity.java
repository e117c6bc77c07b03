/*
 * An activity that receives WeChat SDK callbacks and shows them as a payment result. On create it
 * binds the views, registers an IWXAPI and passes the launching intent to handleIntent, which
 * calls back onReq or onResp; onNewIntent does the same for later intents sent to this instance.
 * onResp acts only on mini program launch responses, showing success or failure from their extMsg
 * and posting a PaidSuccessEvent on success; any other response closes the screen.
 */
package com.edu.xfx.member.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 回调接口
 */

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.img_paid)
    public ImageView imgPaid;

    @BindView(R.id.tv_paid)
    public TextView tvPaid;

    @BindView(R.id.btn_look)
    public SuperTextView btnLook;

    public Unbinder unbinder;

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_paid_info);
        // Binding must come after setContentView so the views exist, and before initViews, which
        // uses titleBar.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    protected void initViews() {
        titleBar.setTitle("支付结果");
        // onNewIntent also uses api, so it must be created here before any later intent arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ToastUtils.show("onNewIntent");
        XfxLog.d("yang", "onNewIntent==");
        api.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        XfxLog.d("yang", "baseResp==" + baseResp.getType());
        // Only mini program launch responses change the screen; every other response type finishes
        // the activity at once.
        if(baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = ((WXLaunchMiniProgram.Resp) baseResp);
            String extraData =launchMiniProgramResp.extMsg;
            XfxLog.d("yang", "extraData==" + extraData);
            // A null or empty extMsg counts as failure, while an unknown non-empty value leaves
            // the screen unchanged.
            if(XfxPhoneUtils.checkIsNotNull(extraData)){
                switch (extraData){
                    case "mallbookSuccess":
                        tvPaid.setText("支付成功");
                        imgPaid.setImageResource(R.mipmap.icon_paid_success);
                        XfxLog.d("yang", "微信支付成功");
                        // Any subscriber on the default EventBus receives the success event.
                        EventBus.getDefault().post(new PaidSuccessEvent("支付成功"));
                        break;
                    case "mallbookFailed":
                        tvPaid.setText("支付失败");
                        imgPaid.setImageResource(R.mipmap.icon_paid_fail);
                        break;
                    default:
                        break;

                }
            }else {
                tvPaid.setText("支付失败");
                imgPaid.setImageResource(R.mipmap.icon_paid_fail);
            }
        }else {
            finish();
        }
    }

    @OnClick({R.id.btn_look})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_look:
                // -1 is the value of RESULT_OK.
                setResult(-1);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate did not get as far as bind.
        if (unbinder != null) {
            unbinder.unbind(); // 用完后进行解绑
        }
    }
}
