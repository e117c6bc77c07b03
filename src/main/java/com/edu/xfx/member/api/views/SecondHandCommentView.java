/*
 * Has the same shape as FindCommentView: a CommentEntity page with an isAppend flag, and a string
 * result after a commit.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.CommentEntity;

/**
 *  二手评论相关
 */
public interface SecondHandCommentView extends BaseView {

    void secondHandCommentList(CommentEntity data, boolean isAppend);

    void secondHandCommit(String data);
}
