/*
 * Binds User records into list_item_users rows, showing name, contact details, disabled state and
 * optional creation and expiration times. The viewing user is passed to the date formatter. When a
 * ResultCallback is given, each row's update button is shown and reports the clicked user.
 */
package com.cylelin.android.gpstracker.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.dialogs.ResultCallback;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.List;

public class UserQuickAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    private User viewer;
    private ResultCallback listener;

    public UserQuickAdapter(User viewer, List<User> data, ResultCallback<User> listener) {
        super(R.layout.list_item_users, data);
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, User user) {
        helper.setText(R.id.txtName, user.getName())
                .setText(R.id.txtEmail, user.getEmail() + "")
                .setText(R.id.txtUserName, user.getUsername() + "")
                .setText(R.id.txtDisabled, "Account Disabled : " + (user.isDisabled() ? "YES" : "NO"))
                .setText(R.id.txtMobileNumber, "Mobile: " + user.getPhone());
        // A blank creation or expiration time hides its view instead of showing an empty label.
        // The view is made visible again explicitly because a recycled row may have been hidden
        // for an earlier user.
        if (!EmptyChecks.isBlankValue(user.getCreationTime())) {
            helper.setVisible(R.id.txtCreation, true);
            helper.setText(R.id.txtCreation, "Creation Time: " + UnitFormatter.formatDateTime(viewer, user.getCreationTime()));
        }
        else {
            helper.setVisible(R.id.txtCreation, false);
        }

        if (!EmptyChecks.isBlankValue(user.getExpirationTime())) {
            helper.setVisible(R.id.txtExpiration, true);
            helper.setText(R.id.txtExpiration, "Expiration Time: " + UnitFormatter.formatDateTime(viewer, user.getExpirationTime()));
        }
        else {
            helper.setVisible(R.id.txtExpiration, false);
        }

        // Passing null as the listener hides the update button in every row.
        if (listener != null) {
            helper.getView(R.id.btnUpdate).setVisibility(View.VISIBLE);
            helper.getView(R.id.btnUpdate).setOnClickListener(v -> listener.onResult(user));
        }
        else {
            helper.getView(R.id.btnUpdate).setVisibility(View.GONE);
        }
    }
}
