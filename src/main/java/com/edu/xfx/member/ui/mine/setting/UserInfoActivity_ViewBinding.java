/*
 * Connects UserInfoActivity's annotated fields to views in its layout and routes clicks on the
 * avatar, nickname and sex rows to its onClick. The constructor looks up every view by id, failing
 * if one is absent or of the wrong type. It also keeps the three clickable rows so that unbind can
 * clear their listeners later. unbind empties the target's fields and listeners, and it throws if
 * called a second time.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View relHeaderClickView;

  private View relNickNameClickView;

  private View relSexClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_header, "field 'relHeader' and method 'onClick'");
    target.relHeader = Utils.castView(view, R.id.rel_header, "field 'relHeader'", RelativeLayout.class);
    relHeaderClickView = view;
    // The debouncing listener filters rapid repeated clicks, then passes the tapped view to
    // target.onClick, whose id chooses the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_nick_name, "field 'relNickName' and method 'onClick'");
    target.relNickName = Utils.castView(view, R.id.rel_nick_name, "field 'relNickName'", RelativeLayout.class);
    relNickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'relSex' and method 'onClick'");
    target.relSex = Utils.castView(view, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    relSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it reaches the click views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.relHeader = null;
    target.tvNickName = null;
    target.relNickName = null;
    target.tvSex = null;
    target.relSex = null;

    relHeaderClickView.setOnClickListener(null);
    relHeaderClickView = null;
    relNickNameClickView.setOnClickListener(null);
    relNickNameClickView = null;
    relSexClickView.setOnClickListener(null);
    relSexClickView = null;
  }
}
