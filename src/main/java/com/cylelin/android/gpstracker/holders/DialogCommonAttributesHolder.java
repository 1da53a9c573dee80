/*
 * Drives an attribute-editing dialog whose layout holds a text field, a toggle and a spinner area,
 * and connects an AttributeParser to whichever control fits its type. Each bind method returns a
 * ViewRegistry that puts the control in use into getPendingViews and the others into getViews; the
 * caller decides what to do with each list. Edits reach the attribute directly, through inputText
 * for the text field and through the toggle's state listener. Speed and distance are converted
 * between stored units and the user's units in both directions. A bind method must run before any
 * text change arrives, because inputText reads the attribute field.
 */
package com.cylelin.android.gpstracker.holders;

import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.nightonke.jellytogglebutton.State;
import com.cylelin.android.gpstracker.BaseAttributeActivity;
import com.cylelin.android.gpstracker.mvp.model.AttributeParser;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.UnitFormatter;
import com.cylelin.android.gpstracker.utils.ViewRegistry;

public class DialogCommonAttributesHolder {
    /**
     * These view fields are package-private so the binding class in the same package can assign
     * them and clear them on unbind.
     */
    TextView txtValueHeader;
    EditText txtValue;
    TextView dialogHeader;
    TextView spinnerHeader;
    MaterialSpinner spinner;
    MaterialSpinner spinnerValues;
    JellyToggleButton buttonToggle;
    LinearLayout spinnerBackground;
    Button btnUpdate;

    private AttributeParser attribute;
    private User user;
    private BaseAttributeActivity activity;

    public DialogCommonAttributesHolder(BaseAttributeActivity activity, User user, View view) {
        // The binding fills the view fields and attaches the text watcher before user and activity
        // are stored.
        ButterKnife.bind(this, view);
        this.user = user;
        this.activity = activity;

    }

    /**
     * Converts Long, Integer and Double values, so Integer 5 becomes 5.0. Any other type, or null,
     * falls through every check and yields 0.
     */
    private double toDouble(Object value) {
        double result = 0;
        if (value instanceof Long) {
            result = ((Long) value).doubleValue();
        }
        if (value instanceof Integer) {
            result = ((Integer) value).doubleValue();
        }
        if (value instanceof Double) {
            result = (double) value;
        }
        return result;
    }

