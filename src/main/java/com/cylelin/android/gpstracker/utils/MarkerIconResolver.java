/*
 * Picks the drawable name for a device's map marker from its category and position, and decides
 * whether a marker image may be rotated. Names take the form category_[top_]<category>_<state>; a
 * moving bus with top set yields category_top_bus_running. The names must match drawable resources
 * for BitmapUtils.loadScaledBitmap.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.User;

import java.util.ArrayList;
import java.util.List;

public class MarkerIconResolver {
    private static List<String> knownCategories = new ArrayList<>();

    public static String getMarkerIconName(User user, Position position, Device device, boolean top, boolean useLiveState) {
        // The category list fills on the first call and is shared by all later calls; a null or
        // unknown category falls back to car.
        if (knownCategories.isEmpty()) {
            knownCategories.add("car");
            knownCategories.add("truck");
            knownCategories.add("motorcycle");
            knownCategories.add("bus");
            knownCategories.add("person");
            knownCategories.add("arrow");
        }

        String deviceCat = (device.getCategory() == null) ? "car" : device.getCategory();
        if (!knownCategories.contains(deviceCat)) {
            deviceCat = "car";
        }

        String baseCategory = "category_" + (top ? "top_" : "") + deviceCat;

        String imageName;
        // Live state skips the no-data and inactivity checks, so position must be non-null here.
        // Motion outranks ignition, so a moving device with ignition on shows as running.
        if (useLiveState) {
            if (position.getBooleanValue("motion")) {
                imageName = baseCategory + "_running";
            } else if (position.getBooleanValue("ignition")) {
                imageName = baseCategory + "_idle";
            } else {
                imageName = baseCategory + "_stopped";
            }

            return imageName;
        }

        if (position == null) {
            imageName = baseCategory + "_no_data";
        } else if (position.getServerTime() != null && UnitFormatter.isDeviceInactive(user, position)) {
            imageName = baseCategory + "_in_active";
        } else if (position.getBooleanValue("motion")) {
            imageName = baseCategory + "_running";
        } else if (position.getBooleanValue("ignition")) {
            imageName = baseCategory + "_idle";
        } else {
            imageName = baseCategory + "_stopped";
        }
        return imageName;
    }


    public static float getCourseRotation(String imageName, Position position) {
        // Any name containing person, as every name built for the person category does, is never
        // rotated.
        boolean isPerson = imageName.contains("person");
        if (isPerson) {
            return 0;
        } else {
            return (float) position.getCourse();
        }
    }

    public static float getAdjustedRotation(String imageName, float rotation) {
        boolean isPerson = imageName.contains("person");
        if (isPerson) {
            return 0;
        } else {
            return rotation;
        }
    }


}
