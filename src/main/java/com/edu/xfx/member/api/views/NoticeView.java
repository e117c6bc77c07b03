/*
 * Receives a NoticeEntity listing. Add and update report completion with no payload.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.NoticeEntity;

public interface NoticeView extends BaseView {

    void noticeList(NoticeEntity data);

    void noticeAdd();

    void noticeUpdate();
}
