/*
 * Shows a bottom-anchored popup holding a vertical list driven by a HomeFilterAdapter. The
 * constructor sets placement and builds the list once with no items, so callers supply data and
 * listen for picks through getHomeFilterAdapter.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.HomeFilterAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopHomeFilter extends BasePopupWindow {

    private Context mContext;
    private HomeFilterAdapter homeFilterAdapter;

    public PopHomeFilter(Context context) {
        super(context);
        this.mContext = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_home_filter);
    }

    private void initView() {
        RecyclerView rvFilter = (RecyclerView) findViewById(R.id.rv_filter);

        // The adapter starts empty and nothing in this class loads data, so items must be supplied
        // by the caller.
        homeFilterAdapter = new HomeFilterAdapter(new ArrayList<>());
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(homeFilterAdapter);


    }

    public HomeFilterAdapter getHomeFilterAdapter() {
        return homeFilterAdapter;
    }

    /**
     * Replacing the adapter only changes this field; the RecyclerView keeps the one attached in
     * initView.
     */
    public void setHomeFilterAdapter(HomeFilterAdapter homeFilterAdapter) {
        this.homeFilterAdapter = homeFilterAdapter;
    }
}
