/*
 * Writes a Joda DateTime as a JSON string in the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ, which
 * DateTimeDeserializer reads back, and writes null for a null value.
 */
package com.cylelin.android.gpstracker.network;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class DateTimeSerializer implements JsonSerializer<DateTime> {
    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        // Prints in the DateTime's own zone, with the numeric offset at the end.
        return src == null ? null : new JsonPrimitive(formatter.print(src));
    }
}
