/*
 * Adds one success callback to BaseView, called with the user that LoginPresenter received.
 */
package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.view.BaseView;

/**
 * The view of LoginPresenter.
 */
public interface LoginView extends BaseView {

    void onLoginSucceeded(User user);
}
