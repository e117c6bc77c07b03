/*
 * Binds the title bar and nickname field of UpdateNickNameActivity to their layout views and
 * clears them again in unbind. The one-argument constructor looks the views up under the activity
 * window's decor view.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
    private UpdateNickNameActivity target;

    public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", XfxEditText.class);
    }

    @Override
    public void unbind() {
        UpdateNickNameActivity target = this.target;
        // unbind may run only once: the target is nulled before the fields are cleared, so a
        // second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etNickName = null;
    }
}
