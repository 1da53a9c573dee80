// Stand-in for PowerMenu's PowerMenuItem (com.github.skydoves:powermenu 2.0.x): one entry of the menu.
package com.skydoves.powermenu;

public class PowerMenuItem {
    private final String title;
    final boolean isSelected;

    public PowerMenuItem(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    public String getTitle() {
        return title;
    }
}
