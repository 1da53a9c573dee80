/*
 * Binds and unbinds the four TextViews of StopInfoWindowViewHolder. The constructor looks each one
 * up in the source view and assigns it to the holder, and unbind clears them again. The binding
 * keeps a reference to the holder until unbind, which may run only once.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

/**
 * Assigns StopInfoWindowViewHolder's header and stop texts from the stop_info_window views by id.
 */
public class StopInfoWindowViewHolder_ViewBinding implements Unbinder {
  private StopInfoWindowViewHolder target;

  public StopInfoWindowViewHolder_ViewBinding(StopInfoWindowViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when a view with the id is missing or is
    // not a TextView, and the quoted field name appears in that message.
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.txtStopAddress = Utils.findRequiredViewAsType(source, R.id.txtStopAddress, "field 'txtStopAddress'", TextView.class);
    target.txtStopTime = Utils.findRequiredViewAsType(source, R.id.txtStopTime, "field 'txtStopTime'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
  }

  @Override
  public void unbind() {
    StopInfoWindowViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails the check above. The holder's fields are
    // then nulled so that it no longer references the views.
    this.target = null;

    target.dialogHeader = null;
    target.txtStopAddress = null;
    target.txtStopTime = null;
    target.txtStartTime = null;
  }
}
