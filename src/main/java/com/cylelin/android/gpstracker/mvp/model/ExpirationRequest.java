/*
 * Request body that sets a user's expiration to the given time.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

public class ExpirationRequest {

    private long userId;
    private DateTime expirationTime;

    public void setExpirationTime(DateTime expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
