/*
 * Checks on each start that Google Play Services is available and, if so, asks for fine location
 * permission through RxPermissions, then reports the answer to subclass hooks. Subclasses supply
 * onPermissionGranted, onLocationPermissionDenied and showMessage, and isMyLocationEnabled returns
 * the last answer. If Play Services is missing, an error dialog is shown instead of the request,
 * and cancelling that dialog ends the activity.
 */
package com.cylelin.android.gpstracker;

import android.Manifest;
import android.util.Log;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;

public abstract class BaseLocationActivity extends BaseActivity {
    /**
     * Starts false and holds the latest permission answer; each denial sets it back to false.
     */
    private boolean locationGranted = false;

    public abstract void onPermissionGranted();

    public abstract void showMessage(String message);

    public boolean isMyLocationEnabled() {
        return locationGranted;
    }

    private void requestLocationPermission() {
        new RxPermissions(this)
                .request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .subscribe(
                        granted -> {
                            // On denial, a message is shown and the screen goes on without
                            // location.
                            if (granted == false) {
                                locationGranted = false;
                                BaseLocationActivity.this.showMessage("You can access more features after enabling your location.");
                                BaseLocationActivity.this.onLocationPermissionDenied();

                            } else {
                                // The subclass hook runs before the flag is set, so
                                // isMyLocationEnabled still returns the earlier value inside
                                // onPermissionGranted.
                                onPermissionGranted();
                                locationGranted = true;
                            }

                        },
                        error -> Log.e("Error: ", "" + error.getMessage()));

    }

    public abstract void onLocationPermissionDenied();

    /**
     * Asked on start, not on resume: the permission dialog only pauses the screen, so closing it
     * does not ask again.
     */
    @Override
    protected void onStart() {
        super.onStart();

        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            Log.e("Activity", "Play Services are not available: " + resultCode);
            // Request code 1 and no fragment; the lambda is the cancel listener, so only
            // cancelling the dialog shows the message and finishes the activity.
            GooglePlayServicesUtil.showErrorDialogFragment(resultCode, this, null, 1,
                    dialog -> {
                        BaseLocationActivity.this.showShortMessage("Please update your google play services.");
                        BaseLocationActivity.this.finish();
                    });
        } else {
            requestLocationPermission();
        }

    }
}
