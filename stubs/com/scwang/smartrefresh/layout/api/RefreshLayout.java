// Replacement for the unserved SmartRefreshLayout 1.x: the 1.x RefreshLayout type handed to the 1.x refresh/load-more
// callbacks (the app only receives it; the layout itself is com.scwang.smartrefresh.layout.SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

/**
 * Empty, unlike the 1.x interface, which declares methods such as finishRefresh; to call them,
 * cast to the layout.
 */
public interface RefreshLayout {
}
