/*
 * Declares the calls that OwnerListPresenter uses to narrow a list and fetch it. Its setters store
 * state that fetch reads later, so they must come before fetch.
 */
package com.cylelin.android.gpstracker.request;

import io.reactivex.Observable;

import java.util.List;

/**
 * A list request narrowed to one owner (user, device, or group), with the all and refresh
 * flags.
 */
public interface OwnerListRequest<T> extends RequestSource<List<T>> {

    Observable<List<T>> fetch();

    void setDeviceId(long deviceId);

    void setAll(boolean all);

    void setGroupId(long groupId);

    void setRefresh(boolean refresh);

    void setUserId(long userId);
}
