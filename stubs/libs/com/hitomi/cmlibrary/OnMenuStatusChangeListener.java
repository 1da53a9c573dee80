// Stand-in for CircleMenu's OnMenuStatusChangeListener (com.github.Hitomis:CircleMenu 1.1.0): told when the menu opens or closes.
package com.hitomi.cmlibrary;

public interface OnMenuStatusChangeListener {
    void onMenuOpened();

    void onMenuClosed();
}
