/*
 * Add and delete results both arrive as untyped Object values.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

public interface PraiseView extends BaseView {

    void praiseAdd(Object data);

    void praiseDel(Object data);
}
