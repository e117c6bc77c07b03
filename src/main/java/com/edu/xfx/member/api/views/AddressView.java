/*
 * Receives address data: full lists of AddressEntity, the single saved entity after an add or
 * edit, and building and floor lists. Deletion carries no payload, so its call only signals
 * completion.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.AddressEntity;
import com.edu.xfx.member.entity.BuildIngEntity;
import com.edu.xfx.member.entity.FloorEntity;

import java.util.List;

public interface AddressView extends BaseView {

    void addressList(List<AddressEntity> data);    // 地址列表

    void addressAddEdit(AddressEntity data);  // 新增编辑

    void addressDel();

    void buildingList(List<BuildIngEntity> data);  // 楼栋列表

    void floorList(List<FloorEntity> data);  // 楼层列表

}
