/*
 * Feedback submission results arrive as an untyped Object.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

public interface FeedBackView extends BaseView {

    void feedBackAdd(Object data);
}
