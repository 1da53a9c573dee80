/*
 * Joins values into one delimited string, optionally prefixing each item as a deviceId= or type=
 * parameter. Each method appends the delimiter after every item and then cuts the trailing one
 * off, so ids 3 and 7 with "&" give "deviceId=3&deviceId=7".
 */
package com.cylelin.android.gpstracker.utils;

import java.util.List;
import java.util.Set;

public class ListJoiner {
    /**
     * The input must not be empty, since cutting the delimiter from an empty buffer gives a
     * negative end index; item order follows the Set's own iteration order.
     */
    public static String joinValues(Set<String> list, String delimiter) {
        StringBuilder buffer = new StringBuilder();
        for (String item : list) {
            buffer.append(item);
            buffer.append(delimiter);
        }

        String allDevicesStr = buffer.toString();
        allDevicesStr = allDevicesStr.substring(0, allDevicesStr.length() - delimiter.length());
        return allDevicesStr;
    }

    public static String joinDeviceIdParams(List<Long> list, String delimiter) {
        StringBuilder buffer = new StringBuilder();
        for (Long item : list) {
            buffer.append("deviceId=" + item);
            buffer.append(delimiter);
        }

        String allDevicesStr = buffer.toString();
        allDevicesStr = allDevicesStr.substring(0, allDevicesStr.length() - delimiter.length());
        return allDevicesStr;
    }

    public static String joinTypeParams(List<String> list, String delimiter) {
        StringBuilder buffer = new StringBuilder();
        for (String item : list) {
            buffer.append("type=" + item);
            buffer.append(delimiter);
        }

        String str = buffer.toString();
        str = str.substring(0, str.length() - delimiter.length());
        return str;
    }

    public static String joinValuesOrNull(List<String> list, String delimiter) {
        StringBuilder buffer = new StringBuilder();
        for (String item : list) {
            buffer.append(item);
            buffer.append(delimiter);
        }

        String str = buffer.toString();
        // An empty list leaves the buffer empty, so this variant returns null instead of cutting;
        // a result made only of whitespace also becomes null.
        if (EmptyChecks.isBlank(str)) {
            str = null;
        } else {
            str = str.substring(0, str.length() - delimiter.length());
        }
        return str;
    }
}
