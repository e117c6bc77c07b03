/*
 * Bottom sheet that lets the user pay for one or more orders by WeChat, Alipay or wallet balance,
 * then sends the payment request. Building the view immediately asks CoinPresenter for the balance
 * shown in the balance row. The row and checkbox handlers only set payType, and the pay button
 * reads it to pick the OrderPresenter call. Replies come back through the OrderView and CoinView
 * callbacks: wxResult and orderManager hand off to RxPayUtils or finish the payment, while
 * showToast and closeLoading re-arm the pay button. isFinishPage decides whether the host activity
 * is closed or a PaidSuccessEvent is posted.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.CoinPresenter;
import com.edu.xfx.member.api.presenter.OrderPresenter;
import com.edu.xfx.member.api.views.CoinView;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.CoinInfoDetailEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxeasypay.RxPayUtils;
import com.hjq.toast.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 支付bottom弹窗
 */
public class XfxOrderPopPay extends BasePopupWindow implements OrderView, CoinView {

    /**
     * Selected method, sent as the payType request field: "wx", "ali" or "coin". It stays WeChat
     * until the user picks another row.
     */
    private String payType = "wx";

    private OrderPresenter orderPresenter;

    private CoinPresenter coinPresenter;

    /**
     * Guard against repeated submits. The first pay tap clears it, and it is set again only when
     * the presenter shows a message or closes its loading dialog.
     */
    private boolean isFirstClick = true;

    private List<String> idList;

    private String paidAmount;

    /**
     * True when the host activity should close after cancelling or after a balance payment; false
     * means a balance success is broadcast through EventBus instead.
     */
    private boolean isFinishPage;

    private TextView tvBalance;

