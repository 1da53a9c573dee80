/*
 * Declares one inject method, taking a ServerActivity, for a component to implement.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.ServerActivity;

public interface ServerComponentApi {

    void inject(ServerActivity serverActivity);
}
