/*
 * Reads any JSON value from a stream into plain Java objects by recursive descent. Arrays become
 * ArrayLists, objects become LinkedTreeMaps in key order, and strings, Booleans and null come
 * through as themselves. Numbers become Long or Double. Writing is handed to the Object adapter of
 * a default Gson.
 */
package com.cylelin.android.gpstracker.network;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObjectTypeAdapter extends TypeAdapter<Object> {

    private final TypeAdapter<Object> objectAdapter;

    public ObjectTypeAdapter() {
        // Taken from a new default Gson, so adapters registered on any other Gson instance are not
        // used when writing.
        objectAdapter = new Gson().getAdapter(Object.class);
    }

    @Override
    public Object read(JsonReader parser) throws IOException {
        System.out.println("parser:  **********" + parser.peek());
        switch (parser.peek()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                parser.beginArray();
                while (parser.hasNext()) {
                    list.add(read(parser));
                }
                parser.endArray();
                return list;

            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<>();
                parser.beginObject();
                while (parser.hasNext()) {
                    map.put(parser.nextName(), read(parser));
                }
                parser.endObject();
                return map;

            case STRING:
                return parser.nextString();

            case NUMBER:
                System.out.println("parser:  **********" + parser.peek());
                // Reading the number as a string keeps its exact text, so the type chosen below
                // depends on how the number was written.
                String number = parser.nextString();
                // numbers with a decimal point or an exponent become Double, all others Long
                if (number.indexOf('.') != -1 || number.indexOf('e') != -1 || number.indexOf('E') != -1) {
                    return Double.parseDouble(number);
                }
                return Long.parseLong(number);

            case BOOLEAN:
                return parser.nextBoolean();

            case NULL:
                parser.nextNull();
                return null;

            // Reached only when the reader is not at the start of a value, such as at END_ARRAY.
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        objectAdapter.write(writer, value);
    }
}
