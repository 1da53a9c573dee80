package com.cylelin.android.gpstracker.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.maps.model.Marker;

/**
 * When the animation ends, calls marker.setRotation once more with the same rotation that every
 * frame already used.
 */
final class RotationEndListener extends AnimatorListenerAdapter {
    final float rotation;
    final Marker marker;

    RotationEndListener(float rotation, Marker marker) {
        this.rotation = rotation;
        this.marker = marker;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        System.out.println("Final Rotation: " + rotation);
        marker.setRotation(rotation);
    }
}
