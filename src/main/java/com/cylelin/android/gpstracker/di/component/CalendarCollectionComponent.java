/*
 * Lets a CalendarCollectionActivity receive its dependencies through a single inject call.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.CalendarCollectionActivity;

public interface CalendarCollectionComponent {

  void inject(CalendarCollectionActivity activity);
}
