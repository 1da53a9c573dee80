package com.cylelin.android.gpstracker.utils;

public final class UpdateInfoUrls {
    /**
     * Builds the update-info request URL for this app's package, percent-encoding name so spaces
     * or ampersands cannot break the query.
     */
    public static String buildUpdateInfoUrl(String name) {
        return "http://updates.tracker-service.example/api/android/updateInfo?packageName=com.millitrack.rgms.gpstracker&name=" + android.net.Uri.encode(name);
    }
}
