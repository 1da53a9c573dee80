/*
 * Binds search results of one model type into list rows for a search dialog. convert picks a
 * branch by comparing the configured modelClass with User, Device, Driver or DeviceCumPosition,
 * then fills that layout's text views. When a search text is set, it also highlights the parts of
 * each field that match it. It stripes rows by position and shows or hides the update button. Row
 * clicks, long clicks and update-button clicks go to an ItemActionListener, together with the
 * dialog payload and the row position.
 */
package com.cylelin.android.gpstracker.adapters;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.dialogs.BaseSearchDialog;
import com.cylelin.android.gpstracker.dialogs.ItemActionListener;
import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.User;

import ir.mirrajabi.searchdialog.StringsHelper;

import java.util.List;

public class SearchDialogAdapter<T extends BaseModel> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Null means rows are bound as plain text with no highlighting.
     */
    private String searchText;
    private boolean highlightEnabled = true;
    private boolean hideActions = false;
    /**
     * Picks the branch in convert by equals. Only the four exact classes match; any other class
     * leaves the row with just its background and click handlers.
     */
    private Class<T> modelClass;
    private ItemActionListener listener;
    /**
     * Passed unchanged as the first argument of each listener callback.
     */
    private BaseSearchDialog payload;

    public SearchDialogAdapter(List<T> data, int layoutResId, Class<T> modelClass, boolean hideActions) {
        super(layoutResId, data);
        this.modelClass = modelClass;
        this.hideActions = hideActions;
    }

    /**
     * Reads a color resource through the adapter's context. API 23 and later use the overload that
     * takes a theme (null here); older versions use the single-argument form.
     */
    private int resolveColor(int colorValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mContext.getResources().getColor(colorValue, null);
        } else {
            return mContext.getResources().getColor(colorValue);
        }
    }

    /**
     * Styles the parts of text that match the current search text in the search highlight color
     * and returns the styled result.
     */
    private SpannableStringBuilder highlight(String text) {
        return StringsHelper.highlightLCS(text, getSearchText(), resolveColor(R.color.searchDialogResultHighlightColor));
    }

    /**
     * Returns this so calls can be chained with setSearchText.
     */
    public SearchDialogAdapter setPayload(BaseSearchDialog payload) {
        this.payload = payload;
        return this;
    }

    /**
     * Only stores the text. Rows already bound keep their old text until they are bound again.
     */
    public SearchDialogAdapter setSearchText(String searchText) {
        this.searchText = searchText;
        return this;
    }

    public String getSearchText() {
        return searchText;
    }

    @Override
    protected void convert(final BaseViewHolder helper, T item) {

        // Alternates row colors: layout positions 0, 2 and 4 get white_solitude, and 1, 3 and 5
        // get white_ghost.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(resolveColor(R.color.white_solitude));
        } else {
            helper.itemView.setBackgroundColor(resolveColor(R.color.white_ghost));
        }

        if (modelClass.equals(User.class)) {
            final User user = (User) item;
            // With no search text, fields are set as plain strings. Otherwise each whole string
            // goes through highlight, so label prefixes such as "User Limit: " can be highlighted
            // too.
            if ((this.searchText == null) || !highlightEnabled) {
                // Appending an empty string turns a null email or username into the text null
                // instead of passing null to setText.
                helper.setText(R.id.txtName, user.getName())
                        .setText(R.id.txtEmail, user.getEmail() + "")
                        .setText(R.id.txtUserName, user.getUsername() + "")
                        .setText(R.id.txtUserLimit, "User Limit: " + user.getUserLimit())
                        .setText(R.id.txtDeviceLimit, "Device Limit: " + user.getDeviceLimit())
                        .setText(R.id.txtMobileNumber, "Mobile: " + user.getPhone());

            }
            else {
                helper.setText(R.id.txtName, highlight(user.getName()))
                        .setText(R.id.txtEmail, highlight(user.getEmail() + ""))
                        .setText(R.id.txtUserName, highlight(user.getUsername() + ""))
                        .setText(R.id.txtUserLimit, highlight("User Limit: " + user.getUserLimit()))
                        .setText(R.id.txtDeviceLimit, highlight("Device Limit: " + user.getDeviceLimit()))
                        .setText(R.id.txtMobileNumber, highlight("Mobile: " + user.getPhone()));
            }
            if (hideActions) {
                helper.getView(R.id.btnUpdate).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.btnUpdate).setVisibility(View.VISIBLE);
                // The listener and getLayoutPosition are both read when the button is clicked, not
                // at bind time. A listener set later still takes effect, and the position reported
                // is the row's current one.
                helper.getView(R.id.btnUpdate).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemChildClick(payload, item, helper.getLayoutPosition());
                    }
                });
            }
        }
        else if (modelClass.equals(Device.class)) {
            final Device device = (Device) item;
            if ((this.searchText == null) || !highlightEnabled) {
                helper.setText(R.id.txtName, device.getName())
                        .setText(R.id.txtDeviceContact, "VTS: " + device.getPhone())
                        .setText(R.id.txtIMEI, "IMEI: " + device.getUniqueId())
                        .setText(R.id.txtDeviceModel, "Model: " + device.getModel())
                        .setText(R.id.txtVehicleCategory, "Category: " + device.getCategory())
                        .setText(R.id.txtContact, "Contact: " + device.getContact());
            }
            else {
                helper.setText(R.id.txtName, highlight(device.getName()))
                        .setText(R.id.txtDeviceContact, highlight("VTS: " + device.getPhone()))
                        .setText(R.id.txtDeviceModel, highlight("Model: " + device.getModel()))
                        .setText(R.id.txtIMEI, highlight("IMEI: " + device.getUniqueId()))
                        .setText(R.id.txtVehicleCategory, highlight("Category: " + device.getCategory()))
                        .setText(R.id.txtContact, highlight("Contact: " + device.getContact()));
            }
            // Same update-button handling as the User branch.
            if (hideActions) {
                helper.getView(R.id.btnUpdate).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.btnUpdate).setVisibility(View.VISIBLE);
                helper.getView(R.id.btnUpdate).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemChildClick(payload, item, helper.getLayoutPosition());
                    }
                });
            }
        }
        else if (modelClass.equals(Driver.class)) {
            // This branch and the DeviceCumPosition branch never touch btnUpdate, so hideActions
            // has no effect for them.
            final Driver driver = (Driver) item;
            if ((this.searchText == null) || !highlightEnabled) {
                helper.setText(R.id.txtName, driver.getName())
                        .setText(R.id.txtDescription, "Identifier: " + driver.getUniqueId());
            }
            else {
                helper.setText(R.id.txtName, highlight(driver.getName()))
                        .setText(R.id.txtDescription, highlight("Identifier: " + driver.getUniqueId()));
            }
        }
        else if (modelClass.equals(DeviceCumPosition.class)) {
            final DeviceCumPosition deviceCumPosition = (DeviceCumPosition) item;
            if ((this.searchText == null) || !highlightEnabled) {
                helper.setText(R.id.txtName, deviceCumPosition.getDevice().getName());
                // A device without a position shows an empty address line, and that empty string
                // is not highlighted.
                if (deviceCumPosition.getPosition() != null)
                    helper.setText(R.id.txtPingAddress, deviceCumPosition.getPosition().getAddress() + "");
                else
                    helper.setText(R.id.txtPingAddress, "");
            }
            else {
                helper.setText(R.id.txtName, highlight(deviceCumPosition.getDevice().getName()));
                if (deviceCumPosition.getPosition() != null)
                    helper.setText(R.id.txtPingAddress, highlight(deviceCumPosition.getPosition().getAddress() + ""));
                else
                    helper.setText(R.id.txtPingAddress, "");
            }
        }

        // Unlike the update button, row click handlers are attached only if a listener is already
        // set at bind time. Rows bound before setListener get them only when they are bound again.
        if (listener != null) {
            helper.itemView.setOnClickListener(v -> listener.onItemClick(payload, item, helper.getLayoutPosition()));
            helper.itemView.setOnLongClickListener(v -> {
                listener.onItemLongClick(payload, item, helper.getLayoutPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }

    /**
     * Read at bind time for row clicks and at click time for the update button.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }
}
