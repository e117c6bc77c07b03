/*
 * Shows the member's income balance and sends cash-out requests. initData fires requests for the
 * cash-out method, the balance and the subsidy, and the presenters answer through the view
 * callbacks. txMag then picks either an Alipay form, prefilled from a Hawk cache, or a bank-card
 * panel filled by a further bank info request. Submitting checks the subsidy state, the balance
 * and the chosen account before the cash request, and a success dialog ends the screen with
 * RESULT_OK. A PaidSuccessEvent, or a successful return from the bank binding screen, reloads the
 * affected data.
 */
package com.edu.xfx.member.ui.withdrawal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.CoinPresenter;
import com.edu.xfx.member.api.presenter.InComePresenter;
import com.edu.xfx.member.api.presenter.MallBookBankPresenter;
import com.edu.xfx.member.api.presenter.TxMagPresenter;
import com.edu.xfx.member.api.views.CoinView;
import com.edu.xfx.member.api.views.InComeView;
import com.edu.xfx.member.api.views.MallBookBankView;
import com.edu.xfx.member.api.views.TxMagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CoinInfoDetailEntity;
import com.edu.xfx.member.entity.CoinInfoEntity;
import com.edu.xfx.member.entity.InComeEntity;
import com.edu.xfx.member.entity.MallBookBankInfoEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.views.XfxPopSureDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements four presenter view interfaces; callbacks this screen does not act on are left empty.
 */
public class WithdrawalActivity extends BaseActivity implements CoinView, InComeView, MallBookBankView, TxMagView {

    private CoinPresenter coinPresenter;
    private InComePresenter inComePresenter;
    private MallBookBankPresenter mallBookBankPresenter;
    private TxMagPresenter txMagPresenter;

    /**
     * Cash-out channel sent as bindType: "ali" by default, switched to "offline" when txMag
     * reports bank cards.
     */
    private String bindType = "ali";
    /**
     * Account holder and account number for the chosen channel, refreshed from the visible fields
     * on each submit.
     */
    private String bindName;
    private String bindNo;

