/*
 * Links the fields and click handlers of ShopBaseInfoActivity to the views in its layout. The
 * constructor finds each required view by id, checks its type and stores it on the activity. Three
 * clickable views all forward to the activity's onClick. unbind undoes all of this once, clearing
 * the activity's fields and removing the listeners it attached.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ShopBaseInfoActivity_ViewBinding implements Unbinder {
  private ShopBaseInfoActivity target;

  /**
   * These hold the clickable views so that unbind can remove their listeners. Two of them have no
   * field on the activity at all.
   */
  private View tvSaveView;
  private View llShopTypeView;
  private View llArriveTimeView;

  public ShopBaseInfoActivity_ViewBinding(ShopBaseInfoActivity target) {
    // With only the activity given, the search starts at its window's decor view, so any view in
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShopBaseInfoActivity_ViewBinding(final ShopBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view is of another type, so a
    // layout change shows up when the screen opens and not at first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCompanyMoney = Utils.findRequiredViewAsType(source, R.id.tv_company_money, "field 'tvCompanyMoney'", TextView.class);
    target.etCityAgentMoney = Utils.findRequiredViewAsType(source, R.id.et_city_agent_money, "field 'etCityAgentMoney'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etShopAddress = Utils.findRequiredViewAsType(source, R.id.et_shop_address, "field 'etShopAddress'", EditText.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etShopStartPrice = Utils.findRequiredViewAsType(source, R.id.et_shop_start_price, "field 'etShopStartPrice'", EditText.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.etPingfen = Utils.findRequiredViewAsType(source, R.id.et_pingfen, "field 'etPingfen'", EditText.class);
    target.etWeidaoPingfen = Utils.findRequiredViewAsType(source, R.id.et_weidao_pingfen, "field 'etWeidaoPingfen'", EditText.class);
    target.etBaozhuangPingfen = Utils.findRequiredViewAsType(source, R.id.et_baozhuang_pingfen, "field 'etBaozhuangPingfen'", EditText.class);
    target.etSaleNum = Utils.findRequiredViewAsType(source, R.id.et_sale_num, "field 'etSaleNum'", EditText.class);
    target.etMouthSaleNum = Utils.findRequiredViewAsType(source, R.id.et_mouth_sale_num, "field 'etMouthSaleNum'", EditText.class);
    target.etSortNum = Utils.findRequiredViewAsType(source, R.id.et_sort_num, "field 'etSortNum'", EditText.class);
    // tv_save is both a field and a click target, so the same view is stored on the activity and
    // kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveView = view;
    // The debouncing listener drops clicks that come too fast after each other, so a quick double
    // tap on save reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_shop_type and ll_arrive_time only need clicks, so they get no field on the activity. This
    // class's own fields are the only way to reach them later.
    view = Utils.findRequiredView(source, R.id.ll_shop_type, "method 'onClick'");
    llShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrive_time, "method 'onClick'");
    llArriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopBaseInfoActivity target = this.target;
    // target is cleared first, so a second call to unbind fails with this exception instead of
    // running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCompanyMoney = null;
    target.etCityAgentMoney = null;
    target.etShopName = null;
    target.etShopAddress = null;
    target.tvShopType = null;
    target.etShopPhone = null;
    target.etName = null;
    target.etShopStartPrice = null;
    target.tvArriveTime = null;
    target.etPingfen = null;
    target.etWeidaoPingfen = null;
    target.etBaozhuangPingfen = null;
    target.etSaleNum = null;
    target.etMouthSaleNum = null;
    target.etSortNum = null;
    target.tvSave = null;

    // Removing the listeners releases the anonymous handlers, which hold the activity, so the
    // views no longer point back to it.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llShopTypeView.setOnClickListener(null);
    llShopTypeView = null;
    llArriveTimeView.setOnClickListener(null);
    llArriveTimeView = null;
  }
}
