/*
 * Links AddEditProductActivity's form fields to its layout and sends clicks from fourteen views to
 * the activity's single onClick, which tells them apart by view id. The constructor finds every
 * view by id and checks its type before storing it, so a missing or mismatched view fails when the
 * screen opens. unbind reverses this once: it clears the activity's fields, then removes each
 * listener through the views held in this class.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxDiscountNumCounterView;
import com.hjq.bar.TitleBar;

import ch.ielse.view.SwitchView;

public class AddEditProductActivity_ViewBinding implements Unbinder {
  private AddEditProductActivity target;

  /**
   * One field per view that got a listener. This lets unbind detach listeners even from views such
   * as ll_tag and tv_sale, which have no field on the activity.
   */
  private View llManagerSpecView;
  private View tvCommitView;
  private View imgAddView;
  private View llSortView;
  private View llManagerAttributeView;
  private View tvEnableBoxView;
  private View tvAddSpecView;
  private View tvAddAttributeView;
  private View switchViewDiscountView;
  private View switchViewSoldView;
  private View switchViewRecommendView;
  private View switchViewSingleView;
  private View llTagView;
  private View tvSaleView;

  public AddEditProductActivity_ViewBinding(AddEditProductActivity target) {
    // Without an explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddEditProductActivity_ViewBinding(final AddEditProductActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields come first. The find-and-check lookup throws if the id is absent or the view's
    // class does not match.
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etProductDes = Utils.findRequiredViewAsType(source, R.id.et_product_des, "field 'etProductDes'", EditText.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.etSpecName = Utils.findRequiredViewAsType(source, R.id.et_spec_name, "field 'etSpecName'", EditText.class);
    target.llSpecName = Utils.findRequiredViewAsType(source, R.id.ll_spec_name, "field 'llSpecName'", LinearLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etPackagePrice = Utils.findRequiredViewAsType(source, R.id.et_package_price, "field 'etPackagePrice'", EditText.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    // Views that are both fields and click targets are looked up once. The view is cast for the
    // activity's field and also stored here for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_manager_spec, "field 'llManagerSpec' and method 'onClick'");
    target.llManagerSpec = Utils.castView(view, R.id.ll_manager_spec, "field 'llManagerSpec'", LinearLayout.class);
    llManagerSpecView = view;
    // Each listener is debouncing, so a second click that comes too fast is dropped and a double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields and click targets are mixed in layout order, so their order here does not follow any
    // grouping by role.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onClick'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager_attribute, "field 'llManagerAttribute' and method 'onClick'");
    target.llManagerAttribute = Utils.castView(view, R.id.ll_manager_attribute, "field 'llManagerAttribute'", LinearLayout.class);
    llManagerAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAttribute = Utils.findRequiredViewAsType(source, R.id.rv_attribute, "field 'rvAttribute'", RecyclerView.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enable_box, "field 'tvEnableBox' and method 'onClick'");
    target.tvEnableBox = Utils.castView(view, R.id.tv_enable_box, "field 'tvEnableBox'", TextView.class);
    tvEnableBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_spec, "field 'tvAddSpec' and method 'onClick'");
    target.tvAddSpec = Utils.castView(view, R.id.tv_add_spec, "field 'tvAddSpec'", TextView.class);
    tvAddSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_attribute, "field 'tvAddAttribute' and method 'onClick'");
    target.tvAddAttribute = Utils.castView(view, R.id.tv_add_attribute, "field 'tvAddAttribute'", TextView.class);
    tvAddAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    // The four SwitchView toggles also report through onClick. The activity reads the new state
    // from the switch it receives.
    view = Utils.findRequiredView(source, R.id.switch_view_discount, "field 'switchViewDiscount' and method 'onClick'");
    target.switchViewDiscount = Utils.castView(view, R.id.switch_view_discount, "field 'switchViewDiscount'", SwitchView.class);
    switchViewDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_view_sold, "field 'switchViewSold' and method 'onClick'");
    target.switchViewSold = Utils.castView(view, R.id.switch_view_sold, "field 'switchViewSold'", SwitchView.class);
    switchViewSoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_view_recommend, "field 'switchViewRecommend' and method 'onClick'");
    target.switchViewRecommend = Utils.castView(view, R.id.switch_view_recommend, "field 'switchViewRecommend'", SwitchView.class);
    switchViewRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_view_single, "field 'switchViewSingle' and method 'onClick'");
    target.switchViewSingle = Utils.castView(view, R.id.switch_view_single, "field 'switchViewSingle'", SwitchView.class);
    switchViewSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tvProductTag is bound to id tv_tag, while clicks for the tag row come from the
    // separate ll_tag container below.
    target.tvProductTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvProductTag'", TextView.class);
    // The discount counter view is bound only as a field, so its taps are handled by the view
    // itself and not by onClick.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", XfxDiscountNumCounterView.class);
    // These last two views only handle clicks. They appear here as listener holders and have no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_tag, "method 'onClick'");
    llTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "method 'onClick'");
    tvSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditProductActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are set to null so that the views are no longer referenced through it
    // after unbinding.
    target.etProductName = null;
    target.etProductDes = null;
    target.tvSort = null;
    target.etSpecName = null;
    target.llSpecName = null;
    target.etPrice = null;
    target.etPackagePrice = null;
    target.rvSpec = null;
    target.llManagerSpec = null;
    target.tvCommit = null;
    target.titleBar = null;
    target.tvDel = null;
    target.imgAdd = null;
    target.llSort = null;
    target.llManagerAttribute = null;
    target.rvAttribute = null;
    target.llSpec = null;
    target.tvEnableBox = null;
    target.tvAddSpec = null;
    target.tvAddAttribute = null;
    target.llDiscount = null;
    target.switchViewDiscount = null;
    target.switchViewSold = null;
    target.switchViewRecommend = null;
    target.switchViewSingle = null;
    target.tvProductTag = null;
    target.tvDiscount = null;

    // Each listener is removed from the same view it was set on, which releases the anonymous
    // handlers that capture the activity.
    llManagerSpecView.setOnClickListener(null);
    llManagerSpecView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llManagerAttributeView.setOnClickListener(null);
    llManagerAttributeView = null;
    tvEnableBoxView.setOnClickListener(null);
    tvEnableBoxView = null;
    tvAddSpecView.setOnClickListener(null);
    tvAddSpecView = null;
    tvAddAttributeView.setOnClickListener(null);
    tvAddAttributeView = null;
    switchViewDiscountView.setOnClickListener(null);
    switchViewDiscountView = null;
    switchViewSoldView.setOnClickListener(null);
    switchViewSoldView = null;
    switchViewRecommendView.setOnClickListener(null);
    switchViewRecommendView = null;
    switchViewSingleView.setOnClickListener(null);
    switchViewSingleView = null;
    llTagView.setOnClickListener(null);
    llTagView = null;
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
  }
}
