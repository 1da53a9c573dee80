package com.cylelin.android.gpstracker.network;

import c.d.c.t;
import c.d.c.u;
import c.d.c.v;
import c.d.c.z;

import java.lang.reflect.Type;

import n.b.a.b_2;

public class DateTimeDeserializer implements u<b_2> {

    /**
     * Returns null for a null node, a null string or text the pattern cannot parse. Parse errors
     * are printed, never thrown.
     */
    @Override
    public b_2 a(v json, Type typeOfT, t context) throws z {
        if (json == null) {
            return null;
        }
        String date = json.h();
        if (date != null) {
            try {
                n.b.a.e.b_2 formatter = n.b.a.e.a_2.a("yyyy-MM-dd'T'HH:mm:sss.SSSZ");
                return formatter.a(date);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        return null;
    }
}
