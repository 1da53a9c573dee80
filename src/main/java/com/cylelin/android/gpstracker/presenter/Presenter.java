package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.view.BaseView;

/**
 * Marker type with no methods; T ties a presenter to its BaseView subtype.
 */
public interface Presenter<T extends BaseView> {
}
