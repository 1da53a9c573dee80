/*
 * Adds nothing to GeofenceCollectionView; it only names it in this package.
 */
package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.view.GeofenceCollectionView;

public interface GeofencesView extends GeofenceCollectionView {
}
