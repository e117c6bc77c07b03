/*
 * Single callback handing the page a String result.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

public interface TxMagView extends BaseView {

    void txMag(String data);
}
