/*
 * Side panel anchored to the right edge that hosts a list of shop filters. It creates the list's
 * adapter empty and exposes it, so callers can supply the entries.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.PopShopFilterAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopShopRightFilter extends BasePopupWindow {
    private PopShopFilterAdapter popShopFilterAdapter;
    private Context mContext;

    public PopShopRightFilter(Context c) {
        super(c);
        // The context is kept because the animation loaders and the layout manager both need it.
        mContext = c;
        setPopupGravity(Gravity.RIGHT);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_shop_right_filter);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Although the gravity is on the right, both animations load the push-bottom resources.
        return AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
    }


    private void initView() {
        RecyclerView rv = findViewById(R.id.rv);
        popShopFilterAdapter = new PopShopFilterAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(popShopFilterAdapter);
    }

    public PopShopFilterAdapter getPopShopFilterAdapter() {
        return popShopFilterAdapter;
    }

    /**
     * Replacing the field does not rebind the RecyclerView, which keeps the adapter set in
     * initView.
     */
    public void setPopShopFilterAdapter(PopShopFilterAdapter popShopFilterAdapter) {
        this.popShopFilterAdapter = popShopFilterAdapter;
    }
}
