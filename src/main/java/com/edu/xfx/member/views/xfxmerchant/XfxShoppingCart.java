/*
 * A bottom cart bar for a shop screen. On its first layout it finds its child views, records where
 * the cart icon sits in the window, and makes a tap on the bar open the cart bottom sheet.
 * setBehavior links two bottom sheets to one dimming background: sliding either sheet fades the
 * background in, and touching the background collapses both. Callers pass the item count through
 * showNumber and then the total through updatePrice, which sets the commit button's text, colour
 * and enabled state from type, the open and working flags, startPrice and that count. setBehavior
 * must be called before the first tap, because the click handler reads the sheets and layouts it
 * stores.
 */
package com.edu.xfx.member.views.xfxmerchant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.ui.merchant.SearchGoodsActivity;
import com.edu.xfx.member.ui.spellrice.SpellRiceShopMoreProductActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class XfxShoppingCart extends FrameLayout {

    public View relShoppingCart; // 控件本身
    public ImageView imgShopCart; // 动画结束的点子
    public TextView tvShopCartNumber; // 购物车数量
    private SuperTextView tvCommit; // 提交按钮
    private TextView tvAllPrice; // 总价格

    private double startPrice = 0; // 起送价
    /**
     * Only showNumber sets this, and only the type 2 branch of updatePrice reads it, so call
     * showNumber before updatePrice.
     */
    private int mNum; //购物车物品数量
    private boolean isOpen = true; // 是否营业中（false 为已打烊）
    private boolean isWorking = true; // 是否营业
    /**
     * Picks which activity's static shoppingCartAdapter the bar's click checks, and with value 2
     * makes updatePrice use a branch that ignores startPrice.
     */
    private int type = 0; // 0 : 外卖 1：商品库购物车 2：拼饭
    /**
     * True while either sheet is sliding and false after any state change; the bar's click does
     * nothing while it is true.
     */
    public boolean isScrolling;
    /**
     * Null until the first layout; after it holds the icon's window x and y, with x moved as shown
     * in onLayout.
     */
    public int[] shopCartLocation;

    public XfxShoppingCart(@NonNull Context context) {
        super(context);
    }

    public XfxShoppingCart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * These four fields are set by setBehavior and read by the bar's click listener, so they stay
     * null until it runs.
     */
    private BottomSheetBehavior shopCartBehavior;
    private BottomSheetBehavior goodDetailBehavior;
    private LinearLayout llShopCart;
    private LinearLayout llGoodDetail;

    public void setBehavior(
            BottomSheetBehavior shopCartBehavior,
            BottomSheetBehavior goodDetailBehavior,
            View v,
            LinearLayout llShopCar,
            LinearLayout llGoodDetail
    ) {
        this.shopCartBehavior = shopCartBehavior;
        this.goodDetailBehavior = goodDetailBehavior;
        this.llShopCart = llShopCar;
        this.llGoodDetail = llGoodDetail;
        final View shoppingCartBg = v;
        // The slide offset becomes the background's alpha, so the background is clear at 0 and
        // fully opaque at 1; collapsing or hiding the sheet removes the background with GONE.
        shopCartBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                isScrolling = false;
                if (i == BottomSheetBehavior.STATE_COLLAPSED || i == BottomSheetBehavior.STATE_HIDDEN) {
                    shoppingCartBg.setVisibility(GONE);
                }
            }
            @Override
            public void onSlide(@NonNull View view, float v) {
                isScrolling = true;
                shoppingCartBg.setVisibility(VISIBLE);
                ViewCompat.setAlpha(shoppingCartBg, v);
            }
        });
        // Same handling as the cart sheet, so both sheets share one background and one isScrolling
        // flag.
        goodDetailBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                isScrolling = false;
                if (i == BottomSheetBehavior.STATE_COLLAPSED || i == BottomSheetBehavior.STATE_HIDDEN) {
                    shoppingCartBg.setVisibility(GONE);
                }
            }
            @Override
            public void onSlide(@NonNull View view, float v) {
                isScrolling = true;
                shoppingCartBg.setVisibility(VISIBLE);
                ViewCompat.setAlpha(shoppingCartBg, v);
            }
        });

        // Returning true takes every touch on the background, so nothing beneath it gets the
        // touch; both content layouts are hidden and both sheets collapse.
        shoppingCartBg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                llShopCar.setVisibility(GONE);
                llGoodDetail.setVisibility(GONE);
                shopCartBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The null check means the views are looked up and the listener is set only on the first
        // layout pass.
        if(imgShopCart == null) {
            imgShopCart = findViewById(R.id.img_shop_cart);
            relShoppingCart = findViewById(R.id.rel_shopping_cart);
            tvShopCartNumber = findViewById(R.id.tv_shop_cart_num);
            tvCommit = findViewById(R.id.tv_commit);
            tvAllPrice = findViewById(R.id.tv_all_price);

            shopCartLocation = new int[2];
            imgShopCart.getLocationInWindow(shopCartLocation);
            // Moves x to the icon's centre, less the value dip2px returns for 10. For example,
            // icon x 100, width 120 and dip2px giving 30 produce 100 + 60 - 30 = 130.
            shopCartLocation[0] += imgShopCart.getWidth() / 2 - XfxPhoneUtils.dip2px(getContext(), 10);

            relShoppingCart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isScrolling) return;
                    // If the active screen's cart is empty, the tap returns without opening
                    // anything; a type outside 0 to 2 skips the check and opens the sheet.
                    switch (type) {
                        case 0:
                            if (MerchantActivity.shoppingCartAdapter.getData().size() == 0) return;
                            break;
                        case 1:
                            if (SearchGoodsActivity.shoppingCartAdapter.getData().size() == 0) return;
                            break;
                        case 2:
                            if (SpellRiceShopMoreProductActivity.shoppingCartAdapter.getData().size() == 0)
                                return;
                        default:
                            break;
                    }
                    // Collapses an expanded detail sheet first so only the cart sheet ends up
                    // open.
                    if (goodDetailBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        goodDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    llShopCart.setVisibility(VISIBLE);
                    llGoodDetail.setVisibility(GONE);
                    shopCartBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
    }

    public void updatePrice(Double allPrice) {

        // For type 2 the item count alone decides the button: 1 item leaves it grey and disabled,
        // 3 items make it red and enabled.
        if(type == 2) {
            if(isOpen()) {

                if(mNum >= 2) {
                    tvCommit.setEnabled(true);
                    tvCommit.setText("免拼单购买");
                    tvCommit.setSolid(getResources().getColor(R.color.red));
                    tvAllPrice.setText("¥" + String.format("%.2f", allPrice));
                    tvAllPrice.setTextColor(getResources().getColor(R.color.white));
                }
                else {
                    tvCommit.setEnabled(false);
                    tvCommit.setText("2件免拼单");
                    tvCommit.setSolid(getResources().getColor(R.color.color666666));
                    tvAllPrice.setText("¥" + String.format("%.2f", allPrice));
                    tvAllPrice.setTextColor(getResources().getColor(R.color.white));
                }
            }
            else {
                tvCommit.setText("已打烊");
                tvCommit.setEnabled(false);
                tvCommit.setSolid(getResources().getColor(R.color.color666666));
            }
            return;
        }

        if(isOpen()) {
            // allPrice is unboxed here, so a null argument throws NullPointerException.
            if (allPrice == 0) {
                tvCommit.setEnabled(false);
                tvCommit.setSolid(getResources().getColor(R.color.color666666));
                tvCommit.setText("¥" + String.format("%.2f", startPrice) + "起送");
                tvAllPrice.setText("未选购商品");
                tvAllPrice.setTextColor(getResources().getColor(R.color.color999999));

            } else {
                // 未达到起送价时提示还差多少
                if (allPrice - startPrice < 0) {
                    tvCommit.setEnabled(false);
                    tvCommit.setText("还差 ¥" + String.format("%.2f", startPrice - allPrice) + "起送");
                    tvCommit.setSolid(getResources().getColor(R.color.color666666));
                    tvAllPrice.setText("¥" + String.format("%.2f", allPrice));
                    tvAllPrice.setTextColor(getResources().getColor(R.color.white));

                } else {
                    // Being open allows the order at all; isWorking only chooses between the
                    // theme-coloured checkout label and the yellow reservation label.
                    tvCommit.setEnabled(true);
                    if(isWorking()) {
                        tvCommit.setText("去结算");
                        tvCommit.setSolid(getResources().getColor(R.color.appThemeColor));
                    }
                    else {
                        tvCommit.setText("去预定");
                        tvCommit.setSolid(getResources().getColor(R.color.yellow));
                    }
                    tvAllPrice.setText("¥" + String.format("%.2f", allPrice));
                    tvAllPrice.setTextColor(getResources().getColor(R.color.white));
                }
            }

        }
        else {
            // The same closed state as in the type 2 branch, with tvAllPrice left unchanged.
            tvCommit.setText("已打烊");
            tvCommit.setEnabled(false);
            tvCommit.setSolid(getResources().getColor(R.color.color666666));
        }
    }

    public void showNumber(int num) {
        mNum = num;
        if (num > 0) {

            tvShopCartNumber.setVisibility(VISIBLE);
            tvShopCartNumber.setText(num + "");
        } else {
            // INVISIBLE keeps the badge's layout space, so the bar does not shift when the count
            // falls to zero.
            tvShopCartNumber.setVisibility(INVISIBLE);
        }
    }

    public int getType() {
        return type;
    }

    /**
     * These setters only store values and refresh no view; call updatePrice afterwards for the
     * change to show.
     */
    public void setType(int type) {
        this.type = type;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isWorking() {
        return isWorking;
    }

    public void setWorking(boolean working) {
        isWorking = working;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }
}
