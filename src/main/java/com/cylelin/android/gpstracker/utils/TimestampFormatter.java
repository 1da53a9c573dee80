package com.cylelin.android.gpstracker.utils;

import n.b.a.e.a_2;

public class TimestampFormatter {
    public static String formatIsoDateTime(n.b.a.b_2 time) {
        n.b.a.b_2 utcTime = new n.b.a.b_2(time, n.b.a.g_2.a);
        // The Z is literal text, so no real offset is ever printed.
        n.b.a.e.b_2 formatter = a_2.a("yyyy-MM-dd'T'HH:mm:ss'Z'");
        return (time == null) ? null : formatter.a(utcTime);
    }
}
