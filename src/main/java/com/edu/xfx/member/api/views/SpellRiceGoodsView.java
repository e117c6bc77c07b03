/*
 * Callbacks for spell rice goods, orders and sorts. spellRiceGoodsList and spellRiceGoodsList2
 * take the same entity type, so a page tells the two results apart only by which callback fires.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;

import java.util.List;

public interface SpellRiceGoodsView extends BaseView {

    void spellRiceGoodsList(SpellRiceGoodsEntity data);

    void spellRiceGoodsList2(SpellRiceGoodsEntity data);

    void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity data);

    void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> data);
}
