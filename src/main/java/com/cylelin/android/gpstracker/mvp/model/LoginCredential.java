/*
 * Login form data holding a username and password.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * Plain mutable holder; nothing checks either value for empty or null.
 */
public class LoginCredential {

    private String username;
    private String password;

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
