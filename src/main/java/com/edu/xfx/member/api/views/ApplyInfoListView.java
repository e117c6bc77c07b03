/*
 * Receives three kinds of application listings. Rider and merchant results come as single wrapper
 * entities, while education results come as a plain list.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;

import java.util.List;

public interface ApplyInfoListView extends BaseView {

    void riderList(RiderListEntity data);

    void eduList(List<EduListEntity> data);

    void merchantList(MerchantListEntity data);
}
