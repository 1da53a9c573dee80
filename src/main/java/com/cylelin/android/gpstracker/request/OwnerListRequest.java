package com.cylelin.android.gpstracker.request;

import io.reactivex.Observable;

import java.util.List;

/**
 * A list request narrowed to one owner (user, device, or group through the page index), with the
 * expired and disabled flags.
 */
public interface OwnerListRequest<T> extends RequestSource<List<T>> {

    Observable<List<T>> fetch();

    void setDeviceId(long deviceId);

    void setIncludeExpired(boolean includeExpired);

    void setPageIndex(long pageIndex);

    void setIncludeDisabled(boolean includeDisabled);

    void setUserId(long userId);
}
