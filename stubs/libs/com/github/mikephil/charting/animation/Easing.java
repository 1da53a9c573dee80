// Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart 3.0.x): names the animation curves.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        /**
         * MPAndroidChart has many more.
         */
        EaseInOutQuad
    }
}
