/*
 * Binds the manager screen's views into its activity's fields. The search button is the only view
 * given a listener, and it routes clicks through debouncing to onBindClick. unbind clears the
 * fields and that listener, and throws if it is called a second time.
 */
package com.edu.xfx.member.ui.manager.mine.market.spellrice;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpellRiceManagerActivity_ViewBinding implements Unbinder {
  private SpellRiceManagerActivity target;

  /**
   * Kept so unbind can detach the search button's listener.
   */
  private View tvSearchView;

  @UiThread
  public SpellRiceManagerActivity_ViewBinding(SpellRiceManagerActivity target) {
    // Uses the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellRiceManagerActivity_ViewBinding(final SpellRiceManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Looked up once, because the same view fills tvSearch and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onBindClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", SuperTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // A missing magic_indicator or view_page id throws here, instead of failing later when the
    // tabs are built.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellRiceManagerActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etContent = null;
    target.tvSearch = null;
    target.magicIndicator = null;
    target.viewPage = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
