/*
 * Shows a filter list popup with bottom gravity; its adapter starts empty and is filled by callers
 * through getHomeFilterAdapter. The constructor sets gravity, alignment and background options
 * before initView builds the list, and a tap on the ll container dismisses the popup.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.HomeFilterAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class XfxPopHomeFilter extends BasePopupWindow {
    private Context mContext;
    private HomeFilterAdapter homeFilterAdapter;

    public XfxPopHomeFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_home_filter);
        mContext = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }

    private void initView() {
        LinearLayout ll = findViewById(R.id.ll);
        RecyclerView rv_filter = findViewById(R.id.rv_filter);
        // The list starts empty; rows appear only after data is added through this adapter.
        homeFilterAdapter = new HomeFilterAdapter(new ArrayList<>());
        rv_filter.setLayoutManager(new LinearLayoutManager(mContext));
        rv_filter.setAdapter(homeFilterAdapter);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Returns the adapter held in the field; right after construction it is the one attached to
     * rv_filter, so data added to it is shown.
     */
    public HomeFilterAdapter getHomeFilterAdapter() {
        return homeFilterAdapter;
    }

    public void setHomeFilterAdapter(HomeFilterAdapter homeFilterAdapter) {
        this.homeFilterAdapter = homeFilterAdapter;
    }
}