    public XfxOrderPopPay(Context context, List<String> idList, String paidAmount, boolean isFinishPage) {
        super(context);
        setContentView(R.layout.pop_pay);
        this.idList = idList;
        this.paidAmount = paidAmount;
        this.isFinishPage = isFinishPage;
        // Outside taps and the back key cannot close the sheet, so within this class only the
        // close icon and the pay button dismiss it.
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
        // Both presenters get this popup as their view and the context cast to BaseActivity, so
        // the popup must be created from a BaseActivity or the cast throws.
        orderPresenter = new OrderPresenter(this, (BaseActivity) getContext());
        coinPresenter = new CoinPresenter(this, (BaseActivity) getContext());

        //钱包余额
        LinkedHashMap<String, Object> params0 = new LinkedHashMap<>();
        params0.put("coinType", "invest");
        // Balance request for the "invest" coin type. The answer arrives in selfCoin and fills
        // tvBalance, which is why tvBalance is kept as a field.
        coinPresenter.getSelfCoinApi((BaseActivity) getContext(), params0);

        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("支付取消");
                if (isFinishPage) {
                    getContext().finish();
                }
                dismiss();
            }
        });
        //支付
        TextView tvPayMoney = findViewById(R.id.tv_pay_money);//支付金额
        //微信
        LinearLayout llWechat = findViewById(R.id.ll_wechat);
        CheckBox cbPayWx = findViewById(R.id.cb_pay_wx);
        //支付宝
        LinearLayout llAlipay = findViewById(R.id.ll_alypay);
        CheckBox cbPayAlypay = findViewById(R.id.cb_pay_alypay);
        //余额支付
        LinearLayout llBalance = findViewById(R.id.ll_balance);
        tvBalance = findViewById(R.id.tv_balance);
        CheckBox cbPayBalance = findViewById(R.id.cb_pay_balance);
        SuperTextView tvPay = findViewById(R.id.tv_pay);
        //赋值
        tvPayMoney.setText(paidAmount);
        //微信
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row and its checkbox do the same thing: check that box, uncheck the other two
                // and set payType, so one method is selected after any tap.
                cbPayWx.setChecked(true);
                cbPayAlypay.setChecked(false);
                cbPayBalance.setChecked(false);
                payType = "wx";
            }
        });
        cbPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPayWx.setChecked(true);
                cbPayAlypay.setChecked(false);
                cbPayBalance.setChecked(false);
                payType = "wx";
            }
        });
        //支付宝
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPayWx.setChecked(false);
                cbPayAlypay.setChecked(true);
                cbPayBalance.setChecked(false);
                payType = "ali";
            }
        });
        cbPayAlypay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPayWx.setChecked(false);
                cbPayAlypay.setChecked(true);
                cbPayBalance.setChecked(false);
                payType = "ali";
            }
        });
        //余额
        llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPayWx.setChecked(false);
                cbPayAlypay.setChecked(false);
                cbPayBalance.setChecked(true);
                payType = "coin";
            }
        });
        cbPayBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPayWx.setChecked(false);
                cbPayAlypay.setChecked(false);
                cbPayBalance.setChecked(true);
                payType = "coin";
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the request is sent and is not reopened here; a
                // failed request only sets isFirstClick back.
                if (isFirstClick) {
                    isFirstClick = false;
                    dismiss();
                    //开始请求
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("orderStatus", "paid");
                    params.put("idList", idList);
                    params.put("payType", payType);
                    // WeChat goes to getWxResultApi and is answered in wxResult. Alipay and
                    // balance share getOrderManagerApi with the same map, differ only by payType,
                    // and are answered in orderManager. Any other payType sends nothing.
                    if (payType.equals("wx")) {
                        orderPresenter.getWxResultApi(getContext(), params);//微信
                    } else if (payType.equals("ali")) {
                        orderPresenter.getOrderManagerApi(getContext(), params);//支付宝
                    } else if (payType.equals("coin")) {
                        orderPresenter.getOrderManagerApi(getContext(), params);//余额
                    }
                }
            }
        });
    }

    /**
     * result 非空   支付宝 ==> String
     * result 为空   余额支付
     */
    @Override
    public void orderManager(String result) {
        // A non-empty result is taken as the Alipay order string and passed to RxPayUtils.aLiPay
        // with "0" and isFinishPage. An empty result means the balance payment has already
        // completed.
        if (XfxPhoneUtils.checkIsNotNull(result)) {//不等于null
            RxPayUtils.aLiPay(getContext(), result, "0", isFinishPage);
        } else {
            ToastUtils.show("支付成功");
            // -1 equals Activity.RESULT_OK, so the caller that started this activity for a result
            // sees success.
            if (isFinishPage) {
                ((BaseActivity) getContext()).setResult(-1);
                ((BaseActivity) getContext()).finish();
            } else {
                EventBus.getDefault().post(new PaidSuccessEvent("支付成功"));
            }
        }
    }

    @Override
    public void wxResult(WxResultEntity resultEntity) {
        // Passes the server's WeChat payment parameters to RxPayUtils with the same "0" and
        // isFinishPage arguments as the Alipay path.
        RxPayUtils.wechatPay(getContext(), resultEntity, "0", isFinishPage);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
        // Re-arming here means a later tap on the pay button is accepted again after an error
        // message.
        isFirstClick = true;
    }

    @Override
    public void showLoading() {
        ((BaseActivity) getContext()).dialogLoading();
    }

    @Override
    public void closeLoading() {
        isFirstClick = true;
        ((BaseActivity) getContext()).dialogDismiss();
    }

    @Override
    public void selfCoin(String result) {
        // Shows the server value as given inside the label; for example, "12.50" becomes
        // 余额支付(¥12.50).
        tvBalance.setText("余额支付(¥" + result + ")");
    }

    /**
     * The remaining OrderView and CoinView callbacks are not used by this sheet and are left
     * empty.
     */
    @Override
    public void orderPageList(BaseOrderEntity result) {

    }

    @Override
    public void orderPre(List<PreShowOrderEntity> result) {

    }

    @Override
    public void orderPreError() {

    }

    @Override
    public void orderSubmit(OrderSubmitEntity result) {

    }

    @Override
    public void orderDel(Object result) {

    }

    @Override
    public void orderDetail(OrderDetailEntity result) {

    }

    @Override
    public void selfInCome(String result) {

    }

    @Override
    public void coinDetailList(CoinInfoDetailEntity result) {

    }

    @Override
    public void coinInvestWx(WxResultEntity result) {

    }

    @Override
    public void coinInvestAli(String result) {

    }
}
