/*
 * Connects AddShopDesActivity to its layout. It finds the title bar, three text inputs, three
 * reset buttons and the save button under a root view, and assigns them to the activity's public
 * fields. Each button gets a debouncing listener that forwards to onBindClick, which tells the
 * buttons apart by view id. The four button views are also kept here, so unbind can detach their
 * listeners after it has nulled the activity's fields.
 */
package com.edu.xfx.member.ui.manager.mine.tag;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddShopDesActivity_ViewBinding implements Unbinder {
  private AddShopDesActivity target;

  private View restart1View;

  private View restart2View;

  private View restart3View;

  private View tvSaveView;

  public AddShopDesActivity_ViewBinding(AddShopDesActivity target) {
    // Uses the window's decor view as the root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddShopDesActivity_ViewBinding(final AddShopDesActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.restart1, "field 'restart1' and method 'onBindClick'");
    target.restart1 = Utils.castView(view, R.id.restart1, "field 'restart1'", SuperTextView.class);
    restart1View = view;
    // All four listeners call the same onBindClick. Debouncing stops a quick double tap from
    // running it twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.restart2, "field 'restart2' and method 'onBindClick'");
    target.restart2 = Utils.castView(view, R.id.restart2, "field 'restart2'", SuperTextView.class);
    restart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.restart3, "field 'restart3' and method 'onBindClick'");
    target.restart3 = Utils.castView(view, R.id.restart3, "field 'restart3'", SuperTextView.class);
    restart3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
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
    AddShopDesActivity target = this.target;
    // Rejects a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et1 = null;
    target.restart1 = null;
    target.et2 = null;
    target.restart2 = null;
    target.et3 = null;
    target.restart3 = null;
    target.tvSave = null;

    // Listeners are cleared through the views saved here, because the activity's fields were
    // already nulled above.
    restart1View.setOnClickListener(null);
    restart1View = null;
    restart2View.setOnClickListener(null);
    restart2View = null;
    restart3View.setOnClickListener(null);
    restart3View = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
