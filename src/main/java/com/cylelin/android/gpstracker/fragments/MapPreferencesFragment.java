/*
 * Shows the map preference screen defined in the google_map_preferences XML resource; the
 * framework saves changes to the default shared preferences.
 */
package com.cylelin.android.gpstracker.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.millitrack.rgms.gpstracker.R;

public class MapPreferencesFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.google_map_preferences);

    }

}
