/*
 * Shows a bottom payment sheet for one or more existing orders, lets the user pick WeChat, Alipay
 * or balance payment, and sends the chosen method to the order API. When built, it asks
 * TxMagPresenter for a setting that is stored in paidType. That setting later decides the route:
 * the in-app SDK payment through RxPayUtils, or a WeChat mini program launch or a URL opened in
 * another app. Results come back through the OrderView callbacks. The loading and toast callbacks
 * re-arm the single-shot pay button, and the host activity is either finished or told of success
 * through EventBus.
 */
package com.edu.xfx.member.utils.xfxeasypay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.OrderPresenter;
import com.edu.xfx.member.api.presenter.TxMagPresenter;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.api.views.TxMagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.WxPaidEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Acts as its own view for two presenters, so every API reply lands in one of the callback methods
 * below on this same object.
 */
public class XfxOrderPopPay extends BasePopupWindow implements OrderView, TxMagView {
    private OrderPresenter orderPresenter;
    private TxMagPresenter txMagPresenter;

    private Context mContext;
    /**
     * Starts as Alipay even though nothing here sets the checkboxes, so the checked state the
     * layout shows first should match this default.
     */
    private String payType = "ali"; //支付方式
    private List<String> idList;
    private TextView tvBalance;
    /**
     * Single-shot guard for the pay button: cleared on the first tap and set again only by
     * closeLoading or showToast, so double taps cannot send two requests.
     */
    private boolean isFirstClick = true;
    private WxPaidEntity mWxPaidEntity;
    /**
     * "0" until the txMag reply gives a non-empty value; "0" selects the in-app SDK payment, and
     * any other value selects the mini program or external URL route.
     */
    private String paidType = "0";
    private String paidAmount;
    /**
     * When true, paying or cancelling finishes the host activity; when false, success is announced
     * with a PaidSuccessEvent instead.
     */
    private boolean isFinishPage;

