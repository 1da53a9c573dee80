/*
 * Binding for ButterKnifeViewOperationsActivity that reads the six shared strings from the
 * context's resources into the target's fields. Subclass bindings call its Context constructor
 * first and then find their own views.
 */
package com.cylelin.android.gpstracker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.millitrack.rgms.gpstracker.R;

public class ButterKnifeViewOperationsActivity_ViewBinding implements Unbinder {
  public ButterKnifeViewOperationsActivity_ViewBinding(ButterKnifeViewOperationsActivity target,
                                                       Context context) {
    Resources res = context.getResources();
    target.sharedCreateSuccess = res.getString(R.string.sharedCreateSuccess);
    target.sharedDeleteSuccess = res.getString(R.string.sharedDeleteSuccess);
    target.sharedUpdateSuccess = res.getString(R.string.sharedUpdateSuccess);
    target.sharedError = res.getString(R.string.sharedError);
    target.sharedSure = res.getString(R.string.sharedSure);
    target.sharedRemoveConfirm = res.getString(R.string.sharedRemoveConfirm);
  }

  /**
   * Uses only the view's context, so the result is the same as calling the Context constructor.
   */
  @Deprecated
  public ButterKnifeViewOperationsActivity_ViewBinding(ButterKnifeViewOperationsActivity target,
                                                       View source) {
    this(target, source.getContext());
  }

  /**
   * The body is empty, so the strings set here and any views set by subclass bindings keep their
   * values after unbind.
   */
  @Override
  public void unbind() {
  }
}
