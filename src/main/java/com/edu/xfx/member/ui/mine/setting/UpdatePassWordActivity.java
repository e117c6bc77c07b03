/*
 * Change-password screen. The confirm button checks that all three fields are filled and that both
 * new entries match. It then passes the old and new password through XfxRSAUtils.rsaEncode with
 * the same embedded key string and sends them through AccountPresenter. The presenter answers
 * through the AccountView callbacks, of which only loading, toast and updatePassword act here. On
 * success the stored login is wiped, every activity is closed and the login screen is started.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.AccountPresenter;
import com.edu.xfx.member.api.views.AccountView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.utils.XfxActivityHelper;
import com.edu.xfx.member.utils.XfxRSAUtils;
import com.edu.xfx.member.utils.XfxSomeEditText;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;

public class UpdatePassWordActivity extends BaseActivity implements AccountView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_old_password)
    XfxEditText etOldPassword;
    @BindView(R.id.et_new_password)
    XfxEditText etNewPassword;
    @BindView(R.id.et_new_password_again)
    XfxEditText etNewPasswordAgain;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    private AccountPresenter accountPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("修改密码");
        //监听EditeText
        XfxSomeEditText someEditText = new XfxSomeEditText();
        // Registers the three password fields with tvSure so XfxSomeEditText can react to their
        // input.
        someEditText.SetMonitorEditText(this, tvSure, etOldPassword, etNewPassword, etNewPasswordAgain);
    }

    @Override
    protected void initData() {
        // accountPresenter stays null until initData runs, and onViewClicked dereferences it.
        accountPresenter = new AccountPresenter(this, this);
    }


    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Passwords are read untrimmed, so spaces count as part of what is sent.
            String oldPwd = etOldPassword.getText().toString();
            String newPwd = etNewPassword.getText().toString();
            String newPwdAgain = etNewPasswordAgain.getText().toString();
            // Checks run in field order and stop at the first failure, focusing that field so the
            // user lands on what to fix.
            if (!checkIsNotNull(oldPwd)) {
                ToastUtils.show("请输入旧密码");
                etOldPassword.requestFocus();
                return;
            }
            if (!checkIsNotNull(newPwd)) {
                ToastUtils.show("请输入新密码");
                etNewPassword.requestFocus();
                return;
            }
            if (!checkIsNotNull(newPwdAgain)) {
                ToastUtils.show("请再次输入新密码");
                etNewPasswordAgain.requestFocus();
                return;
            }
            // Only the two new entries are compared with each other; the old password is sent as
            // typed.
            if (!newPwd.equals(newPwdAgain)) {
                ToastUtils.show("两次新密码输入的不一致");
                etNewPasswordAgain.requestFocus();
                return;
            }
            // LinkedHashMap keeps oldPwd ahead of newPwd in insertion order when the presenter
            // reads the parameters.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("oldPwd", XfxRSAUtils.rsaEncode(oldPwd,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXurbxDu65hqSspwTgWG4HQ7rOBFcnFKdutQjM/qDyiY3hXpVqcuJa8/yYKl8OA41SzFEvZeiAJ1Ukva8zXpLVfMdoacvQHWkRyW4ej/TTGSQyk+blxMSsjtHJNZnh2xbGGW3XG36PTT0DncdCEL+fCB08Tq5qZo9cqVe0HfQfwIDAQAB"));
            map.put("newPwd", XfxRSAUtils.rsaEncode(newPwd,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXurbxDu65hqSspwTgWG4HQ7rOBFcnFKdutQjM/qDyiY3hXpVqcuJa8/yYKl8OA41SzFEvZeiAJ1Ukva8zXpLVfMdoacvQHWkRyW4ej/TTGSQyk+blxMSsjtHJNZnh2xbGGW3XG36PTT0DncdCEL+fCB08Tq5qZo9cqVe0HfQfwIDAQAB"));
            accountPresenter.getUpdatePasswordApi(this, map);
        }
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
    public void showToast(String messages) {
        ToastUtils.show(messages);
    }

    @Override
    public void bindThird(String messages) {

    }

    @Override
    public void unbindThird(String messages) {

    }

    @Override
    public void accountIsExit(String exit) {

    }

    @Override
    public void forgetPassword(LoginRegisterEntity entity) {

    }

    @Override
    public void changeMobile(String mobile) {

    }

    /**
     * Success callback from the presenter: the Hawk entry is removed and an empty
     * LoginRegisterEntity is saved before the activities are closed, so no stored session remains.
     */
    @Override
    public void updatePassword(String password) {
        ToastUtils.show("修改成功,请重新登录");
        //删除登录信息
        Hawk.delete("EDU_MEMBER_LOGIN_ENTITY");
        XfxUserHelper.getInstance().saveLoginEntity(new LoginRegisterEntity());
        //关闭所有Activity
        XfxActivityHelper.getInstance().finishAllActivity();
        // LoginActivity is started after finishAllActivity, so that call cannot close it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
