/*
 * Builds a quantity stepper for one goods item in code: a round outlined minus, the count and a
 * filled round plus. The count lives on the bound GoodsListBean's selectCount. Minus and plus
 * change it there, refresh the row through showCount, then tell OnAddClick, passing the item, the
 * type given to setData and the item's goodsAttrItemIds. The widget never calls the cart itself.
 */
package com.edu.xfx.member.views.xfxshop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.edu.xfx.member.entity.ProductManageByTypeEntity;

/**
 * 商品加减购物车控件："-"、已选数量、"+"。
 * 点击时先改商品的selectCount，再把商品、setData传入的type和已选属性goodsAttrItemIds回调给OnAddClick，
 * 购物车接口由页面去调。数量为0时只显示"+"
 */
public class XfxAddWidget extends LinearLayout {

    private static final String THEME_COLOR = "#FFC107";

    /**
     * Public so a page can reach the plus control and call its onClick directly.
     */
    public AddButton addbutton;
    private TextView tvSub;
    private TextView tvCount;
    private OnAddClick onAddClick;
    private ProductManageByTypeEntity.GoodsListBean data;
    /**
     * -1：购物车列表，0：推荐商品，1：商品列表，2：商品详情
     */
    private int type;

    public XfxAddWidget(Context context) {
        this(context, null);
    }

    public XfxAddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Both round controls are square 22 dp boxes, so their OVAL backgrounds draw as circles.
        int size = dp2px(22);

        tvSub = new TextView(context);
        tvSub.setText("-");
        tvSub.setGravity(Gravity.CENTER);
        tvSub.setTextColor(Color.parseColor(THEME_COLOR));
        tvSub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable subBg = new GradientDrawable();
        subBg.setShape(GradientDrawable.OVAL);
        subBg.setStroke(dp2px(1), Color.parseColor(THEME_COLOR));
        tvSub.setBackground(subBg);
        tvSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sub();
            }
        });
        addView(tvSub, new LayoutParams(size, size));

        tvCount = new TextView(context);
        tvCount.setGravity(Gravity.CENTER);
        tvCount.setTextColor(Color.parseColor("#333333"));
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvCount.setMinWidth(dp2px(28));
        addView(tvCount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addbutton = new AddButton(context);
        addView(addbutton, new LayoutParams(size, size));
        // Runs before any data is bound, so the row starts with only plus visible.
        showCount();
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * @param type 回调时原样传回（isAdd），-1为购物车列表
     */
    public void setData(OnAddClick onAddClick, ProductManageByTypeEntity.GoodsListBean data, int type) {
        // The item is held by reference and changed in place, so the caller's list entry sees the
        // new selectCount. Call again whenever a recycled row shows another item.
        this.onAddClick = onAddClick;
        this.data = data;
        this.type = type;
        showCount();
    }

    private void showCount() {
        int count = data == null ? 0 : data.getSelectCount();
        if (count > 0) {
            tvSub.setVisibility(VISIBLE);
            tvCount.setVisibility(VISIBLE);
            tvCount.setText(String.valueOf(count));
        } else {
            // INVISIBLE rather than GONE keeps the space, so plus does not shift when the count
            // moves between 0 and 1.
            tvSub.setVisibility(INVISIBLE);
            tvCount.setVisibility(INVISIBLE);
        }
    }

    private void sub() {
        // With nothing bound or a count already at 0, minus does nothing and fires no callback, so
        // the count never goes negative.
        if (data == null || data.getSelectCount() <= 0) {
            return;
        }
        // The count is lowered and shown before the callback; for example, 2 shows as 1 before
        // onSubClick runs.
        data.setSelectCount(data.getSelectCount() - 1);
        showCount();
        if (onAddClick != null) {
            onAddClick.onSubClick(data, type, data.getGoodsAttrItemIds());
        }
    }

    /**
     * "+"按钮，选完规格后页面也会直接调用它的onClick来加购
     */
    public class AddButton extends AppCompatTextView implements View.OnClickListener {

        public AddButton(Context context) {
            super(context);
            setText("+");
            setGravity(Gravity.CENTER);
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            GradientDrawable addBg = new GradientDrawable();
            addBg.setShape(GradientDrawable.OVAL);
            addBg.setColor(Color.parseColor(THEME_COLOR));
            setBackground(addBg);
            setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (data == null) {
                return;
            }
            // No upper limit is checked here; the count is raised and shown before onAddClick
            // runs.
            data.setSelectCount(data.getSelectCount() + 1);
            showCount();
            if (onAddClick != null) {
                // v is the view handed to onClick, which is the plus control itself when it is
                // tapped.
                onAddClick.onAddClick(v, data, type, data.getGoodsAttrItemIds());
            }
        }
    }

    public interface OnAddClick {
        /**
         * @param view       点击的"+"，用于加购动画的起点
         * @param isAdd      setData传入的type
         * @param selectSpec 已选属性id（goodsAttrItemIds）
         */
        void onAddClick(View view, ProductManageByTypeEntity.GoodsListBean data, int isAdd, String selectSpec);

        void onSubClick(ProductManageByTypeEntity.GoodsListBean data, int isAdd, String selectSpec);
    }
}
