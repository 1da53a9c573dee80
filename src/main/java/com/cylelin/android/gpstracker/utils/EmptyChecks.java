/*
 * Null-tolerant emptiness tests in which text holding only whitespace counts as blank;
 * isBlankValue applies that rule to any object's toString().
 */
package com.cylelin.android.gpstracker.utils;

import java.util.Collection;

public final class EmptyChecks {
    public static boolean isBlankValue(Object object) {
        return object == null || object.toString().trim().isEmpty();
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
