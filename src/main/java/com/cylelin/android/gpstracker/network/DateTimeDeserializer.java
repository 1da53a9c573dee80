/*
 * Parses a JSON string into a Joda DateTime with the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ, the one
 * DateTimeSerializer writes. Returns null for null input or for any text that does not parse,
 * after printing the parse error.
 */
package com.cylelin.android.gpstracker.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class DateTimeDeserializer implements JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null) {
            return null;
        }
        String date = json.getAsString();
        if (date != null) {
            try {
                // The pattern needs a millisecond field and an offset after the seconds, so text
                // without them does not parse and yields null.
                org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                return formatter.parseDateTime(date);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        return null;
    }
}
