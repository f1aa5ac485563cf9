/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the view shown above the content while refreshing. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
