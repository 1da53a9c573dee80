/*
 * Derives per-model key names from class names.
 */
package com.cylelin.android.gpstracker.utils;

public final class ModelNames {

    /**
     * The permission key of a model class: its simple name in lower camel case followed by Id, e.g.
     * ManagedUser gives managedUserId.
     */
    public static String nameOf(Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        // Only the first character is lowered, so GPSDevice gives gPSDeviceId.
        return Character.toLowerCase(name.charAt(0)) + name.substring(1) + "Id";
    }
}
