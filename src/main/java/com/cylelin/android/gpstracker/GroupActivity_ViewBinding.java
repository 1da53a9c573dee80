/*
 * Fills GroupActivity's toolbar, group name field, group spinner and update button by finding each
 * view by id and type in the given root. The target and its context go to the parent binding
 * first.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;

public class GroupActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
    private GroupActivity target;

    public GroupActivity_ViewBinding(GroupActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // These fields must be set by the time ButterKnife.bind returns, because onCreate then
        // attaches the validator, fills the form and sets the button listener from them.
        target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txtGroupName, "field 'txtGroupName'", EditText.class);
        target.spinnerGroup = Utils.findRequiredViewAsType(source, R.id.spinnerGroup, "field 'spinnerGroup'", MaterialSpinner.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }
}
