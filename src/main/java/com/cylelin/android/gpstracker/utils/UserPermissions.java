/*
 * Answers permission questions about a User from its flags and point balances. Administrator
 * status overrides both read-only flags, and a nonzero user limit or admin rights makes a user
 * restricted.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.User;

public class UserPermissions {

    public static boolean isRestricted(User user) {
        return hasUserLimit(user) || isAdmin(user);
    }

    /**
     * Points count as exhausted only for prepaid users whose balance is below 1. Unlike the admin
     * and limit checks, these four point checks need a non-null user.
     */
    public static boolean isDeviceMaidenPointsExhausted(User user) {
        return user.isPrepaid() && user.getDeviceMaidenPoints() < 1;
    }

    public static boolean isDeviceRevivalPointsExhausted(User user) {
        return user.isPrepaid() && user.getDeviceRevivalPoints() < 1;
    }

    public static boolean isDeviceReadonlyForUser(User user) {
        return !isAdmin(user) && isDeviceReadonly(user);
    }

    public static boolean isReadonlyForUser(User user) {
        return !isAdmin(user) && isReadonly(user);
    }

    public static boolean isUserMaidenPointsExhausted(User user) {
        return user.isPrepaid() && user.getUserMaidenPoints() < 1;
    }

    public static boolean isUserRevivalPointsExhausted(User user) {
        return user.isPrepaid() && user.getUserRevivalPoints() < 1;
    }

    /**
     * A null user counts as neither admin, limited nor read-only.
     */
    public static boolean isAdmin(User user) {
        return user != null && user.isAdministrator();
    }

    public static boolean hasUserLimit(User user) {
        return user != null && user.getUserLimit() != 0;
    }

    private static boolean isDeviceReadonly(User user) {
        return user != null && user.isDeviceReadonly();
    }

    private static boolean isReadonly(User user) {
        return user != null && user.isReadonly();
    }
}
