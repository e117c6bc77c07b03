/*
 * Login and registration both deliver a LoginRegisterEntity, while the RSA public key comes as its
 * own entity.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.entity.RsaPublicKeyEntity;

public interface LoginView extends BaseView {
    void accountLogin(LoginRegisterEntity data);

    void register(LoginRegisterEntity data);

    void rsaPublicKey(RsaPublicKeyEntity data);

    /**
     * Only an int platform code is passed, with no login data.
     */
    void thirdLogin(int platForm);
}
