/*
 * Holder for a list of app icons, read and written through its getter and setter.
 */
package com.lib.data.app.response;

import com.lib.data.app.data.AppIcon;

import java.util.List;

public class AppIconData {
    private List<AppIcon> icons;

    public List<AppIcon> getIcons() {
        return icons;
    }

    public void setIcons(List<AppIcon> icons) {
        this.icons = icons;
    }
}
