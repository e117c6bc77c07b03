/*
 * Popup anchored to the right edge that shows a vertical list driven by a PopShopFilterAdapter.
 * initView creates the adapter empty, and callers fill it through the getter.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.PopShopFilterAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class XfxPopShopRightFilter extends BasePopupWindow {


    /**
     * Kept for the animation loaders and the list's layout manager.
     */
    private Context mContext;

    private PopShopFilterAdapter popShopFilterAdapter;

    public XfxPopShopRightFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_shop_right_filter);
        mContext = context;
        setPopupGravity(Gravity.RIGHT);
        initView();
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // Showing and dismissing use the push_bottom_in and push_bottom_out animation resources.
        return AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
    }

    private void initView() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        popShopFilterAdapter = new PopShopFilterAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(popShopFilterAdapter);
    }

    public PopShopFilterAdapter getPopShopFilterAdapter() {
        return popShopFilterAdapter;
    }

    /**
     * Only replaces the field; the RecyclerView keeps the adapter attached in initView.
     */
    public void setPopShopFilterAdapter(PopShopFilterAdapter popShopFilterAdapter) {
        this.popShopFilterAdapter = popShopFilterAdapter;
    }

}
