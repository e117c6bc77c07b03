/*
 * A bottom payment sheet that lets the user pay one or more orders by WeChat, Alipay or balance.
 * On creation it asks CoinPresenter for the balance, which arrives in selfCoin. The pay button
 * sends the order ids and the chosen payType through OrderPresenter. A "wx" payment returns in
 * wxResult; "ali" and "coin" payments return in orderManager, which either opens Alipay or ends
 * with success. The isFirstClick flag blocks repeat submissions until closeLoading or showToast
 * clears it.
 */
package com.edu.xfx.member.views;

import android.annotation.SuppressLint;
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

@SuppressLint("SetTextI18n")
public class OrderPopPay extends BasePopupWindow implements OrderView, CoinView {

    private OrderPresenter orderPresenter;
    private CoinPresenter coinPresenter;
    /**
     * One of "wx", "ali" or "coin". It is sent as payType and decides which presenter call is
     * made.
     */
    private String payType = "wx";
    /**
     * Guards against double submission. It is cleared on the pay tap and restored by closeLoading
     * and showToast, which lets the user retry.
     */
    private boolean isFirstClick = true;
    private List<String> idList;
    private TextView tvBalance;
    private String paidAmount;
    /**
     * When true, a cancel or a finished payment closes the host activity. Otherwise success is
     * broadcast as an event.
     */
    private boolean isFinishPage;

    public OrderPopPay(Context context, List<String> idList, String paidAmount, boolean isFinishPage) {
        super(context);
        this.idList = idList;
        this.paidAmount = paidAmount;
        this.isFinishPage = isFinishPage;
        // Outside taps and the back key do not close the sheet, so the close icon or the pay
        // button are the only ways out.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_pay);
    }

    //从底部弹出
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    //向底部收起
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    private void initView() {
        // Both presenters and the loading hooks cast the context to BaseActivity. Any other
        // context throws ClassCastException.
        orderPresenter = new OrderPresenter(this, ((BaseActivity) getContext()));
        coinPresenter = new CoinPresenter(this, (BaseActivity) getContext());
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        // Asks for the "invest" coin balance. The answer fills tvBalance through selfCoin.
        hashMap.put("coinType", "invest");
        coinPresenter.getSelfCoinApi(((BaseActivity) getContext()), hashMap);

        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("支付取消");
                // Cancelling can also close the host page, not just the sheet.
                if (isFinishPage) {
                    getContext().finish();
                }
                dismiss();
            }
        });

        TextView tvPayMoney = findViewById(R.id.tv_pay_money);
        LinearLayout llWechat = findViewById(R.id.ll_wechat);
        final CheckBox cbPayWx = findViewById(R.id.cb_pay_wx);
        LinearLayout llAlypay = findViewById(R.id.ll_alypay);
        final CheckBox cbPayAlypay = findViewById(R.id.cb_pay_alypay);
        LinearLayout llBalance = findViewById(R.id.ll_balance);
        // Kept as a field because selfCoin writes to it after the balance request returns.
        tvBalance = findViewById(R.id.tv_balance);
        final CheckBox cbPayBalance = findViewById(R.id.cb_pay_balance);
        SuperTextView tvPay = findViewById(R.id.tv_pay);

        tvPayMoney.setText(paidAmount);

        // Each payment row and its checkbox share the same handler logic. This keeps exactly one
        // box checked and payType in step with it.
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        llAlypay.setOnClickListener(new View.OnClickListener() {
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
                if (isFirstClick) {
                    isFirstClick = false;
                    // The sheet is dismissed before the request starts. A failed request only lets
                    // the user try again through isFirstClick.
                    dismiss();
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("orderStatus", "paid");
                    map.put("idList", idList);
                    map.put("payType", payType);
                    // WeChat needs signed payment parameters first, so it uses getWxResultApi.
                    // Alipay and balance use the same order call, and the response decides the
                    // next step.
                    if (payType.equals("wx")) { //微信
                        orderPresenter.getWxResultApi(getContext(), map);
                    } else if (payType.equals("ali")) { //阿里
                        orderPresenter.getOrderManagerApi(getContext(), map);
                    } else if (payType.equals("coin")) {//余额
                        orderPresenter.getOrderManagerApi(getContext(), map);
                    }
                }
            }
        });
    }

    /**
     * Does nothing in this sheet; only orderManager, wxResult and selfCoin carry the payment flow.
     */
    @Override
    public void orderPre(List<PreShowOrderEntity> preShowOrderEntities) {

    }

    @Override
    public void orderPreError() {

    }

    @Override
    public void orderSubmit(OrderSubmitEntity orderSubmitEntity) {

    }

    @Override
    public void orderPageList(BaseOrderEntity baseOrderEntity) {

    }

    @Override
    public void orderDetail(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void orderManager(String o) {
        // A non-empty response is handed to Alipay as its order string. An empty one means the
        // server completed the payment itself, as in the balance case.
        if (XfxPhoneUtils.checkIsNotNull(o)) {
            RxPayUtils.aLiPay(getContext(), o, "0", isFinishPage);
        } else {
            ToastUtils.show("支付成功");
            if (isFinishPage) {
                ((BaseActivity) getContext()).setResult(-1);
                ((BaseActivity) getContext()).finish();
            } else {
                // Pages that stay open learn about the payment through this EventBus event.
                EventBus.getDefault().post(new PaidSuccessEvent("支付成功"));
            }
        }
    }

    @Override
    public void orderDel(Object o) {

    }

    @Override
    public void wxResult(WxResultEntity wxResultEntity) {
        RxPayUtils.wechatPay(getContext(), wxResultEntity, "0", isFinishPage);
    }

    @Override
    public void selfCoin(String s) {
        tvBalance.setText("余额支付(¥" + s + ")");
    }

    @Override
    public void coinInvestWx(WxResultEntity wxResultEntity) {

    }

    @Override
    public void coinInvestAli(String o) {

    }

    @Override
    public void coinDetailList(CoinInfoDetailEntity coinInfoDetailEntity) {

    }

    @Override
    public void showLoading() {
        ((BaseActivity) getContext()).dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Runs after every request, so the pay button works again even after a failure.
        isFirstClick = true;
        ((BaseActivity) getContext()).dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
        isFirstClick = true;
    }

}
