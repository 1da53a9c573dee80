/*
 * Converts speeds among knots, mph, km/h and m/s, and distances from meters to km, miles and
 * nautical miles, using fixed factors.
 */
package com.cylelin.android.gpstracker.utils;

public final class UnitConverter {

    /**
     * Divides by the number of knots in one unit; for example, 10 kn / 0.868976 gives about 11.51
     * mph.
     */
    public static double knotsToMph(double knots) {
        return knots / 0.868976;
    }

    public static double knotsToKilometersPerHour(double knots) {
        return knots / 0.539957;
    }

    public static double knotsToMetersPerSecond(double knots) {
        return knots / 1.94384;
    }

    public static double metersToKilometers(double m) {
        return m / 1000.0;
    }

    public static double metersToMiles(double m) {
        return m / 1609.34;
    }

    public static double metersToNauticalMiles(double m) {
        return m / 1852.0;
    }

    /**
     * Each to-knots method multiplies by the factor its from-knots partner divides by, so a round
     * trip returns the input up to floating-point rounding.
     */
    public static double kilometersPerHourToKnots(double kilometersPerHour) {
        return kilometersPerHour * 0.539957;
    }

    public static double metersPerSecondToKnots(double metersPerSecond) {
        return metersPerSecond * 1.94384;
    }

    public static double mphToKnots(double mph) {
        return mph * 0.868976;
    }

}
