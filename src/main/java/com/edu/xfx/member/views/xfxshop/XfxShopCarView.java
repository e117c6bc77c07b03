/*
 * Runs the bottom cart bar of a shop or search screen: it drives two bottom sheets (cart list and
 * goods detail) and a dimming overlay, and shows the running total, item badge and checkout
 * button. setBehavior must be called before the cart bar is tapped, because the click handler
 * reads the stored behaviors and panels. Child views are looked up on the first layout pass, so
 * showBadge and updateAmount depend on that pass having run. Both sheets share the sheetScrolling
 * flag, which blocks cart taps while either sheet is moving. updateAmount sets the button text and
 * colour from the open and working flags and startPrice.
 */
package com.edu.xfx.member.views.xfxshop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.shop.SearchGoodsActivity;
import com.edu.xfx.member.ui.shop.ShopActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class XfxShopCarView extends FrameLayout {

    private boolean isOpen = true;//是否在营业时间内
    private boolean isWorking = true;//为false时只能预定
    /**
     * Window position the add-to-cart animation flies to; filled once in onLayout, with x moved to
     * the icon's centre less 10dp.
     */
    public int[] carLoc;
    private BottomSheetBehavior shopCarBehavior;
    private BottomSheetBehavior goodDetailBehavior;
    /**
     * Set during any slide of either sheet and cleared on each state change; toggleCar ignores
     * taps while it is true.
     */
    public boolean sheetScrolling;
    public ImageView ivShopCar;
    public TextView carBadge;
    private SuperTextView tvCommit;
    private TextView tvAmount;
    public View shoprl;
    /**
     * Minimum order amount; updateAmount compares the total against it and prints it in the button
     * text.
     */
    private double startPrice = 0;

    /**
     * Chooses which activity's static cart adapter toggleCar checks for emptiness.
     */
    private int type = 0;//0：Shop  1：Search

    private LinearLayout llShopCar;
    private LinearLayout llGoodDetail;


    public XfxShopCarView(Context context) {
        super(context);
    }

    public XfxShopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the sheets and panels for toggleCar, then wires the overlay to both sheets: sliding
     * shows it with alpha equal to slideOffset (halfway gives 0.5), and collapsing or hiding
     * removes it.
     */
    public void setBehavior(BottomSheetBehavior shopCarBehavior, final BottomSheetBehavior goodDetailBehavior, final View blackView, final LinearLayout llShopCar, final LinearLayout llGoodDetail) {
        this.shopCarBehavior = shopCarBehavior;
        this.goodDetailBehavior = goodDetailBehavior;
        this.llShopCar = llShopCar;
        this.llGoodDetail = llGoodDetail;
        shopCarBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                sheetScrolling = false;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    blackView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                sheetScrolling = true;
                blackView.setVisibility(View.VISIBLE);
                ViewCompat.setAlpha(blackView, slideOffset);
            }
        });
        goodDetailBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                sheetScrolling = false;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    blackView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                sheetScrolling = true;
                blackView.setVisibility(View.VISIBLE);
                ViewCompat.setAlpha(blackView, slideOffset);
            }
        });
        // Returns true so the overlay consumes every touch, closing both panels and sheets without
        // letting the tap reach the content beneath.
        blackView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                llShopCar.setVisibility(GONE);
                llGoodDetail.setVisibility(GONE);
                shopCarBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The null check limits lookup and listener setup to the first layout, so carLoc is not
        // recomputed if the icon later moves.
        if (ivShopCar == null) {
            ivShopCar = findViewById(R.id.iv_shop_car);
            carBadge = findViewById(R.id.car_badge);
            tvCommit = findViewById(R.id.tv_commit);
            tvAmount = findViewById(R.id.tv_amount);
            shoprl = findViewById(R.id.car_rl);
            XfxShopCarView.this.shoprl.setOnClickListener(new toggleCar());
            carLoc = new int[2];
            ivShopCar.getLocationInWindow(carLoc);
            // Example: icon at x=100 and 60 wide, with dip2px returning 20, gives 100 + 30 - 20 =
            // 110.
            carLoc[0] = carLoc[0] + ivShopCar.getWidth() / 2 - XfxPhoneUtils.dip2px(getContext(), 10.0F);
        }
    }


    /**
     * Opens the cart sheet unless a sheet is mid-slide or the current cart is empty; an expanded
     * detail sheet is collapsed and its panel hidden first, so only the cart panel shows.
     */
    private class toggleCar implements OnClickListener {
        @Override
        public void onClick(View view) {
            if (sheetScrolling) {
                return;
            }
            // A type other than 0 or 1 passes both checks and skips the emptiness test.
            if (type == 0 && ShopActivity.carAdapter.getData().size() == 0) {
                return;
            } else if (type == 1 && SearchGoodsActivity.carAdapter.getData().size() == 0) {
                return;
            }
            if (goodDetailBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            llShopCar.setVisibility(View.VISIBLE);
            llGoodDetail.setVisibility(View.GONE);
            shopCarBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Chooses one of four button states; amount is unboxed for the comparisons, so null throws
     * NullPointerException. When the shop is closed only the button changes, and the amount label
     * keeps its previous text.
     */
    public void updateAmount(Double amount) {
        if (isOpen()) {
            // An empty cart also collapses the cart sheet and shows the minimum amount in the
            // button.
            if (amount == 0) {
                shopCarBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                tvCommit.setEnabled(false);
                tvCommit.setSolid(getResources().getColor(R.color.color666666));
                tvCommit.setText(("¥" + String.format("%.2f", startPrice) + "起送"));
                tvAmount.setText(("未选购商品"));
                tvAmount.setTextColor(getResources().getColor(R.color.color999999));
            } else if (amount - startPrice < 0) {
                tvCommit.setEnabled(false);
                tvCommit.setText(("还差 ¥" + String.format("%.2f", startPrice - amount) + "起送"));
                tvCommit.setSolid(getResources().getColor(R.color.color666666));
                tvAmount.setText(("¥" + String.format("%.2f", Double.valueOf(amount))));
                tvAmount.setTextColor(getResources().getColor(R.color.white));
            } else {
                // At or above the minimum the button is enabled, and isWorking picks checkout or
                // pre-order text and colour.
                tvCommit.setEnabled(true);
                if (isWorking()) {
                    tvCommit.setText("去结算");
                    tvCommit.setSolid(getResources().getColor(R.color.appThemeColor));
                } else {
                    tvCommit.setText("去预定");
                    tvCommit.setSolid(getResources().getColor(R.color.yellow));
                }
                tvAmount.setText(("¥" + String.format("%.2f", Double.valueOf(amount))));
                tvAmount.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            tvCommit.setText("已打烊");
            tvCommit.setEnabled(false);
            tvCommit.setSolid(getResources().getColor(R.color.color666666));
        }
    }


    /**
     * Zero or negative counts make the badge INVISIBLE, so it keeps its place in the layout.
     */
    public void showBadge(int count) {
        if (count > 0) {
            carBadge.setVisibility(VISIBLE);
            carBadge.setText(count + "");
        } else {
            carBadge.setVisibility(INVISIBLE);
        }
    }


    public int getType() {
        return type;
    }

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
