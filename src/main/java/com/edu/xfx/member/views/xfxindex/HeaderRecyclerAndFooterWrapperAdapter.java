/*
 * Wraps another RecyclerView adapter and places header rows before its items. Positions below
 * getHeaderViewCount are headers: their view type is their own layout id, they are inflated here
 * and the subclass binds them in onBindHeaderHolder. All later positions are shifted down by the
 * header count and passed to the inner adapter for type, creation and binding.
 */
package com.edu.xfx.member.views.xfxindex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给已有列表adapter包一层头部：头部在前，后面原样交给被包装的adapter。
 * 头部的viewType就是它的布局id，绑定头部时回调onBindHeaderHolder，
 * 索引条用getHeaderViewCount算出数据在列表里的真实位置
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter mInnerAdapter;
    /**
     * 头部布局id
     */
    private final List<Integer> mHeaderLayoutIds = new ArrayList<>();
    /**
     * 头部数据，和mHeaderLayoutIds一一对应
     */
    private final List<Object> mHeaderDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    public int getHeaderViewCount() {
        return mHeaderLayoutIds.size();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // The layout id doubles as the view type, so onCreateViewHolder can tell a header type
            // from the id alone. Inner view types must therefore differ from every header layout
            // id, since any matching type is created as a header.
            return mHeaderLayoutIds.get(position);
        }
        // With 2 headers, position 5 maps to the inner adapter's item 3.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mHeaderLayoutIds.contains(viewType)) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new ViewHolder(itemView);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // The cast holds because header types are only ever created as this class's
            // ViewHolder. Header data is fetched at the same index as its layout id, so the two
            // lists must stay the same length.
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayoutIds.get(position), mHeaderDatas.get(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        // The total always counts headers plus inner items, so the inner adapter's positions never
        // overlap header positions.
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }

    /**
     * 绑定头部
     *
     * @param headerPos 头部位置
     * @param layoutId  头部布局id
     * @param o         头部数据
     */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewHolder setText(int viewId, String text) {
            // Returns the holder so several setText calls can be chained on one header.
            TextView textView = itemView.findViewById(viewId);
            textView.setText(text);
            return this;
        }
    }
}
