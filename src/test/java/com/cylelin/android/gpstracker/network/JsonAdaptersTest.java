/*
 * Checks the Gson adapters that the network layer uses. DateTime is written and read as ISO text
 * with milliseconds and a numeric offset. The map adapters decide whether a JSON number becomes a
 * Long or a Double.
 */
package com.cylelin.android.gpstracker.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

import java.util.List;
import java.util.Map;

public class JsonAdaptersTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeSerializer())
            .registerTypeAdapter(DateTime.class, new DateTimeDeserializer())
            .create();

    @Test
    public void dateTimeTravelsBothWays() {
        DateTime time = new DateTime(2031, 3, 31, 23, 59, 59, 0, DateTimeZone.UTC);
        String json = gson.toJson(time);
        // A UTC time is written with milliseconds and the offset +0000.
        assertEquals("\"2031-03-31T23:59:59.000+0000\"", json);
        assertEquals(time.getMillis(), gson.fromJson(json, DateTime.class).getMillis());
        DateTime fromServer = gson.fromJson("\"2019-03-05T12:30:45.120+0530\"", DateTime.class);
        // Reading honours the offset: 12:30:45.120 at +0530 is 07:00:45.120 in UTC.
        assertEquals(new DateTime(2019, 3, 5, 7, 0, 45, 120, DateTimeZone.UTC).getMillis(), fromServer.getMillis());
    }

    @Test
    public void unreadableDateTimeIsNull() {
        // Unreadable text reads as null instead of failing, and a null time writes as null; both
        // calls pass a null context.
        assertNull(new DateTimeDeserializer().deserialize(new JsonPrimitive("yesterday"), DateTime.class, null));
        assertNull(new DateTimeSerializer().serialize(null, DateTime.class, null));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void objectTypeAdapterKeepsWholeAndDecimalNumbersApart() throws Exception {
        // ObjectTypeAdapter goes by how the number is written: 12 becomes a Long and 12.0 a
        // Double, also inside nested lists and maps.
        Map<String, Object> map = (Map<String, Object>) new ObjectTypeAdapter()
                .fromJson("{\"n\":12,\"d\":12.0,\"s\":\"x\",\"b\":true,\"z\":null,\"l\":[1,{\"k\":2.5}]}");
        assertEquals(12L, map.get("n"));
        assertEquals(12.0, map.get("d"));
        assertEquals("x", map.get("s"));
        assertEquals(true, map.get("b"));
        assertNull(map.get("z"));
        List<Object> list = (List<Object>) map.get("l");
        assertEquals(1L, list.get(0));
        assertEquals(2.5, ((Map<String, Object>) list.get(1)).get("k"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void customMapDeserializerMakesWholeDecimalsLong() {
        // CustomMapObjectDeserializer goes by value instead: 3.0 has no fraction and becomes 3L,
        // 2.5 stays a Double, and the map inside the nested list gets the same treatment.
        Map<String, Object> map = new CustomMapObjectDeserializer().deserialize(
                new JsonParser().parse("{\"a\":3.0,\"b\":2.5,\"c\":\"t\",\"d\":false,\"e\":[{\"f\":7}]}"), Map.class, null);
        assertEquals(3L, map.get("a"));
        assertEquals(2.5, map.get("b"));
        assertEquals(-2.5, new CustomMapObjectDeserializer().parseElement(new JsonPrimitive(-2.5)));
        assertEquals("t", map.get("c"));
        assertEquals(false, map.get("d"));
        assertEquals(7L, ((Map<String, Object>) ((List<Object>) map.get("e")).get(0)).get("f"));
    }
}
