/*
 * Receives the message page as a MessageEntity and the read result as a string.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.MessageEntity;

public interface MessageView extends BaseView {

    void messageList(MessageEntity data);

    void messageRead(String data);
}
