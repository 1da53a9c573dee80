/*
 * The four calls that every screen interface here extends, so presenters and subscribers can
 * report loading, errors and a lost session the same way.
 */
package com.cylelin.android.gpstracker.view;

/**
 * What every presenter and network subscriber may tell its screen. BaseActivity answers all four,
 * so screens override only what they show differently.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String title, String message);

    /**
     * The server answered 401: the session is gone.
     */
    void onUnauthorized();
}
