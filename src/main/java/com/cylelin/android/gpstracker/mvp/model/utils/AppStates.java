/*
 * Two stored values: whether login has been displayed, and an fcmId that has a setter but no
 * getter.
 */
package com.cylelin.android.gpstracker.mvp.model.utils;

/**
 * App state kept across runs as JSON by SettingsStore.
 */
public class AppStates {

    private boolean loginDisplayed;
    private String fcmId;

    public boolean isLoginDisplayed() {
        return loginDisplayed;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public void setLoginDisplayed(boolean loginDisplayed) {
        this.loginDisplayed = loginDisplayed;
    }
}
