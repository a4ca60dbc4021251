package com.codbking.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for the calendar library: the days of a month in weeks of seven, the current month
 * until another is shown; a swipe to the left shows the next month and one to the right the
 * previous, picking the same day there. Picking a day marks it and tells the listener its date
 * (month from 1).
 */
public class CalendarDateView extends GridLayout {
    private int year;
    private int month;
    private int picked = 1;
    private float downX;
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
            addView(new TextView(getContext()), cell());
        }
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            final int picked = day;
            TextView cell = new TextView(getContext());
            cell.setText(String.valueOf(day));
            cell.setGravity(Gravity.CENTER);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickDay(picked);
                }
            });
            addView(cell, cell());
        }
    }

    /** One seventh of the width each. */
    private static LayoutParams cell() {
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        return params;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void pickDay(int day) {
        picked = day;
        for (int i = 0; i < getChildCount(); i++) {
            TextView cell = (TextView) getChildAt(i);
            boolean on = cell.getText().toString().equals(String.valueOf(day));
            cell.setBackgroundColor(on ? 0xFF2196F3 : Color.TRANSPARENT);
            cell.setTextColor(on ? Color.WHITE : Color.BLACK);
        }
        if (listener != null) {
            listener.onDatePicked(year, month, day);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4f) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1 + (event.getX() < downX ? 1 : -1), 1);
            showMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            pickDay(Math.min(picked, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
