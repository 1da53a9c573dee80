/*
 * Gathers a device id, optional position ids and a time window, and fetch sends them to the
 * service's route-positions call. setPeriod stores the two bounds as formatted strings rather than
 * as DateTime values, so they are fixed at the moment it is called.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.utils.TimestampFormatter;

import java.util.List;

public class PositionsRequest implements RequestSource<List<Position>> {
    private ApiService service;
    private String fromPeriod, toPeriod;
    private long deviceId;
    private List<Long> positionIds;

    public PositionsRequest(ApiService service) {
        this.service = service;
    }

    /**
     * Both the device id and the position id list are sent; an unset id is zero and an unset list is
     * null.
     */
    public io.reactivex.Observable<List<Position>> fetch() {
        return service.getRoutePositions(deviceId, positionIds, fromPeriod, toPeriod);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setPositionIds(List<Long> positionIds) {
        this.positionIds = positionIds;
    }

    /**
     * Both bounds are formatted in one call, so from and to can only be set together.
     */
    public void setPeriod(org.joda.time.DateTime from, org.joda.time.DateTime to) {
        this.fromPeriod = TimestampFormatter.formatIsoDateTime(from);
        this.toPeriod = TimestampFormatter.formatIsoDateTime(to);
    }
}
