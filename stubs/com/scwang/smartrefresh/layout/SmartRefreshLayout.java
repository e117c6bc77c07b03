// Replacement for the unserved SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a thin adapter over the
// served 2.x kernel (com.scwang.smart.refresh.layout). It keeps the 1.x listener types, whose callbacks get this
// layout as their 1.x RefreshLayout; everything else (drag, header/footer, finish, no-more-data) is the 2.x kernel.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    // 1.x gives a layout without a header or footer of its own a default one; the 2.x kernel has none unless set
    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new com.scwang.smartrefresh.layout.header.ClassicsHeader(context));
        setDefaultRefreshFooterCreator((context, layout) -> new com.scwang.smartrefresh.layout.footer.ClassicsFooter(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only these two 1.x listener types are adapted; 1.x also has setOnLoadMoreListener taking its
     * own OnLoadMoreListener, which this class does not accept.
     */
    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        super.setOnRefreshLoadMoreListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }
}
