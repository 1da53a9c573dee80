/*
 * Shows each geofence's name, description, linked calendar name and shape type. The calendar name
 * comes from the map passed in at construction, looked up by the geofence's calendar id. The shape
 * label comes from a case-insensitive search of the area text.
 */
package com.cylelin.android.gpstracker.adapters;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.Geofence;

import java.util.LinkedHashMap;
import java.util.List;

public class GeofenceQuickAdapter extends BaseQuickAdapter<Geofence, BaseViewHolder> {

    private LinkedHashMap<Long, Calendar> calendars;


    public GeofenceQuickAdapter(List<Geofence> data, LinkedHashMap<Long, Calendar> mapCalendars) {
        super(R.layout.list_item_my_geofences, data);

        this.calendars = mapCalendars;
    }

    @Override
    protected void convert(BaseViewHolder helper, Geofence item) {

        helper.setText(R.id.txtName, item.getName())
                .setText(R.id.txtDescription,item.getDescription());

        TextView txtCalendar = helper.getView(R.id.txtCalendar);

        // A calendar id of zero means no calendar. An id that is missing from the map also hides
        // the line.
        if( item.getCalendarId() != 0 && calendars.containsKey(item.getCalendarId())) {

            txtCalendar.setVisibility(View.VISIBLE);
            txtCalendar.setText("Calendar: " + calendars.get(item.getCalendarId()).getName());

        } else {
            txtCalendar.setVisibility(View.GONE);
        }


        // Cleared first because rows are recycled; an unmatched or missing area leaves it empty.
        helper.setText(R.id.txtGeofenceType, "");
        if( item.getArea() != null) {

            String type = null;
            // The checks run in this order, so an area containing both "polygon" and "circle" is
            // labelled POLYGON. An area that matches none of them returns early and leaves the
            // label cleared.
            if( item.getArea().toLowerCase().contains("polygon"))
                type = "POLYGON";
            else if( item.getArea().toLowerCase().contains("linestring"))
                type = "LINESTRING";
            else if( item.getArea().toLowerCase().contains("circle"))
                type = "CIRCLE";
            else return;

            // The label shows only one of the three fixed names, never the area text itself.
            helper.setText(R.id.txtGeofenceType, type);


        }



    }
}
