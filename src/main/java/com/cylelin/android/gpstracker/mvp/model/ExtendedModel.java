/*
 * Adds typed reads over the attributes map. Each reader has its own rule for an absent or
 * mismatched value, shown below.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A model with a free-form attributes map. Values are String, Long, Double or Boolean as read
 * from JSON; an absent key reads as false, null or 0.
 */
public abstract class ExtendedModel extends BaseModel {

    /**
     * LinkedHashMap keeps insertion order, so attributes iterate in the order they were added.
     */
    private Map<String, Object> attributes = new LinkedHashMap<>();

    /**
     * Returns the live map, so changes through it affect this model directly.
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public boolean attributesContainsKey(String key) {
        return attributes.containsKey(key);
    }

    public boolean getBoolean(String key) {
        // Only text equal to "true", ignoring case, gives true. An absent key becomes "null" and
        // reads false, and "yes" or 1 also read false.
        return Boolean.parseBoolean(String.valueOf(attributes.get(key)));
    }

    public String getString(String key) {
        Object value = attributes.get(key);
        return value != null ? value.toString() : null;
    }

    public long getLong(String key) {
        Object value = attributes.get(key);
        // Only numbers convert, and a decimal is truncated. For example, 12.7 gives 12, while a
        // String "5" gives 0.
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public void set(String key, Object value) {
        // Storing null keeps the key, so attributesContainsKey still returns true afterwards.
        attributes.put(key, value);
    }
}
