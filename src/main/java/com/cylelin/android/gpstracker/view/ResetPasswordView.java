/*
 * Receives the user after a password change and shows a titled success dialog.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.User;

/**
 * The view of ResetPasswordPresenter.
 */
public interface ResetPasswordView extends BaseView {

    void onPasswordChanged(User user);

    void showSuccessDialog(String title, String message);
}
