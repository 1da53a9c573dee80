/*
 * Mutable holder for a single editable attribute. Key, name, valueType and dataType have only
 * getters. Value, options and showName have setters, so a caller can localize the name, attach
 * choices and record edits after loading.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.List;

/**
 * An editable attribute read from a raw JSON resource: its key, the name to localize, the kind of
 * editor, and the current value (String, Long, Double, Boolean or null).
 */
public class AttributeParser {

    private String key;
    private String name;
    private String showName;
    /**
     * Chooses the editor; for DROP_DOWN, options holds the choices.
     */
    private ValueType valueType;
    /**
     * Null for a value without a unit.
     */
    private DataType dataType;
    /**
     * Typed as Object, so readers must check the runtime type before casting.
     */
    private Object value;
    /**
     * The choices of a DROP_DOWN: TimeZoneAttribute or KeyName items.
     */
    private List<?> options;

    public DataType getDataType() {
        return dataType;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<?> getOptions() {
        return options;
    }

    public String getShowName() {
        return showName;
    }

    public Object getValue() {
        return value;
    }

    public ValueType getValueType() {
        return valueType;
    }

    /**
     * Stored by reference; the wildcard type means readers must cast each element to
     * TimeZoneAttribute or KeyName.
     */
    public void setOptions(List<?> options) {
        this.options = options;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Nothing here checks that the new value matches valueType; for example, a Long can be set on
     * a TEXT attribute.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Returns null until setShowName runs, so an adapter listing these shows nothing for
     * unlocalized items.
     */
    @Override
    public String toString() {
        return showName;
    }

    public enum ValueType {
        TEXT, NUMBER, DECIMAL, BOOLEAN, COLOR, DROP_DOWN
    }

    /**
     * The unit a value is kept in; getName gives the user attribute that holds the unit to show.
     */
    public enum DataType {
        /**
         * Each constant carries the user attribute key that names its unit. For example,
         * DISTANCE_UNIT.getName() gives "distanceUnit".
         */
        SPEED_UNIT("speedUnit"), DISTANCE_UNIT("distanceUnit"), VOLUME_UNIT("volumeUnit");

        private final String name;

        DataType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
