/*
 * Holds only the token string; UserPresenter.generateToken passes it on to the view.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * The answer to generating a public API key.
 */
public class PublicAPIToken {

    private String token;

    public String getToken() {
        return token;
    }
}
