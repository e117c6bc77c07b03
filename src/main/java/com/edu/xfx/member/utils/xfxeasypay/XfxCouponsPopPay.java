/*
 * Shows a popup that slides up from the bottom and lets the user pay for a coupon order with
 * WeChat or Alipay. The constructor loads pop_pay and turns off dismissal by outside taps and the
 * back key, then initView wires the views. The two option rows and their checkboxes keep exactly
 * one method selected in payType. Pressing pay closes the popup and then takes one of two paths.
 * WeChat opens a mini program with the order details in its path. Alipay asks CouponSellPresenter
 * for a purchase URL, which couponBuy opens. isFirstClick blocks repeated pay presses until the
 * presenter calls closeLoading or showToast.
 */
package com.edu.xfx.member.utils.xfxeasypay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.CouponSellPresenter;
import com.edu.xfx.member.api.views.CouponSellView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CouponSellEntity;
import com.edu.xfx.member.entity.CouponSellRecordEntity;
import com.edu.xfx.member.entity.WxCouponsPaidEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class XfxCouponsPopPay extends BasePopupWindow implements CouponSellView {
    /**
     * Supplies the amount shown, the order id sent to the presenter, and the fields placed in the
     * mini-program path.
     */
    private WxCouponsPaidEntity mWxCouponsPaidEntity;
    private Context mContext;
    /**
     * Alipay is used unless the user taps the WeChat row or its checkbox.
     */
    private String payType = "ali";
    private CouponSellPresenter couponSellPresenter;
    /**
     * Set to false on the first pay press. The presenter callbacks set it back to true, which
     * allows another attempt.
     */
    private boolean isFirstClick=true;
    /**
     * When true, the host activity is finished after closing or paying, so the user does not
     * return to the ordering screen.
     */
    private boolean isFinishPage;

    public XfxCouponsPopPay(Context context, boolean isFinishPage, WxCouponsPaidEntity wxCouponsPaidEntity) {
        super(context);
        setContentView(R.layout.pop_pay);
        mContext = context;
        mWxCouponsPaidEntity = wxCouponsPaidEntity;
        this.isFinishPage = isFinishPage;
        // With outside taps and back presses turned off, the only ways out are the close icon and
        // the pay button.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    private void initView() {
        // The presenter reports back through this popup's CouponSellView methods and uses the host
        // activity, which must be a BaseActivity.
        couponSellPresenter = new CouponSellPresenter(this, (BaseActivity) getContext());
        ImageView img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is finished before the popup is dismissed, but only when isFinishPage
                // is set.
                ToastUtils.show("支付取消");
                if (isFinishPage) {
                    ((BaseActivity) getContext()).finish();
                }
                dismiss();
            }
        });
        TextView tvPayMoney = findViewById(R.id.tv_pay_money);
        LinearLayout llWechat = findViewById(R.id.ll_wechat);
        CheckBox cbPayWx = (CheckBox) findViewById(R.id.cb_pay_wx);
        LinearLayout llAlipay = findViewById(R.id.ll_alypay);
        CheckBox cbPayAlypay = (CheckBox) findViewById(R.id.cb_pay_alypay);
        SuperTextView tvPay = findViewById(R.id.tv_pay);
        // The payment value is shown as given, after a yuan sign.
        tvPayMoney.setText("¥" + mWxCouponsPaidEntity.getPayment());

        // Both the rows and the checkboxes set the two checked states explicitly. Otherwise a tap
        // on an already checked box would uncheck it and leave no method selected.
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPayWx.setChecked(true);
                cbPayAlypay.setChecked(false);
                payType = "wx";
            }
        });
        cbPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPayWx.setChecked(true);
                cbPayAlypay.setChecked(false);
                payType = "wx";
            }
        });
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPayWx.setChecked(false);
                cbPayAlypay.setChecked(true);
                payType = "ali";
            }
        });
        cbPayAlypay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPayWx.setChecked(false);
                cbPayAlypay.setChecked(true);
                payType = "ali";
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second press is ignored until closeLoading or showToast sets the flag back to
                // true. This keeps a double tap from starting two payments.
                if (isFirstClick) {
                    isFirstClick = false;
                    dismiss();
                    if (isFinishPage) {
                        //3秒后关闭当前页
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) getContext()).finish();
                            }
                        }, 3000);
                    }
                    if (payType.equals("wx")) {
                        // 拉起微信小程序支付
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", true);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; //拉起的小程序的username
                        // The query values are joined in as they are. getLoginEntity() must return
                        // a stored record here, or reading its id throws.
                        req.path = "/pages/subPackage/platform/pay_info/pay_info?&collegeName=" + mWxCouponsPaidEntity.getCollegeName() + "&shopName=校蜂侠神券&faceValue=" + mWxCouponsPaidEntity.getFaceValue() + "&num=" + mWxCouponsPaidEntity.getNum() + "&payment=" + mWxCouponsPaidEntity.getPayment() + "&createAccountId=" + XfxUserHelper.getInstance().getLoginEntity().getId()+"&id="+mWxCouponsPaidEntity.getId();
                        // The release build of the mini program is opened.
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    } else {
                        //支付宝
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("id", mWxCouponsPaidEntity.getId());
                        params.put("payType", "ali");
                        couponSellPresenter.geCouponBuyApi(getContext(), params);
                    }
                }
            }
        });
    }

    /**
     * The empty callbacks are required by CouponSellView, but only the purchase flow runs from
     * this popup.
     */
    @Override
    public void couponSellList(List<CouponSellEntity> couponSellEntityList) {

    }

    @Override
    public void couponBuy(String url) {
        // Opens the returned URL with ACTION_VIEW, so the system picks the app that handles it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        getContext().startActivity(intent);
    }

    @Override
    public void couponUserList(List<CouponSellEntity> couponSellEntityList) {

    }

    @Override
    public void couponSellRecord(CouponSellRecordEntity couponSellRecordEntity) {

    }

    @Override
    public void couponSellAdd() {

    }

    @Override
    public void couponSellDel() {

    }

    @Override
    public void showLoading() {
        ((BaseActivity) getContext()).dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Finishing the request lets the pay button work again.
        isFirstClick=true;
        ((BaseActivity) getContext()).dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
        // Toasts from the presenter also re-enable the pay button, so a failed request can be
        // retried.
        isFirstClick=true;
    }
}
