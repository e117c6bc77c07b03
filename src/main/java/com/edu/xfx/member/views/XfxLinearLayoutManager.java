/*
 * Lays out a list like LinearLayoutManager but swallows IndexOutOfBoundsException during layout,
 * logging it instead of crashing when the adapter's data and the RecyclerView's view of it
 * disagree.
 */
package com.edu.xfx.member.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.utils.XfxLog;

/**
 * 购物车列表使用，删除/刷新数据时RecyclerView报 Inconsistency detected（IndexOutOfBoundsException）时不崩溃
 */
public class XfxLinearLayoutManager extends LinearLayoutManager {

    public XfxLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            XfxLog.d("XfxLinearLayoutManager", "e=" + e.toString());
        }
    }
}
