package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.utils.TimestampFormatter;

import java.util.List;

public class PositionsRequest implements RequestSource<List<Position>> {
    private ApiService service;
    private String fromPeriod, toPeriod;
    private long deviceId;
    private List<Long> deviceIds;

    public PositionsRequest(ApiService service) {
        this.service = service;
    }

    /**
     * Both the single device id and the id list are sent; an unset id is zero and an unset list is
     * null.
     */
    public io.reactivex.Observable<List<Position>> fetch() {
        return service.getRoutePositions(deviceId, deviceIds, fromPeriod, toPeriod);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    /**
     * Bounds are formatted immediately with the same ISO formatter used for points transactions.
     */
    public void setPeriod(org.joda.time.DateTime from, org.joda.time.DateTime to) {
        this.fromPeriod = TimestampFormatter.formatIsoDateTime(from);
        this.toPeriod = TimestampFormatter.formatIsoDateTime(to);
    }
}
