/*
 * Binds each product of a category-grouped goods list into the item_goods layout. convert fills
 * the image, an optional tag badge, name, remarks, sales figures and a price that may be
 * discounted. It shows a category header only on a row whose type name differs from the row above,
 * so each category must be contiguous in the data. Products with attributes or specs get a spec
 * button. A tap on it opens login when no token is stored, and otherwise goes to the listener set
 * through setSpecOnClickListener.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxCircleImageView;
import com.edu.xfx.member.views.xfxmerchant.XfxHandleGoods;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<ProductManageByTypeEntity.GoodsListBean, BaseViewHolder> {
  /**
   * Marker values stored on each row's root to record whether it starts a group: FIRST for
   * position 0, HAS for a later row with a header, NONE for a row without one.
   */
  public static final int NONE_STICKY_VIEW = 3;
  public static final int FIRST_STICKY_VIEW = 1;
  public static final int HAS_STICKY_VIEW = 2;
  /**
   * Optional; when null, a spec tap by a logged-in user does nothing.
   */
  public GoodsAdapter.SpecOnClickListener specOnClickListener;
  private XfxHandleGoods.OnHandGoodClickListener onHandGoodClickListener;

  /**
   * The same listener is handed to every row's XfxHandleGoods in convert, so all rows report to
   * one object.
   */
  public GoodsAdapter(List<ProductManageByTypeEntity.GoodsListBean> data, XfxHandleGoods.OnHandGoodClickListener onHandGoodClickListener) {
    super(R.layout.item_goods, data);
    this.onHandGoodClickListener = onHandGoodClickListener;
  }

  @Override
  protected void convert(BaseViewHolder helper, ProductManageByTypeEntity.GoodsListBean item) {
    TextView tvHeader = helper.getView(R.id.tv_header);
    FrameLayout stickyHeader = helper.getView(R.id.fragment_stick_header);
    XfxCircleImageView imgGoods = helper.getView(R.id.img_goods);

    SuperTextView tvProductTag = helper.getView(R.id.tv_product_tag);
    TextView tvName = helper.getView(R.id.tv_name);
    TextView tvDes = helper.getView(R.id.tv_des);
    TextView tvMouthSales = helper.getView(R.id.tv_mouth_sales);
    TextView tvTotalSales = helper.getView(R.id.tv_total_sales);
    SuperTextView tvDiscount = helper.getView(R.id.tv_discount);
    SuperTextView tvSingle = helper.getView(R.id.tv_single);
    TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
    TextView tvOldPrice = helper.getView(R.id.tv_old_price);
    SuperTextView tvSpec = helper.getView(R.id.tv_spec);
    XfxHandleGoods handleGoods = helper.getView(R.id.handle_goods);
    LinearLayout llRoot = helper.getView(R.id.ll_root);
    // getImg() must be non-null for every item, or binding the row throws.
    XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(), item.getImg().getFileUrl(), imgGoods, false, false);
    // The badge needs both text and colour; Color.parseColor throws IllegalArgumentException for a
    // colour string in a format it does not accept, such as one without a leading #.
    if (item.getTag() != null && XfxPhoneUtils.checkIsNotNull(item.getTag().getContent()) && XfxPhoneUtils.checkIsNotNull(item.getTag().getColor())) {
      tvProductTag.setVisibility(View.VISIBLE);
      tvProductTag.setText(item.getTag().getContent());
      tvProductTag.setSolid(Color.parseColor(item.getTag().getColor()));
    } else {
      tvProductTag.setVisibility(View.GONE);
    }
    tvName.setText(item.getName());
    if (XfxPhoneUtils.checkIsNotNull(item.getRemarks())) {
      tvDes.setText(item.getRemarks());
      tvDes.setVisibility(View.VISIBLE);
    } else {
      tvDes.setVisibility(View.GONE);
    }
    tvMouthSales.setText("月销: " + item.getMonthSale());
    tvTotalSales.setText("总销: " + item.getTotalSale());
    // A non-zero discount is a number of tenths of the price: price 20 with discount 8 shows 打8折,
    // ¥16.00 from 20 * 8 * 1.0 / 10, and a struck-through ¥20.00. getDefaultSpec() must be
    // non-null in both branches.
    if (item.getDiscount() != 0) {
      tvDiscount.setVisibility(View.VISIBLE);
      tvDiscount.setText("打" + item.getDiscount() + "折");
      tvGoodsPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice() * item.getDiscount() * 1.0 / 10));
      tvOldPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice()));
      tvOldPrice.setVisibility(View.VISIBLE);
      // setPaintFlags replaces the whole flag set, so anti-aliasing is added back together with
      // the strike-through.
      tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
    } else {
      tvDiscount.setVisibility(View.GONE);
      tvOldPrice.setVisibility(View.GONE);
      tvGoodsPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice()));
    }

    if (item.isSingle()) {
      tvSingle.setVisibility(View.VISIBLE);
    } else {
      tvSingle.setVisibility(View.GONE);
    }

    // The first row always gets a header; its marker goes in the plain view tag, while later rows
    // store theirs under the key food_main.
    if ((helper.getLayoutPosition()) == 0) {
      stickyHeader.setVisibility(View.VISIBLE);
      tvHeader.setText(item.getTypeName());
      llRoot.setTag(FIRST_STICKY_VIEW);
    } else {
      // Comparing with the previous data item puts a header wherever the type changes: types A, A,
      // B give headers on rows 0 and 2 only.
      if (!TextUtils.equals(item.getTypeName(), getData().get(helper.getLayoutPosition() - 1).getTypeName())) {               //与前一项分组不同，显示分组头
        stickyHeader.setVisibility(View.VISIBLE);
        tvHeader.setText(item.getTypeName());
        llRoot.setTag(R.id.food_main, HAS_STICKY_VIEW);
      } else {     //与前一项同组，隐藏分组头
        stickyHeader.setVisibility(View.GONE);
        llRoot.setTag(R.id.food_main, NONE_STICKY_VIEW);
      }
    }
    helper.itemView.setContentDescription(item.getTypeName());

    // A product with attributes or specs shows the spec button until selectCount is above zero,
    // and then the stepper. A plain product always shows the stepper. The numeric arguments to
    // setData2 differ between the two cases.
    if ((item.getAttrList() != null && item.getAttrList().size() > 0) || (item.getSpecList() != null && item.getSpecList().size() > 0)) {
      if (item.getSelectCount() > 0) {
        tvSpec.setVisibility(View.GONE);
        handleGoods.setVisibility(View.VISIBLE);
      } else {
        tvSpec.setVisibility(View.VISIBLE);
        handleGoods.setVisibility(View.GONE);
      }
      handleGoods.setData2(onHandGoodClickListener, item, 2, 2, 0);
    } else {
      tvSpec.setVisibility(View.GONE);
      handleGoods.setVisibility(View.VISIBLE);
      handleGoods.setData2(onHandGoodClickListener, item, 1, 1, 0);
    }

    // The position is read at tap time rather than at bind time, so it matches the row's current
    // place in the list.
    tvSpec.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
          getContext().startActivity(new Intent(getContext(), LoginActivity.class));
          return;
        }
        if (specOnClickListener != null) {
          specOnClickListener.specItemClick(helper.getLayoutPosition(), item);
        }
      }
    });
  }

  public void setSpecOnClickListener(SpecOnClickListener specOnClickListener) {
    this.specOnClickListener = specOnClickListener;
  }

  public interface SpecOnClickListener {
    void specItemClick(int position, ProductManageByTypeEntity.GoodsListBean item);
  }
}
