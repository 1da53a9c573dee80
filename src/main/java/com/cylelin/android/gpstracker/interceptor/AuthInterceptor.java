/*
 * Rewrites each outgoing OkHttp request by putting the current time in milliseconds on its URL as
 * a dc parameter. The token stored by setToken decides whether the auth header is added, so it
 * must be set before the requests that need it.
 */
package com.cylelin.android.gpstracker.interceptor;

import com.cylelin.android.gpstracker.mvp.model.User;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that adds a "dc" timestamp query parameter to every request
 * and, when a token is known, the "x-auth-token" header.
 */
public class AuthInterceptor implements Interceptor {

    /**
     * Stays null until setToken gets a user that has a token.
     */
    private String token;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        long unixTime = System.currentTimeMillis();
        HttpUrl.Builder builder = req.url().newBuilder();
        // addQueryParameter appends, so a dc parameter already on the URL is kept next to the new
        // one.
        builder.addQueryParameter("dc", unixTime + "");
        HttpUrl url = builder.build();

        System.out.println("attaching data:" + unixTime);

        Request.Builder requestBuilder;

        //apply authorization header
        if (token != null) {
            System.out.println("Token found");
            requestBuilder = req.newBuilder();
            requestBuilder.url(url);
            // header replaces any x-auth-token the caller already set.
            requestBuilder.header("x-auth-token", token);

        } else {
            requestBuilder = req.newBuilder();
            requestBuilder.url(url);
        }

        return chain.proceed(requestBuilder.build());
    }

    public void setToken(User user) {
        // A null user or a user with no token clears the field, so later requests go out without
        // the header.
        this.token = user != null && user.getToken() != null ? user.getToken() : null;
    }
}
