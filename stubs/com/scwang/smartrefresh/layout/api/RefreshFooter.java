/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the view shown below the content while loading more. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
}
