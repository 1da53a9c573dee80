/*
 * Assigns the eleven view fields of a DialogPointsHolder from a root view and nulls them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType with the view's resource id and
 * expected class; the quoted field name is used in the exception raised when the view is absent or
 * of another type. The constructor thus fails at once if the layout lacks any of the ids, and
 * unbind may run only once, throwing on a second call.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class DialogPointsHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the fields have already been released.
     */
    private DialogPointsHolder target;

    /**
     * All eleven views are resolved here, before any getter on the holder can hand them out.
     */
    public DialogPointsHolder_ViewBinding(DialogPointsHolder target, View source) {
        this.target = target;

        target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
        target.txtUserMaidenPoints = Utils.findRequiredViewAsType(source, R.id.txtUserMaidenPoints, "field 'txtUserMaidenPoints'", EditText.class);
        target.txtUserRenewalPoints = Utils.findRequiredViewAsType(source, R.id.txtUserRenewalPoints, "field 'txtUserRenewalPoints'", EditText.class);
        target.txtDeviceMaidenPoints = Utils.findRequiredViewAsType(source, R.id.txtDeviceMaidenPoints, "field 'txtDeviceMaidenPoints'", EditText.class);
        target.txtDeviceRenewalPoints = Utils.findRequiredViewAsType(source, R.id.txtDeviceRenewalPoints, "field 'txtDeviceRenewalPoints'", EditText.class);
        target.txtUserMaidenRate = Utils.findRequiredViewAsType(source, R.id.txtUserMaidenRate, "field 'txtUserMaidenRate'", EditText.class);
        target.txtUserRenewalRate = Utils.findRequiredViewAsType(source, R.id.txtUserRenewalRate, "field 'txtUserRenewalRate'", EditText.class);
        target.txtDeviceMaidenRate = Utils.findRequiredViewAsType(source, R.id.txtDeviceMaidenRate, "field 'txtDeviceMaidenRate'", EditText.class);
        target.txtDeviceRenewalRate = Utils.findRequiredViewAsType(source, R.id.txtDeviceRenewalRate, "field 'txtDeviceRenewalRate'", EditText.class);
        target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'txtRemarks'", EditText.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }

    @Override
    public void unbind() {
        DialogPointsHolder target = this.target;
        // Guards against a second unbind, which would otherwise dereference a target already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogHeader = null;
        target.txtUserMaidenPoints = null;
        target.txtUserRenewalPoints = null;
        target.txtDeviceMaidenPoints = null;
        target.txtDeviceRenewalPoints = null;
        target.txtUserMaidenRate = null;
        target.txtUserRenewalRate = null;
        target.txtDeviceMaidenRate = null;
        target.txtDeviceRenewalRate = null;
        target.txtRemarks = null;
        target.btnUpdate = null;
    }
}
