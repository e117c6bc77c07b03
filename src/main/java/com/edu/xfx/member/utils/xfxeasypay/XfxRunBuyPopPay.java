/*
 * Shows the same bottom payment sheet for a single run-buy task, identified by one id and a
 * preformatted payment string. The user picks WeChat, Alipay or balance, and RunBuyPresenter is
 * called with that choice. WeChat goes through a prepay request answered in runBuyWxResult, while
 * Alipay and balance share one endpoint answered in runBuyManager. The loading and toast callbacks
 * re-arm the single-shot pay button. On success the host either opens MyReleaseActivity and
 * finishes, or posts a PaidSuccessEvent.
 */
package com.edu.xfx.member.utils.xfxeasypay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.RunBuyPresenter;
import com.edu.xfx.member.api.presenter.TxMagPresenter;
import com.edu.xfx.member.api.views.RunBuyView;
import com.edu.xfx.member.api.views.TxMagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.RunBuyEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.ui.mine.release.MyReleaseActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.toast.ToastUtils;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class XfxRunBuyPopPay extends BasePopupWindow implements RunBuyView, TxMagView {
    private RunBuyPresenter runBuyPresenter;
    private TxMagPresenter txMagPresenter;

    private Context mContext;
    /**
     * Defaults to WeChat here, so the checkbox state from the layout should show WeChat first to
     * match.
     */
    private String payType = "wx"; //支付方式
    private String id;
    private TextView tvBalance;
    /**
     * Cleared on the first pay tap and set again only in closeLoading or showToast, so a second
     * request cannot go out while one is pending.
     */
    private boolean isFirstClick = true;
    private String paidType = "0";
    private String paidAmount;
    private boolean isFinishPage;

    /**
     * orderId is sent as the single "id" key and payment is shown exactly as passed. Outside taps
     * and back presses are disabled, so only the close icon or the pay button dismiss the sheet.
     */
    public XfxRunBuyPopPay(Context context, String orderId, String payment, boolean isFinishActivity) {
        super(context);
        setContentView(R.layout.pop_pay);
        mContext = context;
        id = orderId;
        paidAmount = payment;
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
        // The presenters need the context to be a BaseActivity; any other host throws
        // ClassCastException here.
        runBuyPresenter = new RunBuyPresenter(this, (BaseActivity) getContext());
        txMagPresenter = new TxMagPresenter(this, (BaseActivity) getContext());
        // The reply is stored in paidType through txMag, while payment routing below depends only
        // on payType.
        txMagPresenter.getTxMagApi(((BaseActivity) getContext()), new LinkedHashMap<>());
        ImageView imgClose = findViewById(R.id.img_close);
        // With isFinishPage set, cancelling closes the current activity and opens
        // MyReleaseActivity, so the user lands on their release list instead of the page
        // underneath.
        imgClose.setOnClickListener(view -> {
            ToastUtils.show("支付取消");
            dismiss();
            if (isFinishPage) {
                getContext().finish();
                Intent intent = new Intent(getContext(), MyReleaseActivity.class);
                getContext().startActivity(intent);
            }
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

        // No currency sign is added, so the caller must pass payment already formatted for
        // display.
        tvPayMoney.setText(paidAmount);
        // Each row and its checkbox make the same exclusive selection, checking one method,
        // clearing the other two and setting payType.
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
        // Unlike the order sheet, no delayed finish is scheduled, so the host activity closes only
        // from the close icon or the success branch of runBuyManager.
        tvPay.setOnClickListener(view -> {
            if (isFirstClick) {
                isFirstClick = false;
                dismiss();
                // Request body: taskStatus "paid", the single task id, and payType "wx", "ali" or
                // "coin".
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("taskStatus", "paid");
                map.put("id", id);
                map.put("payType", payType);
                if (payType.equals("wx")) {
                    // Returns WeChat prepay data through runBuyWxResult rather than runBuyManager.
                    runBuyPresenter.getWxResultApi(getContext(), map);
                } else if (payType.equals("ali")) {
                    // Alipay and balance share this endpoint and differ only by payType; the reply
                    // arrives in runBuyManager.
                    runBuyPresenter.getRunBuyManagerApi(getContext(), map);
                } else if (payType.equals("coin")) {
                    runBuyPresenter.getRunBuyManagerApi(getContext(), map);
                }
            }
        });

    }

    @Override
    public void runBuyAdd(String entity) {

    }

    @Override
    public void runBuyPageList(RunBuyEntity entity) {

    }

    /**
     * A non-empty reply is treated as Alipay order data and handed to the helper with flag "1". A
     * null or empty reply means the payment finished without an external app and is reported as
     * success.
     */
    @Override
    public void runBuyManager(String entity) {
        if (XfxPhoneUtils.checkIsNotNull(entity)) {
            RxPayUtils.aLiPay(getContext(), entity, "1", isFinishPage);
        } else {
            ToastUtils.show("支付成功");
            if (isFinishPage) {
                // Starts MyReleaseActivity first, then sets RESULT_OK and finishes, so the caller
                // receives the result and the user sees the release list.
                Intent intent = new Intent(getContext(), MyReleaseActivity.class);
                getContext().startActivity(intent);
                ((BaseActivity) getContext()).setResult(Activity.RESULT_OK);
                ((BaseActivity) getContext()).finish();
            } else {
                //然后通过EventBus发送消息
                EventBus.getDefault().post(new PaidSuccessEvent("支付成功"));
            }
        }
    }

    @Override
    public void runBuySelfList(RunBuyEntity entity) {

    }

    @Override
    public void runBuyDel(String entity) {

    }

    @Override
    public void runBuyWxResult(WxResultEntity entity) {
        // Uses the same WeChat helper as the order sheet but with flag "1" and this sheet's finish
        // setting.
        RxPayUtils.wechatPay(getContext(), entity, "1", isFinishPage);
    }

    @Override
    public void txMag(String entity) {
        // Only a non-empty reply overwrites the default "0".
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
        // Runs after every presenter request, re-arming the pay button so the user can retry after
        // a failure.
        isFirstClick = true;
        ((BaseActivity) getContext()).dialogDismiss();
    }

    @Override
    public void showToast(String entity) {
        ToastUtils.show(entity);
        // Errors also re-arm the pay button, in case closeLoading is not reached on that path.
        isFirstClick = true;
    }


}
