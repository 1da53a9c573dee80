/*
 * One callback that gives the user and the token that was sent for them.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.User;

/**
 * The view of FcmTokenPresenter, which sends the FCM token.
 */
public interface FcmTokenView extends BaseView {

    void onFcmIdUpdated(User user, String fcmId);
}
