/*
 * Receives the fetched ApplyInfoEntity and, separately, the string result of committing an
 * application.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ApplyInfoEntity;

public interface ApplyView extends BaseView {

    void applyInfo(ApplyInfoEntity data); // 申请信息

    void applyCommit(String data);
}
