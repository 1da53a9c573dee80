package com.cylelin.android.gpstracker.ui.view;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.view.BaseView;

/**
 * Driver create and update, the view of DriverEditPresenter.
 */
public interface DriverEditView extends BaseView {

    /**
     * The driver was created.
     */
    void onDriverAdded(Driver driver);

    /**
     * The driver was updated; it replaces the one with the same id.
     */
    void onDriverUpdated(Driver driver);
}
