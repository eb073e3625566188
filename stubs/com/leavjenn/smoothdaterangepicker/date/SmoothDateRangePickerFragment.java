package com.leavjenn.smoothdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for the smooth date range picker library (no registry serves it): a dialog with a start
 * and an end date picker; OK hands both dates to the listener, months zero-based.
 */
public class SmoothDateRangePickerFragment extends DialogFragment {

    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    private OnDateRangeSetListener listener;
    private DatePicker start;
    private DatePicker end;

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener listener) {
        SmoothDateRangePickerFragment fragment = new SmoothDateRangePickerFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Unlike the library's own date picker views, this builds two plain platform DatePickers,
     * labelled From and To, stacked in a scroll view inside an AlertDialog with OK and Cancel
     * buttons.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        start = new DatePicker(getActivity());
        end = new DatePicker(getActivity());
        TextView from = new TextView(getActivity());
        from.setText("From");
        TextView to = new TextView(getActivity());
        to.setText("To");
        layout.addView(from);
        layout.addView(start);
        layout.addView(to);
        layout.addView(end);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(layout);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateRangeSet(SmoothDateRangePickerFragment.this,
                                    start.getYear(), start.getMonth(), start.getDayOfMonth(),
                                    end.getYear(), end.getMonth(), end.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
