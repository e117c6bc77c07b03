/*
 * Binds MerchantCategoryActivity's annotated fields to the views in its layout and routes clicks
 * on the three filter tabs to onViewClicked. The constructor looks up each id in the source view
 * and fails when a required view is missing or has the wrong type. It also keeps the three
 * clickable views so that unbind can detach their listeners. unbind nulls every bound field and
 * may run only once; a second call throws IllegalStateException.
 */
package com.edu.xfx.member.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MerchantCategoryActivity_ViewBinding implements Unbinder {
  private MerchantCategoryActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the next two fields serve
   * the same purpose.
   */
  private View llZhpxView;

  private View llTypeView;

  private View llShaixuanView;

  public MerchantCategoryActivity_ViewBinding(MerchantCategoryActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched for within the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCategoryActivity_ViewBinding(final MerchantCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.ivZhpx = Utils.findRequiredViewAsType(source, R.id.iv_zhpx, "field 'ivZhpx'", ImageView.class);
    // Fetched as a plain view first, so the same reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_zhpx, "field 'llZhpx' and method 'onViewClicked'");
    target.llZhpx = Utils.castView(view, R.id.ll_zhpx, "field 'llZhpx'", LinearLayout.class);
    llZhpxView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // fast double tap on a tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.ivSx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'ivSx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onViewClicked'");
    target.llShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'", LinearLayout.class);
    llShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of touching
    // fields that are already null.
    this.target = null;

    target.titleBar = null;
    target.tvTab1 = null;
    target.ivZhpx = null;
    target.llZhpx = null;
    target.tvTab2 = null;
    target.ivType = null;
    target.llType = null;
    target.tvTab3 = null;
    target.ivSx = null;
    target.llShaixuan = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    llZhpxView.setOnClickListener(null);
    llZhpxView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llShaixuanView.setOnClickListener(null);
    llShaixuanView = null;
  }
}
