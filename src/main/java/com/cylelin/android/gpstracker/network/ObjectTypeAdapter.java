package com.cylelin.android.gpstracker.network;

import c.d.c.I;
import c.d.c.p_2;
import c.d.c.c.b_2;
import c.d.c.c.d_2;

import com.google.gson.internal.w;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads values recursively into lists, maps, strings, booleans, and Long or Double. Writing is
 * delegated unchanged to objectAdapter.
 */
public class ObjectTypeAdapter extends I<Object> {

    private final I<Object> objectAdapter;

    public ObjectTypeAdapter() {
        objectAdapter = new p_2().a(Object.class);
    }

    @Override
    public Object a(b_2 parser) throws IOException {
        System.out.println("parser:  **********" + parser.N());
        // Each case must consume one complete value, including its closing token, or the enclosing
        // loop loses its place.
        switch (parser.N()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                parser.a();
                while (parser.f()) {
                    list.add(a(parser));
                }
                parser.d();
                return list;

            case BEGIN_OBJECT:
                Map<String, Object> map = new w<>();
                parser.b();
                while (parser.f()) {
                    map.put(parser.K(), a(parser));
                }
                parser.e();
                return map;

            case STRING:
                return parser.M();

            case NUMBER:
                System.out.println("parser:  **********" + parser.N());
                // For example, 12 gives Long 12 and 12.5 gives Double 12.5. Unlike
                // CustomMapObjectDeserializer, 12.0 stays a Double here.
                String c = parser.M();
                // numbers with a decimal point become Double, all others Long
                if (c.indexOf('.') != -1) {
                    return Double.parseDouble(c);
                }
                return Long.parseLong(c);

            case BOOLEAN:
                return parser.G();

            case NULL:
                parser.L();
                return null;

            // Any other token, such as a name or an end token, is rejected.
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void a(d_2 writer, Object value) throws IOException {
        objectAdapter.a(writer, value);
    }
}
