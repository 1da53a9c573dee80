package com.cylelin.android.gpstracker.network;

import c.d.c.A;
import c.d.c.B;
import c.d.c.C;
import c.d.c.v;

import java.lang.reflect.Type;

import n.b.a.b_2;

public class DateTimeSerializer implements C<b_2> {
    @Override
    public v a(b_2 src, Type typeOfSrc, B context) {
        // Must match DateTimeDeserializer's pattern for written values to parse back. A null src
        // yields null.
        n.b.a.e.b_2 formatter = n.b.a.e.a_2.a("yyyy-MM-dd'T'HH:mm:sss.SSSZ");

        return src == null ? null : new A(formatter.a(src));
    }
}
