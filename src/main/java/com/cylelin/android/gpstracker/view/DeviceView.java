/*
 * Callbacks for one device's map: the first position, later updates flagged when the address
 * changed, and alerts given as a title and a message.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Position;

/**
 * One device's live position on the map, the view of DevicePositionPresenter.
 */
public interface DeviceView extends BaseView {

    void showPosition(Position position);

    void onPositionUpdated(String title, Position position, boolean addressUpdated);

    void showAlert(String title, String message);
}
