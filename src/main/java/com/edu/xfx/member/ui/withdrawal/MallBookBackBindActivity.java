/*
 * Screen for binding a settlement bank card. On start it requests the current settlement info.
 * When an ID number is present, it fills the holder's name, phone and ID, and it prefills the card
 * number if one is already bound. Submitting sends those displayed values plus the typed card
 * number through the presenter. A successful bind returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.edu.xfx.member.ui.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.MallBookBankPresenter;
import com.edu.xfx.member.api.views.MallBookBankView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MallBookBankInfoEntity;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.LinkedHashMap;

/**
 * Acts as the presenter's view, so the presenter calls back into mallBookBankInfo,
 * mallBookBankBind and the loading and toast hooks.
 */
public class MallBookBackBindActivity extends BaseActivity implements MallBookBankView {

    private MallBookBankPresenter mallBookBankPresenter;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_card_number)
    public TextView tvCardNumber;
    @BindView(R.id.et_bank_number)
    public XfxEditText etBankNumber;
    @BindView(R.id.tv_commit)
    public SuperTextView tvCommit;

    @Override
    protected int attachLayoutRes() { return R.layout.activity_mallbook_bank_bind; }

    @Override
    protected void initViews() {
        // 标题
        titleBar.setTitle("结算信息");
    }

    @Override
    protected void initData() {
        // 接口初始化
        mallBookBankPresenter = new MallBookBankPresenter(this, this);
        // 获取结算信息
        mallBookBankPresenter.mallBookBankInfoApi(this, new LinkedHashMap<>());
    }

    /**
     * 绑定成功
     */
    @Override
    public void mallBookBankBind() {
        ToastUtils.show("银行卡绑定成功");
        // RESULT_OK tells the opening screen to refetch the bank info; WithdrawalActivity starts
        // this screen with request code 256 and reloads only on that code with this result.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 结算信息
     *
     * @param result 结算信息
     */
    @Override
    public void mallBookBankInfo(MallBookBankInfoEntity result) {
        if (result != null) {
            // Name, phone and ID are filled only when an ID number comes back; otherwise they keep
            // their layout text, and that text is what a later submit sends.
            if (checkIsNotNull(result.getCertId())) {
                tvName.setText(result.getOwnerName());
                tvPhone.setText(result.getPhone());
                tvCardNumber.setText(result.getCertId());

                // 判断是否已绑定银行卡
                if (checkIsNotNull(result.getNumber())) {
                    // 已绑定
                    etBankNumber.setText(result.getNumber());
                    // An existing card only changes the button label, so the same submit path acts
                    // as a rebind.
                    tvCommit.setText("重新绑定");
                }
            }
        }
    }

    /**
     * No-op here; this screen only issues the info and bind requests.
     */
    @Override
    public void mallBookSubsidyMb(String result) {

    }

    @Override
    public void mallBookRegister() {

    }

    /**
     * 显示 dialog
     */
    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * 关闭 dialog
     */
    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    /**
     * 显示Toast
     *
     * @param msg 显示信息
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick({R.id.tv_commit})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // 获取数值
                String name = tvName.getText().toString();
                String phone = tvPhone.getText().toString();
                String card = tvCardNumber.getText().toString();
                String bank = etBankNumber.getText().toString();

                // Only the typed card number is checked; name, phone and ID are sent as displayed,
                // even when empty.
                if (!checkIsNotNull(bank)) {
                    ToastUtils.show("请输入收款人银行卡号");
                    return;
                }

                // LinkedHashMap keeps the request keys in insertion order.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("ownerName", name);
                params.put("phone", phone);
                params.put("certId", card);
                params.put("number", bank);

                mallBookBankPresenter.mallBookBankBindApi(this, params);

                break;
        }
    }
}
