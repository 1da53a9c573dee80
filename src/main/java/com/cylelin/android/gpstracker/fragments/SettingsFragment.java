/*
 * Loads the settings screen, shows a fixed app version as a summary and makes the reset_password
 * entry open ResetPasswordActivity.
 */
package com.cylelin.android.gpstracker.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.ResetPasswordActivity;

public class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_preferences);
        // Both keys must exist in settings_preferences, as the lookups are used without a null
        // check.
        Preference preference = findPreference("app_version");
        preference.setSummary("App Version: 1.0.647.28177b3");
        preference=findPreference("reset_password");
        Intent intent=new Intent(getActivity(), ResetPasswordActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        // With an intent set and no click listener, tapping the entry starts this activity.
        preference.setIntent(intent);
    }

}
