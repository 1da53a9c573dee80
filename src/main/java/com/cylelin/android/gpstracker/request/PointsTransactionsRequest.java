package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.utils.TimestampFormatter;

import java.util.List;

public class PointsTransactionsRequest implements RequestSource<List<PointsTransaction>> {
    private ApiService service;
    /**
     * The ids and the formatted period strings are sent side by side; any left unset go
     * out as zero, false or null.
     */
    private long userId, deviceId;
    private boolean includeAll;
    private String fromPeriod, toPeriod;
    private List<String> purposes, types;

    public PointsTransactionsRequest(ApiService service) {
        this.service = service;
    }

    public io.reactivex.Observable<List<PointsTransaction>> execute() {
        // types is passed before purposes here, the reverse of the field order.
        return service.getPointsTransactions(userId, deviceId, includeAll,
                fromPeriod, toPeriod, types, purposes);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setPurposes(List<String> purposes) {
        this.purposes = purposes;
    }

    /**
     * Both bounds are turned into strings now, so later changes to the passed objects do not reach
     * the request.
     */
    public void setPeriod(org.joda.time.DateTime from, org.joda.time.DateTime to) {

        this.fromPeriod = TimestampFormatter.formatIsoDateTime(from);
        this.toPeriod = TimestampFormatter.formatIsoDateTime(to);
    }

    public void setIncludeAll(boolean includeAll) {
        this.includeAll = includeAll;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
