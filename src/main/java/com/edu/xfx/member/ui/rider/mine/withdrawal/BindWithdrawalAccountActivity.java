/*
 * Shows a form for binding or editing a withdrawal account of type wx or ali, chosen by the
 * payType intent extra. initViews sets the title, label and hint from that type. When a
 * CoinInfoEntity extra is present, it also prefills the name and account for editing. The bind
 * button validates both fields and sends them through CoinInfoPresenter. The coinInfoAddEdit
 * callback then toasts, returns RESULT_OK and closes. Whether coinInfoEntity is null decides
 * throughout if this is a new binding or an edit.
 */
package com.edu.xfx.member.ui.rider.mine.withdrawal;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.CoinInfoPresenter;
import com.edu.xfx.member.api.views.CoinInfoView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CoinInfoEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class BindWithdrawalAccountActivity extends BaseActivity implements CoinInfoView{


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_bind)
    SuperTextView tvBind;

    /**
     * The default is overwritten unconditionally in initViews by the intent extra.
     */
    private String payType = "wx";

    /**
     * Non-null means edit mode: its id goes into the request and the success toast reports an edit
     * instead of a new binding.
     */
    private CoinInfoEntity coinInfoEntity;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_withdrawal_account;
    }


    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));

        payType = getIntent().getStringExtra("payType");

        coinInfoEntity = (CoinInfoEntity) getIntent().getSerializableExtra("coinInfoEntity");

        // A type other than wx or ali leaves the title, label and hint as the layout set them.
        if (checkIsNotNull(payType)){
            switch (payType){
                case "wx":
                    if (coinInfoEntity != null){
                        titleBar.setTitle("编辑微信账户");
                        etName.setText(coinInfoEntity.getBindName());
                        etAccount.setText(coinInfoEntity.getBindNo());
                    }else {
                        titleBar.setTitle("绑定微信账户");
                    }
                    tvAccountName.setText("微信账户");
                    etAccount.setHint("请输入微信账户");
                    break;
                case "ali":
                    if (coinInfoEntity != null){
                        titleBar.setTitle("编辑支付宝账户");
                        etName.setText(coinInfoEntity.getBindName());
                        etAccount.setText(coinInfoEntity.getBindNo());
                    }else {
                        titleBar.setTitle("绑定支付宝账户");
                    }
                    tvAccountName.setText("支付宝账户");
                    etAccount.setHint("请输入支付宝账户");
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void initData() {
        // The activity serves as both context and callback view, so results arrive in
        // coinInfoAddEdit below.
        coinInfoPresenter = new CoinInfoPresenter(this,this);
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
    }

    private CoinInfoPresenter coinInfoPresenter;

    @Override
    public void coinInfoList(List<CoinInfoEntity> data) {

    }

    @Override
    public void coinInfoAddEdit(Object data) {
        // The toast wording follows the mode taken from the intent, not anything in the response
        // data.
        if (coinInfoEntity != null){
            ToastUtils.show("编辑成功");
        }else {
            ToastUtils.show("绑定成功");
        }
        // -1 is Activity.RESULT_OK, so the launching screen receives a success result.
        setResult(-1);
        finish();
    }

    @Override
    public void coinInfoDel(Object data) {

    }

    @Override
    public void coinInfoCash(Object data) {

    }

    @OnClick(R.id.tv_bind)
    public void onClick() {
        String name = etName.getText().toString();
        String account = etAccount.getText().toString();

        // Name is validated first; on failure focus moves to that field and no request is sent.
        if (!checkIsNotNull(name)){
            ToastUtils.show("请输入真实姓名");
            etName.requestFocus();
            return;
        }

        if (!checkIsNotNull(account)){
            // Any payType other than wx, including ali, gets the second prompt.
            if (payType.equals("wx")){
                ToastUtils.show("请输入微信账户");
            }else {
                ToastUtils.show("请输入支付宝账户");
            }

            etAccount.requestFocus();
            return;
        }

        // LinkedHashMap keeps insertion order, so parameters go out as bindName, bindNo, bindType
        // and then id when editing.
        LinkedHashMap<String,Object> params = new LinkedHashMap<>();
        params.put("bindName",name);
        params.put("bindNo",account);
        params.put("bindType",payType);

        // Adding the entity's id makes the same add/edit call target that existing account.
        if (coinInfoEntity != null){//修改
            params.put("id",coinInfoEntity.getId());
        }

        coinInfoPresenter.getCoinInfoAddEditApi(this,params);
    }
}
