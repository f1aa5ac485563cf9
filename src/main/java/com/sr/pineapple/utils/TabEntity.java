/*
 * Immutable holder for a tab's title and two icon ints, handed to the tab layout through its
 * CustomTabEntity interface.
 */
package com.sr.pineapple.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签：标题 + 选中/未选中图标
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
