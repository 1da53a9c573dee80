/*
 * Write-only body holding the current password and the new one; it has setters but no getters.
 */
package com.cylelin.android.gpstracker.mvp.model;

public class ResetOwnPasswordData {

    private String password;
    private String newPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
