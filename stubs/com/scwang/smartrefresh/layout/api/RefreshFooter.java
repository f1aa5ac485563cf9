package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the view shown below the content while loading more. */
public interface RefreshFooter extends RefreshComponent {
}
