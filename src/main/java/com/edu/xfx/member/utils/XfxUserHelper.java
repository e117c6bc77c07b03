/*
 * Stores the signed-in user's record and the selected college's id and name in Hawk storage, all
 * reached through one lazily created instance. getToken and checkLogin both read the stored login
 * record, so a login counts only after saveLoginEntity has run. checkLogin sends the user to
 * LoginActivity when no token is found. The static exitLogin reacts to API errors: it removes the
 * push alias, replaces the stored record with an empty one, closes all activities and opens the
 * login screen.
 */
package com.edu.xfx.member.utils;

import android.content.Context;
import android.content.Intent;

import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.mob.pushsdk.MobPush;
import com.orhanobut.hawk.Hawk;

public class XfxUserHelper {
    private static XfxUserHelper mInstance;

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized XfxUserHelper getInstance() {
        if (mInstance == null) {
            mInstance = new XfxUserHelper();
        }
        return mInstance;
    }

    // 获取唯一凭证
    public String getToken() {
        // Reads the stored record from Hawk up to three times. It returns "" instead of null when
        // there is no record or no usable token, so callers can test the result with
        // checkIsNotNull.
        if (getLoginEntity()!=null && XfxPhoneUtils.checkIsNotNull(getLoginEntity().getToken())){
           return getLoginEntity().getToken();
        }else {
            return "";
        }
    }

    // 获取唯一高校标识
    public String getCollegeId() {
        // Hawk returns null when nothing has been saved under this key, so callers must handle
        // null.
        return (String) Hawk.get("SHARED_PREFERENCES_KEY_COLLEGE_ID");
    }

    // 保存唯一高校标识
    public void saveCollegeId(String collegeId) {
         Hawk.put("SHARED_PREFERENCES_KEY_COLLEGE_ID", collegeId);
    }

    // 获取高校名称
    public String getCollegeName() {
        return (String) Hawk.get("SHARED_PREFERENCES_KEY_COLLEGE_NAME");
    }

    // 保存高校名称
    public void saveCollegeName(String collegeName) {
        Hawk.put("SHARED_PREFERENCES_KEY_COLLEGE_NAME", collegeName);
    }

    // 保存用户信息
    public void saveLoginEntity(LoginRegisterEntity loginEntity) {
        Hawk.put("EDU_MEMBER_LOGIN_ENTITY", loginEntity);
    }

    // 获取用户信息
    public LoginRegisterEntity getLoginEntity() {
        return (LoginRegisterEntity) Hawk.get("EDU_MEMBER_LOGIN_ENTITY");
    }

    // 检查登录(true:已登录，false:未登录并跳转到登录页)
    public boolean checkLogin(Context context) {
        // A missing record and an empty token both fail this test, because getToken turns both
        // into "".
        if (XfxPhoneUtils.checkIsNotNull(getToken())) {
            return true;
        } else {
            ToastUtils.show("请先登录");
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
    }


    // 状态码为401/406，或500且subCode为RSA时，清除登录信息并跳转到登录页
    public static void exitLogin(Context context, MApiException e) {
        try {
          // For example, status 401 or 406 logs the user out, and 500 with subCode "RSA" does the
          // same. Status 500 with any other subCode, and every other status, leaves the login in
          // place.
          if (e.getStatus() == 401 || e.getStatus() == 406) {
                MobPush.deleteAlias();
                Hawk.delete("EDU_MEMBER_LOGIN_ENTITY");
                // After the delete, an empty record is written, so getLoginEntity returns a
                // non-null object. Whether the user counts as logged in then depends only on that
                // object's token.
                XfxUserHelper.getInstance().saveLoginEntity(new LoginRegisterEntity());
                XfxActivityHelper.getInstance().finishAllActivity();
                context.startActivity(new Intent(context, LoginActivity.class));
            } else if (e.getStatus() == 500) {
              if (XfxPhoneUtils.checkIsNotNull(e.getSubCode())&&e.getSubCode().equals("RSA")){
                  MobPush.deleteAlias();
                  Hawk.delete("EDU_MEMBER_LOGIN_ENTITY");
                  XfxUserHelper.getInstance().saveLoginEntity(new LoginRegisterEntity());
                  XfxActivityHelper.getInstance().finishAllActivity();
                  context.startActivity(new Intent(context, LoginActivity.class));
              }
            }
        }catch (Exception errorE){

        }
    }
}
