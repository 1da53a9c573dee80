package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.view.PositionView;

public interface DriversView extends PositionView {
}
