/*
 * Shows a device's attributes and edits them one at a time. loadAttributes localizes the names in
 * the attributes field off the main thread, adds time zone choices, and then shows the list in the
 * attribute fragment. showAttributeSelector opens a dialog whose spinner picks an attribute;
 * bindAttributeView swaps in the editor for its value type, and Update writes the value back into
 * the device and refreshes the fragment. selectedAttribute and attributesHolder carry the dialog's
 * state between spinner callbacks, and subscription is disposed in onStop.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.holders.DialogCommonAttributesHolder;
import com.cylelin.android.gpstracker.mvp.model.AttributeParser;
import com.cylelin.android.gpstracker.mvp.model.ExtendedModel;
import com.cylelin.android.gpstracker.mvp.model.KeyName;
import com.cylelin.android.gpstracker.mvp.model.TimeZoneAttribute;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.ViewRegistry;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class BaseAttributeActivity extends FragmentBindingHelper {

    /**
     * Must be non-null by the time loadAttributes reaches Observable.just, which throws on null;
     * setupViews runs just before that point.
     */
    List<AttributeParser> attributes;
    Disposable subscription;
    AttributeParser selectedAttribute = null;
    DialogCommonAttributesHolder attributesHolder;

    /**
     * Picks the holder's binding by value type, then hides the views in registry.getViews() and
     * shows those in getPendingViews(). Types not listed get an empty registry, so no visibility
     * changes.
     */
    private void bindAttributeView(AttributeParser selectedAttribute, DialogCommonAttributesHolder attributesHolder) {
        ViewRegistry registry;
        switch (selectedAttribute.getValueType()) {
            case TEXT:
            case COLOR:
            case DECIMAL:
            case NUMBER:
                registry = attributesHolder.bindAttribute(selectedAttribute);
                break;
            case BOOLEAN:
                registry = attributesHolder.bindToggleAttribute(selectedAttribute);
                break;
            case DROP_DOWN:
                registry = attributesHolder.buildDropDownGroups();
                if (selectedAttribute.getKey().equals("timezone")
                        || selectedAttribute.getKey().equals("decoder.timezone")) {
                    // Starts from the device's own zone as found by getTimeZones; a stored value
                    // equal to an option's ID overrides it, e.g. a value matching the fifth option
                    // gives index 4.
                    int settingsIndex = getSelectedIndex();
                    attributesHolder.getSpinnerValues().setItems(selectedAttribute.getOptions());
                    if (selectedAttribute.getValue() != null) {
                        int size = selectedAttribute.getOptions().size();
                        for (int i = 0; i < size; i++) {
                            if (((TimeZoneAttribute) selectedAttribute.getOptions().get(i)).getValue()
                                    .equals(selectedAttribute.getValue())) {
                                settingsIndex = i;
                                break;
                            }
                        }
                    }
                    attributesHolder.getSpinnerValues().setSelectedIndex(settingsIndex);
                    // Writes the shown option back, so the attribute holds a value even if the
                    // user never touches the spinner.
                    selectedAttribute.setValue(
                            ((TimeZoneAttribute) selectedAttribute.getOptions().get(settingsIndex)).getValue());
                    attributesHolder.getSpinnerValues().setOnItemSelectedListener((view, index, id, item) ->
                            selectedAttribute.setValue(((TimeZoneAttribute) item).getValue()));
                } else {
                    // Options come from a raw JSON resource named by the lowercased key, e.g. key
                    // "speedUnit" reads raw "speedunit". Each name is localized, falling back to
                    // the name itself. The resource must hold at least one entry, since index 0 is
                    // read below when nothing matches.
                    List<KeyName> keyNames = fromJsonList(new Gson(),
                            KeyName.class, readRawResourceByName(selectedAttribute.getKey().toLowerCase()));
                    for (KeyName name : keyNames) {
                        name.setShowName(getLocalizedString(name.getName()));
                    }
                    selectedAttribute.setOptions(keyNames);
                    attributesHolder.getSpinnerValues().setItems(selectedAttribute.getOptions());
                    int settingsIndex = 0;
                    if (selectedAttribute.getValue() != null) {
                        int size = keyNames.size();
                        for (int i = 0; i < size; i++) {
                            // Strings match by equality, while Double and Long match numerically,
                            // so a stored Long 3 equals an option key whose number is 3.0. With no
                            // match, the first option is selected and overwrites the stored value.
                            if ((selectedAttribute.getValue() instanceof String &&
                                    selectedAttribute.getValue().equals(keyNames.get(i).getKey()))
                                    || ((selectedAttribute.getValue() instanceof Double
                                    || selectedAttribute.getValue() instanceof Long) &&
                                    toDouble(selectedAttribute.getValue()) == toDouble(keyNames.get(i).getKey()))) {
                                settingsIndex = i;
                                break;
                            }
                        }
                    }
                    attributesHolder.getSpinnerValues().setSelectedIndex(settingsIndex);
                    selectedAttribute.setValue(keyNames.get(settingsIndex).getKey());
                    attributesHolder.getSpinnerValues().setOnItemSelectedListener((view, index, id, item) ->
                            selectedAttribute.setValue(((KeyName) item).getKey()));
                }
                break;
            default:
                registry = new ViewRegistry();
        }
        makeViewsGone(registry.getViews());
        makeViewsVisible(registry.getPendingViews());
    }

    /**
     * Keeps the list in attributes and binds it into the fragment, with an AttributeItemListener
     * carrying the user and device.
     */
    private void showAttributes(List<AttributeParser> data, User user, ExtendedModel device) {
        attributes = data;
        showAttributeFragment("Attributes");
        bindAttributes(attributeFragment, device, attributes,
                new AttributeItemListener(this, user, device));
    }

    /**
     * Only called after the value has been checked to be a Double or Long; a non-Number throws
     * ClassCastException.
     */
    private double toDouble(Object value) {
        return ((Number) value).doubleValue();
    }

    /**
     * Resets every option to the device's current value for its key, so edits left from an earlier
     * dialog are dropped.
     */
    private void applyAttributeValues(ExtendedModel device, List<AttributeParser> baseAttributes) {
        for (AttributeParser attribute : baseAttributes) {
            attribute.setValue(device.getAttributes().get(attribute.getKey()));
        }
    }

    /**
     * Runs first in loadAttributes, before the progress dialog opens.
     */
    public abstract void setupViews();

    /**
     * Hook for subclasses; nothing to reset here.
     */
    public void onReset() {
    }

    /**
     * Localizing runs on the computation scheduler, and the result comes back on the main thread,
     * where the progress dialog shown at the start is dismissed. Only the key "timezone" gets the
     * list from getTimeZones here.
     */
    public void loadAttributes(User user, ExtendedModel device) {
        setupViews();
        progressDialog.show();
        subscription = Observable.just(attributes).subscribeOn(Schedulers.computation())
                .flatMap(sensors -> {
                    for (AttributeParser sensor : sensors) {
                        sensor.setShowName(getLocalizedString(sensor.getName()));
                        if (sensor.getKey().equals("timezone")) {
                            sensor.setOptions(getTimeZones());
                        }
                    }
                    return Observable.just(sensors);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    dismissProgressDialog();
                    showAttributes(data, user, device);
                });
    }

    /**
     * Opens on the option whose key matches sensor, or on index 0 when sensor is null or not
     * found; options must not be empty.
     */
    public void showAttributeSelector(final User user, final ExtendedModel device, final List<AttributeParser> options,
                                      final AttributeParser sensor) {
        applyAttributeValues(device, options);
        int selectedIndex = 0;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_common_attributes_selection, null);
        attributesHolder = new DialogCommonAttributesHolder(this, user, dialogView);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        setTextOrEmpty(attributesHolder.getDialogHeader(), "Attributes");
        attributesHolder.getSpinner().setItems(options);
        if (sensor != null) {
            int size = options.size();
            for (int i = 0; i < size; i++) {
                if (options.get(i).getKey().equals(sensor.getKey())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        selectedAttribute = options.get(selectedIndex);
        attributesHolder.getSpinner().setSelectedIndex(selectedIndex);

        // set up view for selected attribute
        bindAttributeView(selectedAttribute, attributesHolder);

        // Rebinds the editor each time a different attribute is picked, so the visible input
        // always matches selectedAttribute.
        attributesHolder.getSpinner().setOnItemSelectedListener((view, position, id, item) -> {
            selectedAttribute = (AttributeParser) item;
            bindAttributeView(selectedAttribute, attributesHolder);
        });
        attributesHolder.getUpdateButton().setOnClickListener(view -> {
            // A null value keeps the dialog open with a toast. Otherwise the value goes to the
            // device.set overload for its type (String, Long, Double or Boolean); other types are
            // not written. The fragment is then refreshed and the dialog closed.
            if (selectedAttribute.getValue() == null)
                showInfoMessage("Value not selected!");
            else {
                if (selectedAttribute.getValue() instanceof String) {
                    device.set(selectedAttribute.getKey(), (String) selectedAttribute.getValue());
                } else if (selectedAttribute.getValue() instanceof Long) {
                    device.set(selectedAttribute.getKey(), (Long) selectedAttribute.getValue());
                } else if (selectedAttribute.getValue() instanceof Double) {
                    device.set(selectedAttribute.getKey(), (Double) selectedAttribute.getValue());
                } else if (selectedAttribute.getValue() instanceof Boolean) {
                    device.set(selectedAttribute.getKey(), (Boolean) selectedAttribute.getValue());
                }
                if (attributeFragment != null)
                    attributeFragment.setAttributes(filterAttributes(device, options));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onStop() {
        // Disposing stops a pending load from calling showAttributes after the activity has
        // stopped.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
        super.onStop();
    }
}
