/*
 * Receives cash-coin data: a detail listing, balance and income strings, and an untyped withdrawal
 * result. The two top-up methods take different types, a WxResultEntity for one and a plain String
 * for the other.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.CoinInfoDetailEntity;
import com.edu.xfx.member.entity.WxResultEntity;

/**
 * 现金币相关
 */
public interface CoinView extends BaseView {

    void coinDetailList(CoinInfoDetailEntity data);

    void selfCoin(String data); // 现金币信息

    void selfInCome(String data); // 我的收益

    void coinInfoCash(Object data);  // 申请提现

    void coinInvestWx(WxResultEntity data);

    void coinInvestAli(String data);

}
