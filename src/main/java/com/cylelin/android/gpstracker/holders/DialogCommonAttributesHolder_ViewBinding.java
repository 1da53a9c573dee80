/*
 * Connects DialogCommonAttributesHolder's view fields to the views in a layout and routes edits of
 * txtValue into the holder's inputText through a text watcher. The constructor performs every
 * lookup, failing on any missing id. unbind clears every field, detaches the watcher, and throws
 * IllegalStateException if called a second time.
 */
package com.cylelin.android.gpstracker.holders;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;
import com.nightonke.jellytogglebutton.JellyToggleButton;

public class DialogCommonAttributesHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private DialogCommonAttributesHolder target;

    /**
     * Kept only so unbind can detach the watcher from the same view it was added to.
     */
    private View source;
    private TextWatcher textWatcher;

    public DialogCommonAttributesHolder_ViewBinding(DialogCommonAttributesHolder target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, and it appears in the
        // failure raised when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.txtValue, "field 'txtValue' and method 'inputText'");
        target.txtValue = Utils.castView(view, R.id.txtValue, "field 'txtValue'", EditText.class);
        this.source = view;
        // The watcher is given both this binding and the holder, then attached to txtValue.
        textWatcher = new InputTextWatcher(this,target);
        ((TextView) view).addTextChangedListener(textWatcher);
        target.txtValueHeader = Utils.findRequiredViewAsType(source, R.id.txtValueHeader, "field 'txtValueHeader'", TextView.class);
        target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
        target.spinnerHeader = Utils.findRequiredViewAsType(source, R.id.spinnerHeader, "field 'spinnerHeader'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
        target.spinnerValues = Utils.findRequiredViewAsType(source, R.id.spinnerValues, "field 'spinnerValues'", MaterialSpinner.class);
        target.buttonToggle = Utils.findRequiredViewAsType(source, R.id.buttonToggle, "field 'buttonToggle'", JellyToggleButton.class);
        target.spinnerBackground = Utils.findRequiredViewAsType(source, R.id.spinnerBackground, "field 'spinnerBackground'", LinearLayout.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field first, so any later unbind call hits
        // the check and throws.
        DialogCommonAttributesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtValue = null;
        target.txtValueHeader = null;
        target.dialogHeader = null;
        target.spinnerHeader = null;
        target.spinner = null;
        target.spinnerValues = null;
        target.buttonToggle = null;
        target.spinnerBackground = null;
        target.btnUpdate = null;

        ((TextView) source).removeTextChangedListener(textWatcher);
        textWatcher = null;
        source = null;
    }
}
