/*
 * Receives one EvaluateDetailEntity and declares nothing else.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.EvaluateDetailEntity;

/**
 * 评价
 */
public interface EvaluateView extends BaseView {

    void evaluateDetail(EvaluateDetailEntity data);
}
