/*
 * Formats distances, speeds, volumes and timestamps for display using settings stored on a User,
 * and decides whether a device has gone quiet. Unit codes come from the user's strings with fixed
 * fallbacks (km, kn, liter); a switch then picks a UnitConverter factor, and unknown codes fall
 * back to km or to knots. The convert methods take an explicit unit that overrides the user's, so
 * the user may be null only when a unit is passed. Times are rendered in the user's time zone,
 * which falls back to the device's default zone.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.User;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class UnitFormatter {

    public static String getDistanceUnit(User user) {
        return defaultIfNull(user.getString("distanceUnit"), "km");
    }

    public static String getSpeedUnit(User user) {
        return defaultIfNull(user.getString("speedUnit"), "kn");
    }

    public static String getVolumeUnit(User user) {
        return defaultIfNull(user.getString("volumeUnit"), "liter");
    }

    public static String defaultIfNull(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * An unset timezone uses the device's zone; TimeZone.getTimeZone maps an unrecognized id to
     * GMT.
     */
    public static TimeZone getUserTimeZone(User user) {
        return TimeZone.getTimeZone(
                defaultIfNull(user.getString("timezone"), TimeZone.getDefault().getID()));
    }

    public static int generateRandomCode() {
        Random rnd = new Random();
        int n = 1000 + rnd.nextInt(8999);
        return n;// value between 1000 and 9998 (4 digits)
    }


    public static String generateFileName() {
        Calendar c = new GregorianCalendar();
        Date date = new Date();
        c.setTime(date);
        // Joins the current local time, formatted by DateFormatter, with a hyphen and a random
        // four-digit code, so that names made in the same minute are unlikely to collide.
        return DateFormatter.format(c, "%d%%MM%%y%,%kk%:%ii%") + "-" + UnitFormatter.generateRandomCode();

    }

    public static DateTime currentTimeInUserZone(User user) {
        // Goes through the Java TimeZone id so that the Joda clock uses the same zone as the
        // Calendar-based formatters.
        DateTimeZone dtz = DateTimeZone.forID(getUserTimeZone(user).getID());
        return new DateTime(dtz);
    }

    public static boolean isDeviceInactive(User user, Position position) {
        // The setting is in minutes: multiplying by 1000 here and by 60 below gives milliseconds,
        // so the 60-minute default becomes 3,600,000 ms, which is one hour.
        long alertAfter = getDeviceInactiveTime(user) * 1000;
        DateTime now = currentTimeInUserZone(user);
        // The zone change keeps the same instant, so the millisecond difference below does not
        // depend on the user's zone.
        DateTime serverTimeWithCorrectTimeZone = toUserTimeZone(user, position.getServerTime());
        // device inactive time is in minutes
        return now.getMillis() - serverTimeWithCorrectTimeZone.getMillis() > (alertAfter * 60);
    }

    public static Long getDeviceInactiveTime(User user) {
        // A zero value is replaced by the 60-minute default.
        return user.getLong("deviceInactiveTime") != 0 ? user.getLong("deviceInactiveTime") : 60;
    }

    public static String formatDistance(User user, double meters, boolean isXAxis) {
        double convertedValue = convertDistanceFromMeters(user, null, meters);
        // The conditional binds before the concatenation: X-axis labels get a bare two-decimal
        // number, and other labels get a whole number plus the unit; for example, 12345 m in km
        // gives "12 km".
        return isXAxis ? formatTwoDecimals(convertedValue) : formatInteger(convertedValue) + " " + getDistanceUnit(user);
    }

    public static String formatAttribute(User user, Position position, String key, boolean isXAxis) {
        // The position attribute named by key is read as meters and converted with the user's
        // distance unit; the output takes the same two shapes as formatDistance.
        double convertedValue = convertDistanceFromMeters(user, null, position.getDouble(key));
        return isXAxis ? formatTwoDecimals(convertedValue) : formatInteger(convertedValue) + " " + getDistanceUnit(user);
    }

    public static double convertDistanceFromMeters(
            User user, String distanceUnit, double meters) {
        // An explicit unit wins over the user's setting; for example, 5000 m with "mi" gives 5000
        // / 1609.34, about 3.11.
        String unit = distanceUnit != null ? distanceUnit : getDistanceUnit(user);
        switch (unit) {
            case "km":
                return UnitConverter.metersToKilometers(meters);
            case "mi":
                return UnitConverter.metersToMiles(meters);
            case "nmi":
                return UnitConverter.metersToNauticalMiles(meters);
            default:
                return UnitConverter.metersToKilometers(meters);
        }
    }

    public static double convertSpeedFromKnots(User user, String speedUnit, double knots) {
        // Speeds arrive in knots; "kn" and unknown codes return them unchanged, while 10 kn with
        // "kmh" gives about 18.52.
        String unit = speedUnit != null ? speedUnit : getSpeedUnit(user);
        switch (unit) {
            case "kn":
                return knots;
            case "kmh":
                return UnitConverter.knotsToKilometersPerHour(knots);
            case "mph":
                return UnitConverter.knotsToMph(knots);
            case "mps":
                return UnitConverter.knotsToMetersPerSecond(knots);
            default:
                return knots;
        }
    }

    public static String formatDistanceWithUnit(String unit, double meters, boolean isXAxis) {
        // The given unit string is printed as is, so an unrecognized unit shows its own name while
        // the value is converted as km.
        double convertedValue = convertDistanceFromMeters(null, unit, meters);
        return isXAxis ? formatTwoDecimals(convertedValue) : formatInteger(convertedValue) + " " + unit;
    }

    public static String formatTwoDecimals(double value) {
        // Drops trailing zeros: 3.456 gives "3.46" and 3.0 gives "3".
        return new DecimalFormat("#.##").format(value);
    }

    public static String formatInteger(double value) {
        // Rounds to a whole number with DecimalFormat's default half-even mode, so 2.5 gives "2"
        // and 3.5 gives "4".
        return new DecimalFormat("#").format(value);
    }

    public static String formatSpeed(User user, Position position, boolean lineBreak) {
        // With lineBreak the unit code goes on its own line; for example, 10 kn shown in "kmh"
        // becomes "19\nkmh".
        String lineSeparator = lineBreak ? "\n" : " ";
        return formatInteger(convertSpeedFromKnots(user, null, position.getSpeed()))
                + lineSeparator + getSpeedUnit(user);
    }

    public static String formatSpeed(User user, double speed, boolean lineBreak) {
        // Same as the Position overload, but takes a raw speed in knots.
        String lineSeparator = lineBreak ? "\n" : " ";
        return formatInteger(convertSpeedFromKnots(user, null, speed))
                + lineSeparator + getSpeedUnit(user);
    }

    public static String formatVolume(User user, double liters, boolean isXAxis) {
        double volume = applyVolumeUnit(user, null, liters);
        // Follows the same X-axis or value-plus-unit shape as formatDistance, labelled with the
        // volume unit.
        return isXAxis ? formatTwoDecimals(volume) : formatInteger(volume) + " " + getVolumeUnit(user);
    }

    public static String formatVolumeAttribute(User user, Position position, String key, boolean isXAxis) {
        double volume = applyVolumeUnit(user, null, position.getDouble(key));
        return isXAxis ? formatTwoDecimals(volume) : formatInteger(volume) + " " + getVolumeUnit(user);
    }

    public static double applyVolumeUnit(User user, String volumeUnit, double liters) {
        switch (volumeUnit != null ? volumeUnit : getVolumeUnit(user)) {
        }
        return liters;
    }

    public static String formatServerTime(User user, Position position) {
        // A Calendar in the user's zone makes DateFormatter render the server time as that user's
        // local wall-clock time.
        Calendar calendar = new GregorianCalendar(getUserTimeZone(user));
        calendar.setTime(position.getServerTime().toDate());
        return DateFormatter.format(calendar, "%d% %MM% %y%, %kk%:%ii% %AA%");
    }

    public static String formatDateTime(User user, DateTime dateTime) {
        Calendar calendar = new GregorianCalendar(getUserTimeZone(user));
        calendar.setTime(dateTime.toDate());
        return DateFormatter.format(calendar, "%d% %MM% %y%, %kk%:%ii% %AA%");
    }

    /**
     * Overload for callers that already hold a TimeZone rather than a User.
     */
    public static String formatDateTime(TimeZone zone, DateTime dateTime) {
        Calendar calendar = new GregorianCalendar(zone);
        calendar.setTime(dateTime.toDate());
        return DateFormatter.format(calendar, "%d% %MM% %y%, %kk%:%ii% %AA%");
    }

    public static String formatDateTimeWithPattern(TimeZone zone, DateTime dateTime, String pattern) {
        Calendar calendar = new GregorianCalendar(zone);
        calendar.setTime(dateTime.toDate());
        return DateFormatter.format(calendar, pattern);
    }

    public static DateTime toUserTimeZone(User user, DateTime serverTime) {
        DateTimeZone dtz = DateTimeZone.forID(getUserTimeZone(user).getID());
        // Keeps the instant and changes only the zone used for field values such as the hour.
        return new DateTime(serverTime, dtz);
    }

    /**
     * Returns 0 when the end fix is older than the start. With useOdometer, the odometer difference
     * is used if either odometer is non-zero. Otherwise totalDistance is used only when both
     * positions carry it, e.g. 15200 - 12000 = 3200 m. If neither applies, the result is 0.
     */
    public static double calculateDistance(
            Position positionStart, Position positionEnd, boolean useOdometer) {

        if (positionEnd.getFixTime().getMillis() < positionStart.getFixTime().getMillis()) {
            return 0;
        }

        double distance = 0;
        double startOdometer = positionStart.getDouble("odometer");
        double endOdometer = positionEnd.getDouble("odometer");

        if (useOdometer && (startOdometer != 0 || endOdometer != 0)) {
            distance = endOdometer - startOdometer;
        } else if (positionStart.getAttributes().containsKey("totalDistance")
                && positionEnd.getAttributes().containsKey("totalDistance")) {
            distance = positionEnd.getDouble("totalDistance") - positionStart.getDouble("totalDistance");
        }

        return distance;
    }

    // Converts a speed given in the user's unit back to knots
    public static double applySpeedUnit(User user, String speedUnit, double speed) {
        double converted;
        // Inverse of convertSpeedFromKnots; for example, 20 kmh times 0.539957 gives about 10.80
        // kn, and "kn" and unknown codes pass the value through.
        switch (speedUnit != null ? speedUnit : getSpeedUnit(user)) {
            case "mph":
                converted = UnitConverter.mphToKnots(speed);
                break;
            case "kmh":
                converted = UnitConverter.kilometersPerHourToKnots(speed);
                break;
            case "mps":
                converted = UnitConverter.metersPerSecondToKnots(speed);
                break;
            default:
                converted = speed;
                break;
        }
        return converted;
    }
}
