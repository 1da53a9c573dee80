/*
 * Fills a stop's info window once, in the constructor: the header, the stop's address and the
 * stop's fix time formatted in the data's time zone. The start-time line appears only when the
 * data carries a start position; otherwise it is set to GONE so it takes no space.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylelin.android.gpstracker.mvp.model.StopInfoWindowData;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

public class StopInfoWindowViewHolder {

    TextView dialogHeader;

    TextView txtStopAddress;

    TextView txtStopTime;

    TextView txtStartTime;

    public StopInfoWindowViewHolder(View view, StopInfoWindowData stopInfoWindowData) {
        ButterKnife.bind(this, view);
        dialogHeader.setText(stopInfoWindowData.getHeader());
        txtStopAddress.setText(stopInfoWindowData.getStopPosition().getAddress());
        txtStopTime.setText(UnitFormatter.formatDateTime(stopInfoWindowData.getTimeZone(), stopInfoWindowData.getStopPosition().getFixTime()));
        // Visibility is set in both branches, so a reused view never keeps a start time from
        // earlier data.
        if (stopInfoWindowData.getStartPosition() != null) {
            txtStartTime.setVisibility(View.VISIBLE);
            txtStartTime.setText(UnitFormatter.formatDateTime(stopInfoWindowData.getTimeZone(), stopInfoWindowData.getStartPosition().getFixTime()));
        } else {
            txtStartTime.setVisibility(View.GONE);
        }
    }
}
