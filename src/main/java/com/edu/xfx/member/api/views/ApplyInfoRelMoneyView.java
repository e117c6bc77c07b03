/*
 * Receives a single list of ApplyInfoRelMoneyEntity, and implementers have only this one method to
 * provide.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ApplyInfoRelMoneyEntity;

import java.util.List;

public interface ApplyInfoRelMoneyView extends BaseView {

    void applyInfoRelMoney(List<ApplyInfoRelMoneyEntity> data);
}
