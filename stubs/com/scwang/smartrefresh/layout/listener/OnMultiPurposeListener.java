package com.scwang.smartrefresh.layout.listener;

/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): listener set by setOnMultiPurposeListener. */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
}
