/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): listener set by setOnMultiPurposeListener. */
package com.scwang.smartrefresh.layout.listener;

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
}
