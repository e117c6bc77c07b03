/*
 * Adding passes an untyped Object, which implementers must cast to use, while deletion passes a
 * String.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

public interface CategoryView extends BaseView {

    void categoryAdd(Object data);

    void categoryDel(String data);
}
