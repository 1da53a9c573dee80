/*
 * Request body that names the user whose expiration is extended.
 */
package com.cylelin.android.gpstracker.mvp.model;

public class ExpirationExtendRequest {

    private long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
