/*
 * Callbacks delivering transfer info and reporting a finished add or update.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.TransferEntity;

import java.util.List;

public interface TransferView extends BaseView {

    void transferInfo(List<TransferEntity> data);

    void addTransfer();

    void updateTransfer();
}
