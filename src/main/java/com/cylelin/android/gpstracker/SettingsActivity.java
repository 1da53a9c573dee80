/*
 * Shows the settings screen under a toolbar titled Settings, and closes itself when the toolbar's
 * Home button is pressed.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;

import com.millitrack.rgms.gpstracker.R;

/**
 * Hosts the app settings and the map settings; both fragments are declared in the layout.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar(findViewById(R.id.toolbar), "Settings", null, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Home/Up item. Finishing returns to the previous screen, and
        // returning true marks the event as handled, so the superclass never sees it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
