package com.cylelin.android.gpstracker.mvp.model.utils;

/**
 * The body that updates a device's accumulators; the client sets none of its fields.
 */
public class DeviceAccumulators {
}
