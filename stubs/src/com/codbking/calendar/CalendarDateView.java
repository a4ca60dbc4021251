package com.codbking.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for the calendar library: the days of the current month in weeks of seven; picking a
 * day tells the listener its date (month from 1).
 */
public class CalendarDateView extends GridLayout {
    private final int year;
    private final int month;
    private OnDatePickedListener listener;

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int blank = 1; blank < calendar.get(Calendar.DAY_OF_WEEK); blank++) {
            addView(new TextView(context));
        }
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            final int picked = day;
            TextView cell = new TextView(context);
            cell.setText(String.valueOf(day));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickDay(picked);
                }
            });
            addView(cell);
        }
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void pickDay(int day) {
        if (listener != null) {
            listener.onDatePicked(year, month, day);
        }
    }
}
