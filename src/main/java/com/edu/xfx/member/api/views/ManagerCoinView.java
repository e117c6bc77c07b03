/*
 * Coin and trade listings arrive as typed entities, while a trade update passes an untyped Object.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.CoinEntity;
import com.edu.xfx.member.entity.CoinTradeEntity;

public interface ManagerCoinView extends BaseView {

    void coinList(CoinEntity data);

    void coinTradeUpdate(Object data);

    void coinTradeList(CoinTradeEntity data);

}
