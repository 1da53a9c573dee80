/*
 * Orders device positions by their device's position id, highest first: ids 5 and 9 sort as 9, 5,
 * because rhs is compared before lhs.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.Comparator;

public class DevicePositionIdComparator implements Comparator<DeviceCumPosition> {
    @Override
    public int compare(DeviceCumPosition lhs, DeviceCumPosition rhs) {
        return Long.compare(rhs.getDevice().getPositionId(), lhs.getDevice().getPositionId());
    }
}
