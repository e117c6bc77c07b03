/*
 * Bottom-anchored popup that lists coupons in a RecyclerView over the pop_home_filter layout. The
 * constructor inflates the layout and stores the context before initView runs. initView binds an
 * adapter that starts with an empty list, so the caller fills it through getPopSendCouponsAdapter
 * after construction. A tap on the root container closes the popup.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.PopSendCouponsAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 发放优惠券弹窗
 */
public class XfxPopSendCoupons extends BasePopupWindow {

    private Context mContext;

    private PopSendCouponsAdapter popSendCouponsAdapter;

    public XfxPopSendCoupons(Context context) {
        super(context);
        setContentView(R.layout.pop_home_filter);
        mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }

    private void initView() {
        LinearLayout llFilter = findViewById(R.id.ll);
        RecyclerView rv_filter = findViewById(R.id.rv_filter);
        // Starts empty, so no rows appear until the caller supplies data to this adapter.
        popSendCouponsAdapter = new PopSendCouponsAdapter(new ArrayList<>());
        rv_filter.setLayoutManager(new LinearLayoutManager(mContext));
        rv_filter.setAdapter(popSendCouponsAdapter);
        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public PopSendCouponsAdapter getPopSendCouponsAdapter() {
        return popSendCouponsAdapter;
    }

    /**
     * Replaces only the stored reference; the RecyclerView stays bound to the adapter created in
     * initView.
     */
    public void setPopSendCouponsAdapter(PopSendCouponsAdapter popSendCouponsAdapter) {
        this.popSendCouponsAdapter = popSendCouponsAdapter;
    }
}
