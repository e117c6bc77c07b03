/*
 * Receives a ReportEntity after a report commit, not just a status string.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ReportEntity;

public interface ReportView extends BaseView {

    void reportCommit(ReportEntity data);
}
