/*
 * Checks role rules on User objects built by Gson: which users count as restricted or read-only,
 * and when a prepaid user's point counters count as used up.
 */
package com.cylelin.android.gpstracker.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.google.gson.Gson;

import org.junit.Test;

public class UserPermissionsTest {

    private static User user(String json) {
        return new Gson().fromJson(json, User.class);
    }

    @Test
    public void rolesDecideRestrictionAndReadOnly() {
        // Administrators and users with userLimit -1 are restricted; a user with no fields and a
        // null user are not.
        assertTrue(UserPermissions.isRestricted(user("{\"administrator\":true}")));
        assertTrue(UserPermissions.isRestricted(user("{\"userLimit\":-1}")));
        assertFalse(UserPermissions.isRestricted(user("{}")));
        assertFalse(UserPermissions.isRestricted(null));
        // administrator wins over readonly.
        assertFalse(UserPermissions.isReadonlyForUser(user("{\"administrator\":true,\"readonly\":true}")));
        assertTrue(UserPermissions.isReadonlyForUser(user("{\"readonly\":true}")));
        assertTrue(UserPermissions.isDeviceReadonlyForUser(user("{\"deviceReadonly\":true}")));
        assertFalse(UserPermissions.isDeviceReadonlyForUser(null));
    }

    @Test
    public void onlyPrepaidUsersRunOutOfPoints() {
        User prepaid = user("{\"prepaid\":true,\"deviceMaidenPoints\":0,\"deviceRevivalPoints\":1,"
                + "\"userMaidenPoints\":-2,\"userRevivalPoints\":5}");
        // For a prepaid user, zero and negative counts are exhausted and positive ones are not;
        // the same zero without prepaid is not exhausted.
        assertTrue(UserPermissions.isDeviceMaidenPointsExhausted(prepaid));
        assertFalse(UserPermissions.isDeviceRevivalPointsExhausted(prepaid));
        assertTrue(UserPermissions.isUserMaidenPointsExhausted(prepaid));
        assertFalse(UserPermissions.isUserRevivalPointsExhausted(prepaid));
        assertFalse(UserPermissions.isDeviceMaidenPointsExhausted(user("{\"deviceMaidenPoints\":0}")));
    }
}
