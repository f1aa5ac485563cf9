package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the view shown above the content while refreshing. */
public interface RefreshHeader extends RefreshComponent {
}
