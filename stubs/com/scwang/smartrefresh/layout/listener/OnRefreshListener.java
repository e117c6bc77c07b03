// Replacement for the unserved SmartRefreshLayout 1.x: pull-to-refresh callback (see SmartRefreshLayout adapter).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
