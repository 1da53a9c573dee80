/*
 * Adds nothing to DriverCollectionView; it only names it in this package.
 */
package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.view.DriverCollectionView;

public interface DriversView extends DriverCollectionView {
}