    // 判断是否是重复点击
    private boolean isFirstClick = true;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.ll_subsidy)
    LinearLayout llSubsidy;
    @BindView(R.id.tv_subsidy_money)
    TextView tvSubsidyMoney;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_bind_bank)
    TextView tvBindBank;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));
        // 注册
        EventBus.getDefault().register(this);
        // 标题
        titleBar.setTitle("账户余额");
        titleBar.setRightTitle("提现记录");
        // The title bar's right text opens CoinDetailActivity filtered to trade type "cash",
        // titled as the withdrawal record.
        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 前往金币明细界面
                Bundle bundle = new Bundle();
                bundle.putString("title", "提现记录");
                List<String> tradeTypeList = new ArrayList<>();
                tradeTypeList.add("cash");
                // The cast is needed because the bundle takes a Serializable; ArrayList satisfies
                // it.
                bundle.putSerializable("tradeTypeList", (Serializable) tradeTypeList);
                gotoActivity(CoinDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // 接口初始化、获取数据
        // 提现方式
        txMagPresenter = new TxMagPresenter(this, this);
        // The answer decides which panel shows and whether the bank info request follows.
        txMagPresenter.getTxMagApi(this, new LinkedHashMap<>());
        // 余额
        coinPresenter = new CoinPresenter(this, this);
        // coinType "income" selects the income balance; paidSuccessEvent sends the same request to
        // refresh it.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("coinType", "income");
        coinPresenter.getSelfCoinApi(this, params);
        // 补贴
        inComePresenter = new InComePresenter(this, this);
        inComePresenter.getInComeApi(this, new LinkedHashMap<>());
        // 银行卡信息
        mallBookBankPresenter = new MallBookBankPresenter(this, this);
    }

    /**
     * 自身余额
     *
     * @param result self
     */
    @Override
    public void selfCoin(String result) {
        // The balance text is shown as returned; onClick later parses this same text into the
        // amount to withdraw.
        tvAccountBalance.setText(result);
    }

    @Override
    public void selfInCome(String result) {

    }

    @Override
    public void coinDetailList(CoinInfoDetailEntity result) {

    }

    /**
     * 提现
     *
     * @param result 结果
     */
    @Override
    public void coinInfoCash(Object result) {
        // The dialog ignores outside touches and back. Its button is the only way out, and it
        // returns RESULT_OK and closes the screen.
        XfxPopSureDialog popSureDialog = new XfxPopSureDialog(this, "提现成功", "平台将在工作日48小时内审核", "确定");
        popSureDialog.setOutSideDismiss(false);
        popSureDialog.setBackPressEnable(false);
        popSureDialog.setOutSideTouchable(false);
        popSureDialog.setOnItemClicked(new XfxPopSureDialog.OnItemClicked() {
            @Override
            public void onSureClicked() {
                setResult(RESULT_OK);
                finish();
            }
        });
        popSureDialog.showPopupWindow();
    }

    @Override
    public void coinInvestAli(String result) {

    }

    @Override
    public void coinInvestWx(WxResultEntity result) {

    }

    /**
     * 提现方式
     *
     * @param result 1 银行卡，其他 支付宝
     */
    @Override
    public void txMag(String result) {
        // Only the string "1" selects bank cards; null, empty or any other value falls back to
        // Alipay.
        if (checkIsNotNull(result) && result.equals("1")) {
            // 显示银行卡
            llBank.setVisibility(View.VISIBLE);
            llAlipay.setVisibility(View.GONE);

            // Bank mode needs the bound card, so it is requested now and mallBookBankInfo fills
            // the panel.
            bindType = "offline";
            // 获取银行账户
            mallBookBankPresenter.mallBookBankInfoApi(this, new LinkedHashMap<>());
        } else {
            // 显示支付宝
            llBank.setVisibility(View.GONE);
            llAlipay.setVisibility(View.VISIBLE);

            bindType = "ali";
            // 获取缓存的支付宝账户
            CoinInfoEntity coinInfoEntity = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_ALI");
            // Values cached by the last validated Alipay submit prefill the form; with no cache
            // the fields keep their layout text.
            if (coinInfoEntity != null) {
                bindName = coinInfoEntity.getBindName();
                bindNo = coinInfoEntity.getBindNo();

                etAlipayName.setText(bindName);
                etAlipayAccount.setText(bindNo);
            }
        }
    }

    /**
     * 补贴等信息
     *
     * @param result info
     */
    @Override
    public void inCome(InComeEntity result) {
        // The subsidy row appears only for a negative value, a debt that the submit toast asks the
        // user to pay off first; zero and positive values hide it. A visible row blocks withdrawal
        // in onClick.
        if (result.getSubsidy() != 0 && result.getSubsidy() < 0) {
            // 显示补贴
            llSubsidy.setVisibility(View.VISIBLE);

            tvSubsidyMoney.setText(result.getSubsidy() + "");
        } else {
            // 不显示补贴
            llSubsidy.setVisibility(View.GONE);
        }
    }

    /**
     * 银行账户信息，没有绑定则为空
     *
     * @param result 银行账户信息
     */
    @Override
    public void mallBookBankInfo(MallBookBankInfoEntity result) {
        // No account, or no card number, shows the bind button, while a present number hides it.
        // The number text is not cleared in the empty case.
        if (result != null) {
            if (checkIsNotNull(result.getOwnerName())) {
                // 收款人
                tvBankName.setText(result.getOwnerName());
            }
            if (checkIsNotNull(result.getNumber())) {
                // 银行卡号
                tvBindBank.setVisibility(View.GONE);
                tvBankNumber.setText(result.getNumber());
            } else {
                tvBindBank.setVisibility(View.VISIBLE);
            }
        } else {
            tvBindBank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 补贴充值页面
     *
     * @param result url
     */
    @Override
    public void mallBookSubsidyMb(String result) {
        // Opens the returned top-up URL with the VIEW action, letting the system pick an app to
        // show it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(result);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void mallBookBankBind() {
    }

    @Override
    public void mallBookRegister() {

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
        // Every call here also re-arms the submit guard, so the user can retry after the message.
        isFirstClick = true;
    }

    @OnClick({R.id.tv_bind_bank, R.id.tv_chongzhi, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_bank:
                // 跳转绑定银行卡界面
                gotoActivityForResult(MallBookBackBindActivity.class, new Bundle(), 256);
                break;
            case R.id.tv_chongzhi:
                // 跳转补贴充值界面
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                // The top-up is requested with payType "ali"; the answer arrives in
                // mallBookSubsidyMb as a URL.
                params.put("payType", "ali");
                mallBookBankPresenter.mallBookSubsidyMbApi(this, params);
                break;
            case R.id.tv_sure:
                // 提现
                if (llSubsidy.getVisibility() == View.VISIBLE) {
                    ToastUtils.show("请先充值您的负债金额，才可以提现");
                    return;
                }
                Double amount = Double.parseDouble(tvAccountBalance.getText().toString());
                // Only an exact zero is refused: for example "0.00" parses to 0 and stops here,
                // while "0.01" passes on.
                if (amount == 0) {
                    ToastUtils.show("您的可提现金额为0，不能提现");
                    return;
                }

                if (bindType.equals("ali")) {
                    // 支付宝
                    bindName = etAlipayName.getText().toString();
                    bindNo = etAlipayAccount.getText().toString();

                    if (!checkIsNotNull(bindName)) {
                        ToastUtils.show("请输入真实姓名");
                        return;
                    }
                    if (!checkIsNotNull(bindNo)) {
                        ToastUtils.show("请输入支付宝账户");
                        return;
                    }

                    // The Alipay name and account are cached once both are non-empty, before the
                    // duplicate-tap guard, so txMag can prefill them next time.
                    CoinInfoEntity coinInfoEntity = new CoinInfoEntity();
                    coinInfoEntity.setBindName(bindName);
                    coinInfoEntity.setBindNo(bindNo);

                    // 缓存支付宝账户
                    Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_ALI", coinInfoEntity);
                } else {
                    // 银行卡
                    bindName = tvBankName.getText().toString();
                    // Bank mode takes holder and number from the panel filled by mallBookBankInfo;
                    // only the number must be present.
                    bindNo = tvBankNumber.getText().toString();

                    if (!checkIsNotNull(bindNo)) {
                        ToastUtils.show("请先绑定银行卡");
                        return;
                    }
                }

                LinkedHashMap<String, Object> params1 = new LinkedHashMap<>();
                params1.put("amount", amount);
                params1.put("bindType", bindType);
                params1.put("bindName", bindName);
                params1.put("bindNo", bindNo);

                // 限制多点
                if (!isFirstClick) {
                    return;
                }
                // The flag is cleared before the request and set back to true only in showToast.
                // After one submit, further taps do nothing until a message is shown; a success
                // instead ends in the dialog that finishes the screen.
                isFirstClick = false;

                coinPresenter.getCoinInfoCashApi(this, params1);
                break;
        }
    }

    /**
     * Runs on the main thread after a PaidSuccessEvent and reloads subsidy and balance, so a
     * paid-off debt hides the subsidy row and no longer blocks withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paidSuccessEvent(PaidSuccessEvent msg) {
        // 刷新数据
        inComePresenter.getInComeApi(this, new LinkedHashMap<>());

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("coinType", "income");
        coinPresenter.getSelfCoinApi(this, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the binding screen returned RESULT_OK for request 256; any other
        // return changes nothing.
        if (resultCode == RESULT_OK && requestCode == 256) {
            mallBookBankPresenter.mallBookBankInfoApi(this, new LinkedHashMap<>());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to pair with the register in initViews, so events stop
        // reaching a destroyed screen.
        super.onDestroy();
        // 反注册
        EventBus.getDefault().unregister(this);
    }
}
