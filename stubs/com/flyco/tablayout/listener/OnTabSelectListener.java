package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout (com.flyco.tablayout): tab tap callbacks. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
