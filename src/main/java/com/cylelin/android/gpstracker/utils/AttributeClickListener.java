/*
 * Three callbacks that the host of an attribute list implements; the two attribute callbacks
 * receive the AttributeParser of the row that was touched.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.AttributeParser;

/**
 * Callbacks of an attribute list: the "New" button, and a click or long click on an attribute.
 */
public interface AttributeClickListener {

    void onAddClick();

    void onAttributeClick(AttributeParser attribute);

    void onAttributeLongClick(AttributeParser attribute);
}
