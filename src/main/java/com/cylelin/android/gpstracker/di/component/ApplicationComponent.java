package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GPSTrackerApplication;
import com.cylelin.android.gpstracker.interceptor.AuthInterceptor;
import com.cylelin.android.gpstracker.network.ApiService;
import com.google.gson.Gson;

/**
 * Root component. The methods below are what child components such as UserShowComponentImpl read
 * from it.
 */
public interface ApplicationComponent {

    // Downstream components need these exposed with the return type
    // method name does not really matter
    ApiService networkService();

    AuthInterceptor authInterceptor();

    Gson gson();

    GPSTrackerApplication application(); // can expose the Application object
}
