/*
 * Lets an AttributeCollectionActivity receive its dependencies through a single inject call.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.AttributeCollectionActivity;

public interface AttributeCollectionComponent {

  void inject(AttributeCollectionActivity activity);
}
