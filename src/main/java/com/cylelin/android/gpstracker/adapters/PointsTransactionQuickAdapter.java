/*
 * Binds each points transaction to a row showing a signed amount, a readable purpose and a
 * formatted time. The row is colored by whether points were added or deducted, and admin users
 * also see a block with the rate, old points and remarks. The constructor decides admin status
 * once from the user and fills a fixed map from purpose codes to display text. The activity passed
 * in supplies the color values.
 */
package com.cylelin.android.gpstracker.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.BaseActivity;
import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.UserPermissions;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.HashMap;
import java.util.List;

public class PointsTransactionQuickAdapter extends BaseQuickAdapter<PointsTransaction, BaseViewHolder> {

    private User user;
    private BaseActivity colorProvider;
    private boolean isAdmin;

    /**
     * Maps purpose codes to display text. Only the eight codes put in by the constructor have
     * labels.
     */
    private HashMap<String, String> purposeLabels = new HashMap<>();

    public PointsTransactionQuickAdapter(BaseActivity baseActivity, List<PointsTransaction> data, User user, int layout) {
        super(layout, data);
        this.user = user;
        this.colorProvider = baseActivity;
        // Admin status is computed once, so every row uses the user's permissions as they were
        // when the adapter was built.
        isAdmin = UserPermissions.isAdmin(user);
        purposeLabels.put("USER_MAIDEN", "Point deducted for new user");
        purposeLabels.put("USER_MAIDEN_POINTS", "New User Points");
        purposeLabels.put("USER_REVIVAL", "Points deducted for user renewal");
        purposeLabels.put("USER_REVIVAL_POINTS", "User renewal Points");
        purposeLabels.put("DEVICE_MAIDEN", "Point deducted for new device");
        purposeLabels.put("DEVICE_MAIDEN_POINTS", "New Device Points");
        purposeLabels.put("DEVICE_REVIVAL", "Points deducted for device renewal");
        purposeLabels.put("DEVICE_REVIVAL_POINTS", "Device renewal Points");
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsTransaction item) {
        String sign = "";
        // ADD gives a plus sign and dark green text on all three fields, and DEDUCT gives a minus
        // sign and red text. Any other type leaves the sign empty and sets no color. For example,
        // an ADD of 50 points shows "+50".
        switch (item.getType()) {
            case "ADD":
                sign = "+";
                ((TextView) helper.getView(R.id.txtPoints)).setTextColor(colorProvider.getColorValue(R.color.green_dark));
                ((TextView)helper.getView(R.id.txtTransactionPurpose)).setTextColor(colorProvider.getColorValue(R.color.green_dark));
                ((TextView)helper.getView(R.id.txtTransactionTime)).setTextColor(colorProvider.getColorValue(R.color.green_dark));
                break;
            case "DEDUCT":
                sign = "-";
                ((TextView) helper.getView(R.id.txtPoints)).setTextColor(colorProvider.getColorValue(R.color.red));
                ((TextView)helper.getView(R.id.txtTransactionPurpose)).setTextColor(colorProvider.getColorValue(R.color.red));
                ((TextView)helper.getView(R.id.txtTransactionTime)).setTextColor(colorProvider.getColorValue(R.color.red));
                break;
        }
        // A purpose code absent from purposeLabels yields null, which the string concatenation
        // turns into the text null.
        helper.setText(R.id.txtTransactionPurpose, "" + purposeLabels.get(item.getPurpose()));
        helper.setText(R.id.txtPoints, sign + item.getPoints());
        helper.setText(R.id.txtTransactionTime, UnitFormatter.formatDateTime(user, item.getTransactionTime()));

        // Non-admins get the whole admin block hidden. For admins, each optional line is shown
        // only when its attribute key exists and hidden otherwise, so a recycled row never shows
        // another transaction's old points or remarks.
        if (isAdmin) {
            helper.setVisible(R.id.adminProperties, true);
            helper.setText(R.id.txtRate, "Rate : " + item.getRate());
            if (item.attributesContainsKey("oldPoints")) {
                helper.setVisible(R.id.txtOldPoints, true);
                helper.setText(R.id.txtOldPoints, "Old Points : " + item.getLong("oldPoints"));
            } else {
                helper.setVisible(R.id.txtOldPoints, false);
            }
            if (item.attributesContainsKey("remarks")) {
                helper.setVisible(R.id.txtRemarks, true);
                helper.setText(R.id.txtRemarks, "Remarks : " + item.getString("remarks"));
            } else {
                helper.setVisible(R.id.txtRemarks, false);
            }
        } else {
            helper.setVisible(R.id.adminProperties, false);
        }

    }
}
