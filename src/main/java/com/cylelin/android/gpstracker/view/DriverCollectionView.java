package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Driver;

import java.util.List;

/**
 * Driver lists, the view of DriverPresenter.
 */
public interface DriverCollectionView extends BaseView {

    /**
     * The plain list.
     */
    void onDriversLoaded(List<Driver> drivers);

    /**
     * Every driver that may be attached to an owner.
     */
    void attachDrivers(List<Driver> drivers);

    /**
     * The drivers already linked to the owner.
     */
    void onDriversAvailable(List<Driver> drivers);
}
