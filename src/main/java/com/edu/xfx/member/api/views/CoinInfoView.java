/*
 * Callbacks through which CoinInfoPresenter delivers each coin request's response; only the list
 * result is typed.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.CoinInfoEntity;

import java.util.List;

public interface CoinInfoView extends BaseView {
    void coinInfoAddEdit(Object t);
    void coinInfoDel(Object t);
    void coinInfoList(List<CoinInfoEntity> listBeans);
    void coinInfoCash(Object t);
}
