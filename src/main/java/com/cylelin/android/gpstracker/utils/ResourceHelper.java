/*
 * Turns string keys into drawable resource ids and event names.
 */
package com.cylelin.android.gpstracker.utils;

import android.content.Context;

public final class ResourceHelper {

    public static int getDrawableId(Context context, String name) {
        // Android's getIdentifier returns 0 when no drawable has this name in the app's package.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Only the first character is upper-cased, so "speed" becomes "eventSpeed"; an empty key makes
     * substring throw.
     */
    public static String toEventName(String key) {
        return "event" + key.substring(0, 1).toUpperCase() + key.substring(1);
    }

}
