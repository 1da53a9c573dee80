package com.cylelin.android.gpstracker.network;

import c.d.c.A;
import c.d.c.t;
import c.d.c.u;
import c.d.c.v;
import c.d.c.z;

import com.google.gson.internal.w;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomMapObjectDeserializer implements u<Map<String, Object>> {

    @Override
    public Map<String, Object> a(v json, Type typeOfT, t context) throws z {
        // The root must convert to a map. If parseElement returns a list or another value, this
        // cast throws ClassCastException, and a null result passes through as null.
        return (Map<String, Object>) parseElement(json);
    }

    public Object parseElement(v json) {
        // Stays null for a node that matches no branch, and for a leaf that matches none of the
        // three inner checks.
        Object o = null;
        if (json.i()) {
            List<Object> list = new ArrayList<>();
            for (v anArray : json.e()) {
                list.add(parseElement(anArray));
            }
            o = list;
        } else if (json.k()) {
            Map<String, Object> objectMap = new w<>();
            Set<Map.Entry<String, v>> objectEntry = json.f().m();
            for (Map.Entry<String, v> element : objectEntry) {
                // put overwrites, so if the entry set yields the same key twice, the last value
                // wins.
                objectMap.put(element.getKey(), parseElement(element.getValue()));
            }
            o = objectMap;
        } else if (json.l()) {
            A element = json.g();
            if (element.s()) {
                o = element.m();
            } else if (element.u()) {
                o = element.h();
            } else if (element.t()) {
                // For example, 3.0 becomes Long 3 and 2.5 stays Double 2.5.
                Number number = element.r();
                // whole numbers become Long, all others Double
                if (Math.ceil(number.doubleValue()) == number.longValue()) {
                    o = number.longValue();
                } else {
                    o = number.doubleValue();
                }
            }
        }
        return o;
    }
}
