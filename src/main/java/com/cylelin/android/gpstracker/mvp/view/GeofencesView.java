package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.view.UserView;

public interface GeofencesView extends UserView {
}
