package com.cylelin.android.gpstracker;

import android.app.Application;
import android.content.ContextWrapper;

import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.ApplicationComponentImpl;
import com.cylelin.android.gpstracker.di.module.ApplicationModule;
import com.cylelin.android.gpstracker.di.module.NetworkModule;
import com.pixplicity.easyprefs.library.Prefs;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import common.util.base.app.AppContext;

/**
 * Builds the root graph once and sets up what the code reads at run time: the preferences behind
 * SettingsStore, the context behind BitmapUtils and the default downloader.
 */
public class GPSTrackerApplication extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        AppContext.init(this);
        Fetch.Impl.setDefaultInstanceConfiguration(new FetchConfiguration.Builder(this).build());
        applicationComponent = ApplicationComponentImpl.builder()
                .setApplicationModule(new ApplicationModule(this))
                .setNetworkModule(new NetworkModule())
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
