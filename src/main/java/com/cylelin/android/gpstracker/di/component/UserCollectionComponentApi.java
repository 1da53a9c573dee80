/*
 * Declares one inject method, taking a UserCollectionActivity, for a component to implement.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.UserCollectionActivity;

public interface UserCollectionComponentApi {
    void inject(UserCollectionActivity userCollectionActivity);
}
