/*
 * Turns a Gson JsonElement tree into plain Java values by recursion. Arrays become ArrayLists,
 * objects become LinkedTreeMaps that keep the JSON key order, and primitives become Boolean,
 * String, Long or Double. deserialize expects an object at the top, since it casts its result to
 * Map.
 */
package com.cylelin.android.gpstracker.network;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomMapObjectDeserializer implements JsonDeserializer<Map<String, Object>> {

    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return (Map<String, Object>) parseElement(json);
    }

    public Object parseElement(JsonElement json) {
        // Stays null for a JSON null, which matches none of the branches below.
        Object o = null;
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) {
                list.add(parseElement(item));
            }
            o = list;
        } else if (json.isJsonObject()) {
            // Entries are inserted in the order the JsonObject yields them.
            Map<String, Object> objectMap = new LinkedTreeMap<>();
            Set<Map.Entry<String, JsonElement>> entries = json.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                objectMap.put(entry.getKey(), parseElement(entry.getValue()));
            }
            o = objectMap;
        } else if (json.isJsonPrimitive()) {
            JsonPrimitive element = json.getAsJsonPrimitive();
            if (element.isBoolean()) {
                o = element.getAsBoolean();
            } else if (element.isString()) {
                o = element.getAsString();
            } else if (element.isNumber()) {
                Number number = element.getAsNumber();
                // whole numbers become Long, all others Double
                if (number.doubleValue() == number.longValue()) {
                    o = number.longValue();
                } else {
                    o = number.doubleValue();
                }
            }
        }
        return o;
    }
}
