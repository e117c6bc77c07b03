/*
 * Receives bank-card information as an entity, and the subsidy result as a string. Binding and
 * registering report completion with no data.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.MallBookBankInfoEntity;

/**
 * MallBook 账户相关
 */
public interface MallBookBankView extends BaseView {

    void mallBookBankInfo(MallBookBankInfoEntity data);  // 银行卡信息

    void mallBookBankBind();

    void mallBookSubsidyMb(String data);

    void mallBookRegister();
}
