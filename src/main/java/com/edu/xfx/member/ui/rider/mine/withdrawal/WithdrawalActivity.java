/*
 * Lets the user withdraw balance to an ali or wx account. initData creates three presenters and
 * asks TxMagPresenter whether the wx option is shown. It also asks CoinPresenter for the income
 * balance, which selfCoin writes into two labels. The two pay-type rows act as a single choice:
 * picking one clears the form and refills it from the account last saved in Hawk for that type.
 * The confirm button validates the name, account and amount against the displayed balance, saves
 * the entered account to Hawk and sends the withdrawal. coinInfoCash then shows a popup that
 * returns RESULT_OK.
 */
package com.edu.xfx.member.ui.rider.mine.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.CoinInfoPresenter;
import com.edu.xfx.member.api.presenter.CoinPresenter;
import com.edu.xfx.member.api.presenter.TxMagPresenter;
import com.edu.xfx.member.api.views.CoinInfoView;
import com.edu.xfx.member.api.views.CoinView;
import com.edu.xfx.member.api.views.TxMagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CoinInfoDetailEntity;
import com.edu.xfx.member.entity.CoinInfoEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.ui.withdrawal.CoinDetailActivity;
import com.edu.xfx.member.views.XfxPopSureDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity implements CoinView, CoinInfoView , TxMagView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_account_balance1)
    TextView tvAccountBalance1;
    @BindView(R.id.et_cash)
    EditText etCash;
    @BindView(R.id.tv_account_balance2)
    TextView tvAccountBalance2;
    @BindView(R.id.cb_pay_alypay)
    CheckBox cbPayAlypay;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    @BindView(R.id.cb_pay_wx)
    CheckBox cbPayWx;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;

    /**
     * Starts as ali, matching initViews, which prefills only from the saved ali entry; only the
     * pay-type clicks change it.
     */
    private String payType = "ali";

    /**
     * Hold the account shown in the form; tv_sure reloads both from the text fields, so later
     * edits to a prefill are what gets sent and saved.
     */
    private String bindName , bindNo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_withdrawal;
    }


    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("账户余额");
        titleBar.setRightTitle("提现记录");
        // Opens the detail screen filtered to the cash trade type under the withdrawal-records
        // title.
        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("title","提现记录");
                List<String> tradeTypeList = new ArrayList<>();
                tradeTypeList.add("cash");
                b.putSerializable("tradeTypeList", (Serializable) tradeTypeList);
                gotoActivity(CoinDetailActivity.class,false,b);
            }
        });


        CoinInfoEntity coinInfoEntityWx = (CoinInfoEntity) Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_WX");
        CoinInfoEntity coinInfoEntityAli = (CoinInfoEntity) Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_ALI");

        // Only the saved ali account prefills at start; without one the name and account fields
        // stay as the layout left them.
        if (coinInfoEntityAli != null){
            bindName = coinInfoEntityAli.getBindName();
            bindNo = coinInfoEntityAli.getBindNo();
            etName.setText(bindName);
            etAccount.setText(bindNo);
        }
    }

    @Override
    protected void initData() {
        coinPresenter = new CoinPresenter(this,this);
        coinInfoPresenter = new CoinInfoPresenter(this,this);
        txMagPresenter = new TxMagPresenter(this,this);
        // Sent with empty params; the answer decides in txMag whether the wx row is visible.
        txMagPresenter.getTxMagApi(this,new LinkedHashMap<>());
        // Until selfCoin answers, tvAccountBalance1 keeps its layout text, which is what tv_sure
        // would parse.
        refreshCash();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
        isFirstClick = true;
    }

    private CoinPresenter coinPresenter;
    private CoinInfoPresenter coinInfoPresenter;
    private TxMagPresenter txMagPresenter;

    @Override
    public void selfCoin(String data) {
        // The first label gets the raw string because tv_sure parses it as a number and
        // tv_withdrawal_all copies it; the second only adds a currency sign, e.g. 12.50 shows as
        // ¥12.50.
        tvAccountBalance1.setText(data);
        tvAccountBalance2.setText("¥"+data);
    }

    @Override
    public void selfInCome(String data) {

    }

    @Override
    public void coinDetailList(CoinInfoDetailEntity data) {

    }

    @Override
    public void coinInfoList(List<CoinInfoEntity> data) {

    }
    @Override
    public void coinInfoAddEdit(Object data) {
    }
    @Override
    public void coinInfoDel(Object data) {
    }

    @Override
    public void coinInfoCash(Object data) {
        // Outside touches and back are disabled, so the confirm button is the only way out; it
        // sets RESULT_OK and finishes.
        XfxPopSureDialog xfxPopSureDialog = new XfxPopSureDialog(this,"提现成功","平台将在1-2个工作日内审核","确定");
        xfxPopSureDialog.setOutSideDismiss(false);
        xfxPopSureDialog.setBackPressEnable(false);
        xfxPopSureDialog.setOutSideTouchable(false);
        xfxPopSureDialog.setOnItemClicked(new XfxPopSureDialog.OnItemClicked() {
            @Override
            public void onSureClicked() {

                setResult(RESULT_OK);
                finish();
            }
        });
        xfxPopSureDialog.showPopupWindow();
    }

    @Override
    public void coinInvestAli(String data) {

    }

    @Override
    public void coinInvestWx(WxResultEntity data) {

    }

    @Override
    public void txMag(String data) {
        // Only the exact string 1 shows the wx row; null, empty or any other value hides it,
        // without changing payType or the checkboxes.
        if (checkIsNotNull(data) && data.equals("1")){
            llWechat.setVisibility(View.VISIBLE);
        }else {
            llWechat.setVisibility(View.GONE);
        }
    }

    private boolean isFirstClick = true;

    @OnClick({R.id.tv_withdrawal_all, R.id.ll_alypay,R.id.cb_pay_alypay, R.id.cb_pay_wx,R.id.ll_wechat, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal_all:
                // Copies the balance text verbatim, so withdrawing everything sends the same
                // string selfCoin received.
                etCash.setText(tvAccountBalance1.getText().toString());
                break;
            case R.id.ll_alypay:
            case R.id.cb_pay_alypay:
                // Both boxes are set explicitly so they act as one choice even after the tapped
                // box toggled itself.
                cbPayWx.setChecked(false);
                cbPayAlypay.setChecked(true);
                payType = "ali";
                bindName = "";
                bindNo = "";
                tvAccountName.setText("支付宝账户");
                // Fields are cleared before the lookup so nothing from the other type remains when
                // no ali account is saved.
                etName.setText("");
                etName.setHint("请输入真实姓名");
                etAccount.setText("");
                etAccount.setHint("请输入支付宝账户");

                CoinInfoEntity coinInfoEntityAli = (CoinInfoEntity) Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_ALI");
                if (coinInfoEntityAli != null){
                    bindName = coinInfoEntityAli.getBindName();
                    bindNo = coinInfoEntityAli.getBindNo();
                    etName.setText(bindName);
                    etAccount.setText(bindNo);
                }

                break;
            case R.id.ll_wechat:
            case R.id.cb_pay_wx:
                cbPayWx.setChecked(true);
                cbPayAlypay.setChecked(false);
                payType = "wx";
                bindName = "";
                bindNo = "";
                tvAccountName.setText("微信账户");
                etName.setText("");
                etName.setHint("请输入真实姓名");
                etAccount.setText("");
                etAccount.setHint("请输入微信账户");
                // Same refill as the ali branch, read from the wx key.
                CoinInfoEntity coinInfoEntityWx = (CoinInfoEntity) Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_WX");
                if (coinInfoEntityWx != null){
                    bindName = coinInfoEntityWx.getBindName();
                    bindNo = coinInfoEntityWx.getBindNo();
                    etName.setText(bindName);
                    etAccount.setText(bindNo);
                }
                break;

            case R.id.tv_sure:
                // Values come from the fields at submit time, overriding any prefill.
                bindName = etName.getText().toString();
                bindNo = etAccount.getText().toString();

                if (!checkIsNotNull(bindName)){
                    ToastUtils.show("请输入真实姓名");
                    return;
                }
                if (!checkIsNotNull(bindNo)){
                    // The prompt follows the checkboxes, not payType; if neither is checked no
                    // prompt shows but submission still stops.
                    if (cbPayAlypay.isChecked()){
                        ToastUtils.show("请输入支付宝账户");
                    }
                    if (cbPayWx.isChecked()){
                        ToastUtils.show("请输入微信账户");
                    }
                    return;
                }

                String cash = etCash.getText().toString();

                if (!checkIsNotNull(cash)){
                    ToastUtils.show("请输入提现金额");
                    etCash.requestFocus();
                    return;
                }

                Double aDouble;
                // Non-numeric input such as 12a gets the same prompt as an empty amount.
                try {
                    aDouble = Double.parseDouble(cash);
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入提现金额");
                    etCash.requestFocus();
                    return;
                }
                // Unboxed comparison, so 0, 0.0 and 0.00 all count as zero.
                if (aDouble == 0){
                    ToastUtils.show("提现金额不能为0");
                    return;
                }

                // Example: balance text 100.00 with amount 150 gives 150.0 > 100.0 and is refused,
                // while an amount of 100 passes.
                Double aDouble1 = Double.parseDouble(tvAccountBalance1.getText().toString());
                if (aDouble > aDouble1){
                    ToastUtils.show("提现金额不能大于可提现金额");
                    etCash.requestFocus();
                    return;
                }

                LinkedHashMap<String,Object> params = new LinkedHashMap<>();
                // The amount is sent as the typed string, not the parsed number, so 10.5 and 10.50
                // go out as entered.
                params.put("amount",cash);
                params.put("bindType",payType);
                params.put("bindName",bindName);
                params.put("bindNo",bindNo);
                // The account is saved before the request, so next time the form prefills with it
                // whether or not the withdrawal succeeds.
                CoinInfoEntity coinInfoEntity = new CoinInfoEntity();
                coinInfoEntity.setBindName(bindName);
                coinInfoEntity.setBindNo(bindNo);
                if (payType.equals("ali")){
                    Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_ALI",coinInfoEntity);
                }
                if (payType.equals("wx")){
                    Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_WX",coinInfoEntity);
                }

                isFirstClick = false;
                coinInfoPresenter.getCoinInfoCashApi(this,params);

                break;
            default:
                break;
        }
    }
    /**
     * Requests the income balance; the result arrives through selfCoin.
     */
    private void refreshCash(){
        LinkedHashMap<String,Object> params = new LinkedHashMap<>();
        params.put("coinType","income");
        coinPresenter.getSelfCoinApi(this,params);
    }
}