    /**
     * wxPaidEntity is read at once and must not be null. Outside taps and the back key are
     * disabled, so only the close icon or the pay button remove the sheet.
     */
    public XfxOrderPopPay(Context context, boolean isFinishActivity, WxPaidEntity wxPaidEntity) {
        super(context);
        setContentView(R.layout.pop_pay);
        mContext = context;
        mWxPaidEntity = wxPaidEntity;
        idList = mWxPaidEntity.getIdList();
        paidAmount = mWxPaidEntity.getPayment();
        isFinishPage = isFinishActivity;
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
        // Both presenters cast the popup's context to BaseActivity, so the sheet must be shown
        // from a BaseActivity or this throws ClassCastException.
        orderPresenter = new OrderPresenter(this, (BaseActivity) getContext());
        txMagPresenter = new TxMagPresenter(this, (BaseActivity) getContext());
        // Fired once at build time. If the user pays before the reply arrives, paidType is still
        // "0" and the in-app route is used.
        txMagPresenter.getTxMagApi(((BaseActivity) getContext()), new LinkedHashMap<>());
        ImageView imgClose = findViewById(R.id.img_close);
        // Cancelling finishes the host activity before dismissing when isFinishPage is set, so the
        // caller's page closes along with the sheet.
        imgClose.setOnClickListener(view -> {
            ToastUtils.show("支付取消");
            if (isFinishPage) {
                getContext().finish();
            }
            dismiss();
        });
        TextView tvPayMoney = findViewById(R.id.tv_pay_money);
        LinearLayout llWechat = findViewById(R.id.ll_wechat);
        CheckBox cbPayWx = findViewById(R.id.cb_pay_wx);
        LinearLayout llAlypay = findViewById(R.id.ll_alypay);
        CheckBox cbPayAlypay = findViewById(R.id.cb_pay_alypay);
        LinearLayout llBalance = findViewById(R.id.ll_balance);
        tvBalance = findViewById(R.id.tv_balance);
        CheckBox cbPayBalance = findViewById(R.id.cb_pay_balance);
        SuperTextView tvPay = findViewById(R.id.tv_pay);

        tvPayMoney.setText("¥" + paidAmount);
        // Each row and its own checkbox set the same exclusive state, so tapping either one checks
        // that method, unchecks the other two and updates payType.
        llWechat.setOnClickListener(view -> {
            cbPayWx.setChecked(true);
            cbPayAlypay.setChecked(false);
            cbPayBalance.setChecked(false);
            payType = "wx";
        });
        cbPayWx.setOnClickListener(view -> {
            cbPayWx.setChecked(true);
            cbPayAlypay.setChecked(false);
            cbPayBalance.setChecked(false);
            payType = "wx";
        });
        llAlypay.setOnClickListener(view -> {
            cbPayWx.setChecked(false);
            cbPayAlypay.setChecked(true);
            cbPayBalance.setChecked(false);
            payType = "ali";
        });
        cbPayAlypay.setOnClickListener(view -> {
            cbPayWx.setChecked(false);
            cbPayAlypay.setChecked(true);
            cbPayBalance.setChecked(false);
            payType = "ali";
        });
        llBalance.setOnClickListener(view -> {
            cbPayWx.setChecked(false);
            cbPayAlypay.setChecked(false);
            cbPayBalance.setChecked(true);
            payType = "coin";
        });
        cbPayBalance.setOnClickListener(view -> {
            cbPayWx.setChecked(false);
            cbPayAlypay.setChecked(false);
            cbPayBalance.setChecked(true);
            payType = "coin";
        });
        // The sheet is dismissed before the request is sent, but the presenters still call back
        // into this object, so the loading dialog and results go to the host activity.
        tvPay.setOnClickListener(view -> {
            if (isFirstClick) {
                isFirstClick = false;
                dismiss();
                if (isFinishPage) {
                    // Finishes the host activity three seconds after the tap whatever the payment
                    // outcome; the Handler binds to the main looper because click listeners run
                    // there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getContext().finish();
                        }
                    }, 3000);
                }
                // Request body: orderStatus "paid", the whole idList, and the chosen payType
                // string ("wx", "ali" or "coin").
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("orderStatus", "paid");
                map.put("idList", idList);
                map.put("payType", payType);
                if (payType.equals("wx")) {
                    // With paidType "0", WeChat asks the server for prepay data, answered in
                    // wxResult. Any other value skips the server call and opens the mini program
                    // directly.
                    if (paidType.equals("0")) {
                        orderPresenter.getWxResultApi(getContext(), map);
                    } else {
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true); //第二个参数appId为对应的appid
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; //小程序原始的ID
                        // Query values are joined in as they are, and idList goes in through
                        // List.toString, so two ids a and b appear as "[a, b]".
                        String path = "/pages/subPackage/platform/pay_info/pay_info?collegeName=" + mWxPaidEntity.getCollegeName() + "&shopName=" + mWxPaidEntity.getShopName() + "&num=" + mWxPaidEntity.getNum() + "&payment=" + mWxPaidEntity.getPayment() + "&idList=" + mWxPaidEntity.getIdList();
                        req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
                        iwxapi.sendReq(req);
                    }
                } else if (payType.equals("ali")) {
                    // Alipay and balance hit the same endpoint and differ only by payType in the
                    // map; the reply is handled in orderManager.
                    orderPresenter.getOrderManagerApi(getContext(), map);
                } else if (payType.equals("coin")) {
                    orderPresenter.getOrderManagerApi(getContext(), map);
                }
            }
        });
    }

    @Override
    public void wxResult(WxResultEntity entity) {
        // Passes the prepay reply to the shared WeChat helper with flag "0" and the finish
        // setting, which then handles the payment result.
        RxPayUtils.wechatPay(getContext(), entity, "0", isFinishPage);
    }

    @Override
    public void orderPre(List<PreShowOrderEntity> entity) {

    }

    /**
     * With paidType "0" a non-empty reply goes to the Alipay SDK helper. Otherwise it is parsed as
     * a URI and opened with ACTION_VIEW, so it must be a valid URL string.
     */
    @Override
    public void orderManager(String entity) {
        // A null or empty reply is taken as a balance payment already done.
        if (XfxPhoneUtils.checkIsNotNull(entity)) {
            if (paidType.equals("0")) {
                RxPayUtils.aLiPay(getContext(), entity, "0", isFinishPage);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(entity));
                getContext().startActivity(intent);
            }
        } else {
            ToastUtils.show("支付成功");
            if (isFinishPage) {
                // RESULT_OK is set before finish so the caller's onActivityResult sees success;
                // without finishing, listeners learn of it through the EventBus post.
                getContext().setResult(Activity.RESULT_OK);
                getContext().finish();
            } else {
                EventBus.getDefault().post(new PaidSuccessEvent("支付成功"));
            }
        }
    }

    @Override
    public void orderPreError() {
    }

    @Override
    public void orderSubmit(OrderSubmitEntity entity) {

    }

    @Override
    public void orderDel(Object entity) {

    }

    @Override
    public void orderPageList(BaseOrderEntity entity) {

    }

    @Override
    public void orderDetail(OrderDetailEntity entity) {

    }

    @Override
    public void txMag(String entity) {
        // An empty or null reply leaves paidType at "0", keeping the in-app SDK route.
        if (XfxPhoneUtils.checkIsNotNull(entity)) {
            paidType = entity;
        }
    }

    @Override
    public void showLoading() {
        ((BaseActivity) getContext()).dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Re-enables the pay button after each request completes, so a failed payment can be
        // retried.
        isFirstClick = true;
        ((BaseActivity) getContext()).dialogDismiss();
    }

    @Override
    public void showToast(String entity) {
        // Error messages also re-arm the pay button, covering failures that do not go through
        // closeLoading.
        ToastUtils.show(entity);
        isFirstClick = true;
    }
}
