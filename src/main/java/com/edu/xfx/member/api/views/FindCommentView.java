/*
 * Receives CommentEntity pages with an isAppend flag passed beside them, and the string named id
 * after a comment is committed.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.CommentEntity;

/**
 * 发现的评论
 */
public interface FindCommentView extends BaseView {

    void findCommentList(CommentEntity data, boolean isAppend);

    void findCommentCommit(String id);
}
