package com.codbking.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for the calendar library: the days of a month in weeks of seven, the current month
 * until another is shown; picking a day tells the listener its date (month from 1).
 */
public class CalendarDateView extends GridLayout {
    private int year;
    private int month;
    private OnDatePickedListener listener;

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        Calendar today = Calendar.getInstance();
        showMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }

    public void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        for (int blank = 1; blank < calendar.get(Calendar.DAY_OF_WEEK); blank++) {
            addView(new TextView(getContext()));
        }
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            final int picked = day;
            TextView cell = new TextView(getContext());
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
