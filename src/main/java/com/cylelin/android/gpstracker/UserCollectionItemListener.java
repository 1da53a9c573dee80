package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.dialogs.BaseSearchDialog;
import com.cylelin.android.gpstracker.dialogs.ItemActionListener;

/**
 * Long clicks do nothing. A child click opens the device collection and a plain click opens the
 * user details, both passing the clicked item. The search dialog closes after each.
 */
class UserCollectionItemListener implements ItemActionListener {
    final UserCollectionActivity activity;

    UserCollectionItemListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(BaseSearchDialog dialog, Object item, int position) {
    }

    @Override
    public void onItemChildClick(BaseSearchDialog dialog, Object item, int position) {
        activity.startActivityWithData(activity.gson, item, null, DeviceCollectionActivity.class, false);
        dialog.dismiss();
    }

    @Override
    public void onItemClick(BaseSearchDialog dialog, Object item, int position) {
        activity.startActivityWithData(activity.gson, item, null, UserShowActivity.class, false);
        dialog.dismiss();
    }
}
