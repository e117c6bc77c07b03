/*
 * The public and own paged lists share RunBuyEntity, and payment passes a WxResultEntity. Add,
 * delete and manage results are strings.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.RunBuyEntity;
import com.edu.xfx.member.entity.WxResultEntity;

public interface RunBuyView extends BaseView {

    void runBuyPageList(RunBuyEntity runBuyEntity);

    void runBuyWxResult(WxResultEntity runBuyEntity);

    void runBuyAdd(String data);

    void runBuySelfList(RunBuyEntity data);


    void runBuyDel(String data);

    void runBuyManager(String data);
}
