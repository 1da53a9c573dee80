/*
 * Action-bar callback whose positive button asks the activity's fetch to retry using its
 * reportRequest's id; the other two buttons do nothing.
 */
package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.utils.DownloadCallback;

class UserActionCallback implements DownloadCallback {

    final UserActivity activity;

    UserActionCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.fetch.retry(activity.reportRequest.getId());
    }

    @Override
    public void onNeutralClick() {

    }

    @Override
    public void onNegativeClick() {

    }
}
