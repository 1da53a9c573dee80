/*
 * Defines what a screen needs to show a device location and its resolved address, with loading
 * state on top of BaseView.
 */
package com.cylelin.android.gpstracker.view;

import android.location.Address;
import android.location.Location;

public interface LocationView extends BaseView {

    void showLocation(Location location);
    void showAddress(Address address);
    void showLoading();
    void hideLoading();
}
