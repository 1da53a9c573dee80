/*
 * Shows a list of preset date ranges in a title-less, cancelable dialog and reports the tapped
 * entry to a listener. When the view is created, buildIntervals computes each range from the
 * current clock, the list is handed to a DateIntervalQuickAdapter, and a tap on a preset goes to
 * onIntervalSelected while the final "Custom" row goes to onCustomSelected. The listener, time
 * zone and month flag are only read after the view exists, so their setters have to be called
 * before the dialog is shown.
 */
package com.cylelin.android.gpstracker.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.DateIntervalQuickAdapter;
import com.cylelin.android.gpstracker.mvp.model.CustomDateTimeInterval;
import com.cylelin.android.gpstracker.mvp.model.DATE_INTERVAL_MODE;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class TimeIntervalDialogFragment extends DialogFragment {


    private RecyclerView recyclerView;
    private List<CustomDateTimeInterval> intervals;
    private DateIntervalQuickAdapter intervalAdapter;
    private TimeClickListener listener;
    private boolean showMonthIntervals;
    private TimeZone timeZone;

    /**
     * Creates the fragment with an empty argument bundle; the listener, time zone and month-row
     * flag come only from the setters.
     */
    public static TimeIntervalDialogFragment newInstance() {
        TimeIntervalDialogFragment fragment = new TimeIntervalDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the list on every call, so the ranges reflect the clock at view creation. The order
     * is five week-based presets, then three month presets only when showMonthIntervals is true,
     * then Custom last. The click handler relies on this order because it indexes the list by
     * adapter position.
     */
    private void buildIntervals(){
        intervals = new ArrayList<>();
        intervals.add(new CustomDateTimeInterval(getTodayStart(),getNowTruncated(), DATE_INTERVAL_MODE.TODAY,"Today",timeZone));
        // Yesterday ends one millisecond before today's midnight, so it covers 00:00:00.000 to
        // 23:59:59.999 and never overlaps Today.
        intervals.add(new CustomDateTimeInterval(getYesterdayStart(), getTodayStart().minusMillis(1), DATE_INTERVAL_MODE.YESTERDAY,"Yesterday",timeZone));
        intervals.add(new CustomDateTimeInterval(getThisWeekStart(),getNowTruncated(), DATE_INTERVAL_MODE.THIS_WEEK,"This Week",timeZone));
        intervals.add(new CustomDateTimeInterval(getLast7DaysStart(),getNowTruncated(), DATE_INTERVAL_MODE.LAST_SEVEN_DAYS,"Last 7 days",timeZone));
        // Last Week runs from the Monday a week before this week's start up to one millisecond
        // before this Monday.
        intervals.add(new CustomDateTimeInterval(getLastWeekStart(), getThisWeekStart().minusMillis(1), DATE_INTERVAL_MODE.LAST_WEEK,"Last Week",timeZone));
        if(showMonthIntervals) {
            intervals.add(new CustomDateTimeInterval(getThisMonthStart(), getNowTruncated(), DATE_INTERVAL_MODE.THIS_MONTH,"This Month",timeZone));
            intervals.add(new CustomDateTimeInterval(getLast30DaysStart(), getNowTruncated(), DATE_INTERVAL_MODE.LAST_30_DAYS,"Last 30 days",timeZone));
            intervals.add(new CustomDateTimeInterval(getLastMonthStart(), getThisMonthStart().minusMillis(1), DATE_INTERVAL_MODE.LAST_MONTH,"Last Month",timeZone));
        }
        // Custom carries null bounds and a null zone; the click handler never reads them for this
        // mode and only calls onCustomSelected.
        intervals.add(new CustomDateTimeInterval(null,null, DATE_INTERVAL_MODE.CUSTOM,"Custom",null));
    }

    // Current time with seconds and milliseconds cleared
    private DateTime getNowTruncated(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        return new DateTime(calendar.getTime());
    }

    /**
     * Going back 29 days plus today gives 30 calendar days inclusive; on the 30th of a month the
     * range starts at midnight on the 1st.
     */
    private DateTime getLast30DaysStart(){
        return getTodayStart().minusDays(29);
    }

    /**
     * Steps back one month from the first of this month, which lands on the first of the previous
     * month at midnight.
     */
    private DateTime getLastMonthStart() {
        return getThisMonthStart().minusMonths(1);
    }

    /**
     * Going back six days plus today gives seven days; on Sunday the 14th the range starts at
     * midnight on Monday the 8th.
     */
    private DateTime getLast7DaysStart() {
        return getTodayStart().minusDays(6);
    }

    private DateTime getLastWeekStart(){
        return getThisWeekStart().minusWeeks(1);
    }

    private DateTime getThisMonthStart() {
        return new DateTime().withDayOfMonth(1).withTimeAtStartOfDay();
    }

    private DateTime getTodayStart() {
        return new DateTime().withTimeAtStartOfDay();
    }

    private DateTime getThisWeekStart() {
        // Joda's ISO day-of-week 1 is Monday, so weeks start on Monday. On a Sunday this moves
        // back six days to that week's Monday.
        return new DateTime().withDayOfWeek(1).withTimeAtStartOfDay();
    }

    private DateTime getYesterdayStart(){
        return getTodayStart().minusDays(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_time_intervals, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Must run before the adapter is built, because the adapter receives this list.
        buildIntervals();
        intervalAdapter = new DateIntervalQuickAdapter(intervals);
        recyclerView.setAdapter(intervalAdapter);

        // The position maps straight into intervals, which matches the adapter because both use
        // the same list.
        intervalAdapter.setOnItemClickListener((adapter, view, position) -> {
            CustomDateTimeInterval interval = intervals.get(position);
            switch (interval.getDateIntervalMode()){
                case TODAY:
                case YESTERDAY:
                case THIS_WEEK:
                case LAST_SEVEN_DAYS:
                case LAST_WEEK:
                case THIS_MONTH:
                case LAST_30_DAYS:
                case LAST_MONTH:
                    // Every preset mode hands over the interval object itself, carrying its start,
                    // end and time zone.
                    listener.onIntervalSelected(interval);
                    break;
                case CUSTOM:
                    listener.onCustomSelected();
                    break;
            }
        });

        return rootView;
    }

    public void setTimeClickListener(TimeClickListener listener){
        this.listener = listener;
    }

    public void setTimeZone(TimeZone timeZone){
        this.timeZone = timeZone;
    }

    public void setShowMonthIntervals(boolean showMonthIntervals){
        this.showMonthIntervals = showMonthIntervals;
    }

    /**
     * Callback for the two kinds of choice: a computed preset range, or a request for a
     * user-defined range.
     */
    public interface TimeClickListener{
        void onIntervalSelected(CustomDateTimeInterval interval);
        void onCustomSelected();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features have to be requested before the dialog's content is set, so this is done
        // while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Replaces the default window background with a transparent one, so only the inflated
        // layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
