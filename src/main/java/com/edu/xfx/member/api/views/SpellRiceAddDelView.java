/*
 * Callbacks reporting a finished spell rice add or delete.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

public interface SpellRiceAddDelView extends BaseView {

    void spellRiceAdd();

    void spellRiceDel();
}