    /**
     * Sets the keyboard type from the flags, puts the text field into the value to be shown, and
     * returns the toggle and spinner area as the views not in use. Text input wins over number.
     * Number alone allows unsigned integers. Decimal alone allows signed decimals. With all three
     * flags false the field stays TYPE_NULL.
     */
    private ViewRegistry configureInput(boolean decimal, boolean text, boolean number,String value) {
        ViewRegistry registry = new ViewRegistry();
        registry.getViews().add(buttonToggle);
        registry.getViews().add(spinnerBackground);
        txtValue.setInputType(InputType.TYPE_NULL);
        if (text) {
            txtValue.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (!number) {
            if (decimal) {
                // setRawInputType changes the keyboard type without replacing the field's
                // transformation method.
                txtValue.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
        } else {
            txtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        activity.setTextOrEmpty(txtValue,value);
        registry.getPendingViews().add(txtValue);
        return registry;
    }

    public Button getUpdateButton() {
        return btnUpdate;
    }

    /**
     * Shows the attribute's value in the text field. It converts speed and distance from stored
     * units for display, labels the header with the user's unit, and picks the input type from the
     * value type. val starts as the raw value's string form, or "" when the value is null.
     */
    public ViewRegistry bindAttribute(AttributeParser attribute) {
        this.attribute = attribute;
        String val = "";
        if (attribute.getValue() != null) val = attribute.getValue() + "";
        if (attribute.getDataType() != null) {
            // The unit label is looked up on the user by the data type's name. When that lookup
            // returns null, the header falls back to kn, km or liter.
            String unit = user.getString(attribute.getDataType().getName());
            switch (attribute.getDataType()) {
                case SPEED_UNIT:
                    double speed = 0;
                    if (attribute.getValue() != null) speed = toDouble(attribute.getValue());
                    // The speed is stored in knots and shown in the user's unit. When the
                    // formatted text is exactly "0", for example when no value is set, the field
                    // is left blank instead.
                    val = UnitFormatter.formatTwoDecimals(UnitFormatter.convertSpeedFromKnots(user, null, speed));
                    if (val.equals("0")) {
                        val = "";
                    }
                    txtValueHeader.setText("Value ( " + ((unit != null) ? unit : "kn") + " )");
                    break;
                case DISTANCE_UNIT:
                    double distance = 0;
                    if (attribute.getValue() != null) distance = toDouble(attribute.getValue());
                    // The distance is stored in meters and converted for display. Unlike speed, a
                    // zero distance still shows as formatted.
                    val = UnitFormatter.formatTwoDecimals(UnitFormatter.convertDistanceFromMeters(user, null, distance));
                    txtValueHeader.setText("Value ( " + ((unit != null) ? unit : "km") + " )");
                    break;
                case VOLUME_UNIT:
                    // Volume only gets a unit label; the value is shown as stored, without
                    // conversion.
                    txtValueHeader.setText("Value ( " + ((unit != null) ? unit : "liter") + " )");
                    break;
            }
        } else {
            txtValueHeader.setText("Value");
        }
        switch (attribute.getValueType()) {
            case TEXT:
                return configureInput(false, true, false,val);
            case NUMBER:
                return configureInput(false, false, true,val);
            case DECIMAL:
                return configureInput(true, false, false,val);
            case COLOR:
                // Colors are edited as plain text. Any value type not listed also falls through to
                // text input below.
                return configureInput(false, true, false,val);
        }
        return configureInput(false, true, false,val);
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }

    /**
     * Uses the toggle for a boolean attribute. The toggle goes into the pending list and the text
     * field and spinner area into the other list. The toggle's RIGHT state stores true, and any
     * other state stores false.
     */
    public ViewRegistry bindToggleAttribute(AttributeParser attribute) {
        this.attribute = attribute;
        ViewRegistry registry = new ViewRegistry();
        registry.getViews().add(txtValue);
        registry.getViews().add(spinnerBackground);
        registry.getPendingViews().add(buttonToggle);

        buttonToggle.setOnStateChangeListener((progress, state, button) -> {
            attribute.setValue(state.equals(State.RIGHT));
        });

        // The stored value is cast to Boolean, so this path expects a boolean attribute value.
        activity.setCompoundChecked(buttonToggle, (Boolean) attribute.getValue());

        return registry;
    }

    /**
     * Binds no attribute. It only puts the spinner area into the pending list and the toggle and
     * text field into the other list.
     */
    public ViewRegistry buildDropDownGroups() {
        ViewRegistry registry = new ViewRegistry();
        registry.getViews().add(buttonToggle);
        registry.getViews().add(txtValue);
        registry.getPendingViews().add(spinnerBackground);
        return registry;
    }

    public MaterialSpinner getSpinner() {
        return spinner;
    }

    public MaterialSpinner getSpinnerValues() {
        return spinnerValues;
    }

    // Called by the view binding whenever the value text changes
    void inputText(Editable editable) {
        System.out.println(editable.toString());
        // Empty or whitespace-only input clears the value to null rather than storing an empty
        // string.
        if (editable.toString().trim().isEmpty()) {
            attribute.setValue(null);
        } else {
            switch (attribute.getValueType()) {
                case TEXT:
                    attribute.setValue(editable.toString());
                    break;
                case NUMBER:
                    // NUMBER values are stored as Long.
                    attribute.setValue(Long.parseLong(editable.toString()));
                    break;
                case DECIMAL:
                    double value;
                    try {
                        value = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        // A lone sign or decimal point is no number yet, so no value is kept.
                        attribute.setValue(null);
                        break;
                    }
                    // Only speed and distance are converted back to stored units. A volume or any
                    // other data type is stored as typed.
                    if (attribute.getDataType() != null) {
                        switch (attribute.getDataType()) {
                            case SPEED_UNIT:
                                value = UnitFormatter.applySpeedUnit(user, null, value);
                                break;
                            case DISTANCE_UNIT:
                                // Converts the entered value from the user's distance unit back
                                // to meters, the inverse of the display conversion in bindAttribute.
                                value = value / UnitFormatter.convertDistanceFromMeters(user, null, 1);
                                break;
                        }
                    }
                    // DECIMAL values are stored as Double after any unit conversion.
                    attribute.setValue(value);
                    break;
                case COLOR:
                default:
                    // Colors and any other value type keep the raw text as typed.
                    attribute.setValue(editable.toString());
                    break;
            }

        }
    }

}
