/*
 * Interpolates latitude and longitude separately and linearly for an animator; for example,
 * fraction 0.5 between latitudes 10 and 20 yields 15.
 */
package com.cylelin.android.gpstracker.utils;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public class LatLngEvaluator implements TypeEvaluator<LatLng> {
    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        return new LatLng(startValue.latitude + (endValue.latitude - startValue.latitude) * fraction, startValue.longitude + (endValue.longitude - startValue.longitude) * fraction);
    }
}
