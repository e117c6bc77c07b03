/*
 * Connects AddShopTagActivity to its layout. It fills the title bar, tag input, color grid and
 * save button fields from a root view, and sends save clicks through a debouncing listener to
 * onBindClick. unbind clears those fields and the listener, and it may run only once.
 */
package com.edu.xfx.member.ui.manager.mine.tag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;

public class AddShopTagActivity_ViewBinding implements Unbinder {
  private AddShopTagActivity target;

  private View tvSaveView;

  public AddShopTagActivity_ViewBinding(AddShopTagActivity target) {
    // The decor view serves as the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddShopTagActivity_ViewBinding(final AddShopTagActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'etTag'", XfxEditText.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddShopTagActivity target = this.target;
    // A repeated unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etTag = null;
    target.rvColor = null;
    target.tvSave = null;

    // Removing the listener stops clicks from reaching the activity after it is released.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
