/*
 * Checks unit formatting and conversion against the user's attributes. Speeds come in as knots and
 * distances as meters, an explicit unit argument wins over the user's setting, and missing or
 * unknown settings fall back to defaults.
 */
package com.cylelin.android.gpstracker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.google.gson.Gson;

import org.joda.time.DateTime;
import org.junit.Test;

public class UnitsTest {

    private static User user(String attributes) {
        return new Gson().fromJson("{\"attributes\":" + attributes + "}", User.class);
    }

    @Test
    public void speedsAndDistancesFollowTheUsersUnits() {
        User metric = user("{\"speedUnit\":\"kmh\",\"distanceUnit\":\"km\"}");
        // 10 knots is 18.52 km/h, shown rounded as 19; the true flag puts the unit on its own
        // line.
        assertEquals("19 kmh", UnitFormatter.formatSpeed(metric, 10, false));
        assertEquals("19\nkmh", UnitFormatter.formatSpeed(metric, 10, true));
        assertEquals("3 km", UnitFormatter.formatDistance(metric, 3200, false));
        // 3200 m is 3.2 km: the false form rounds and adds the unit, while the true form keeps one
        // decimal and no unit.
        assertEquals("3.2", UnitFormatter.formatDistance(metric, 3200, true));
        User imperial = user("{\"distanceUnit\":\"mi\",\"speedUnit\":\"mph\"}");
        assertEquals(1.0, UnitFormatter.convertDistanceFromMeters(imperial, null, 1609.34), 1e-9);
        // A null unit takes the user's miles, while "nmi" overrides it: 1852 m is one nautical
        // mile.
        assertEquals(1.0, UnitFormatter.convertDistanceFromMeters(imperial, "nmi", 1852), 1e-9);
        // No speed unit leaves knots as they are, and an unknown distance unit acts as km, so 1609
        // m gives 1.609.
        assertEquals(10.0, UnitFormatter.convertSpeedFromKnots(user("{}"), null, 10), 1e-9);
        assertEquals(1.609, UnitFormatter.convertDistanceFromMeters(user("{\"distanceUnit\":\"furlong\"}"), null, 1609), 1e-9);
    }

    @Test
    public void speedConversionsReturnToKnots() {
        User user = user("{}");
        for (String unit : new String[]{"kmh", "mph", "mps"}) {
            double shown = UnitFormatter.convertSpeedFromKnots(user, unit, 10);
            // applySpeedUnit undoes convertSpeedFromKnots for each unit, so 10 knots comes back
            // within 1e-9.
            assertEquals(unit, 10.0, UnitFormatter.applySpeedUnit(user, unit, shown), 1e-9);
        }
        assertEquals(18.52, UnitConverter.knotsToKilometersPerHour(10), 0.01);
        assertEquals(5.14, UnitConverter.knotsToMetersPerSecond(10), 0.01);
    }

    @Test
    public void inactiveTimeDefaultsToAnHour() {
        // With no deviceInactiveTime, the value is 60.
        assertEquals(60L, (long) UnitFormatter.getDeviceInactiveTime(user("{}")));
        assertEquals(5L, (long) UnitFormatter.getDeviceInactiveTime(user("{\"deviceInactiveTime\":5}")));
    }

    @Test
    public void timeDifferenceNamesHoursThenMinutes() {
        DateTime start = new DateTime(2019, 3, 5, 8, 0);
        // Whole days are dropped and the hours named, singular for one; after whole hours, only
        // the minutes are named; under an hour, or with whole months, the result is null.
        assertEquals(", 3 hours", TimeDifferenceFormatter.formatTimeDifference(start, start.plusDays(1).plusHours(3)));
        assertEquals(", 1 hour", TimeDifferenceFormatter.formatTimeDifference(start, start.plusDays(2).plusHours(1)));
        assertEquals(", 5 minutes", TimeDifferenceFormatter.formatTimeDifference(start, start.plusHours(2).plusMinutes(5)));
        assertNull(TimeDifferenceFormatter.formatTimeDifference(start, start.plusMinutes(45)));
        assertNull(TimeDifferenceFormatter.formatTimeDifference(start, start.plusMonths(1).plusDays(1).plusHours(3)));
    }
}
