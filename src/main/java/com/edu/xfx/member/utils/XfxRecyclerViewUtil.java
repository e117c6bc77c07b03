/*
 * Hooks a RecyclerView so Glide requests for its context pause while the list moves and resume
 * when scrolling stops, cutting decode work during scrolls.
 */
package com.edu.xfx.member.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 列表滑动时暂停图片加载，停止滑动后恢复
 */
public class XfxRecyclerViewUtil {

    public void initScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only IDLE resumes; DRAGGING and SETTLING both pause, so a fling keeps loading
                // paused until it settles. Both calls act on the request manager for the view's
                // context, not only on this list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(recyclerView.getContext()).resumeRequests();
                } else {
                    Glide.with(recyclerView.getContext()).pauseRequests();
                }
            }
        });
    }
}
