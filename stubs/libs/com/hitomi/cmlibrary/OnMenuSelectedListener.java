// Stand-in for CircleMenu's OnMenuSelectedListener (com.github.Hitomis:CircleMenu 1.1.0): told which sub-menu was tapped.
package com.hitomi.cmlibrary;

public interface OnMenuSelectedListener {
    void onMenuSelected(int index);
}
