// STAND-IN for com.tsongkha.spinnerdatepicker.DatePicker (library "SpinnerDatePicker", not served):
// day, month and year NumberPickers kept inside [minDate, maxDate].
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends LinearLayout {

    private final NumberPicker mDaySpinner;
    private final NumberPicker mMonthSpinner;
    private final NumberPicker mYearSpinner;
    private final Calendar mMinDate;
    private final Calendar mMaxDate;
    private final Calendar mCurrentDate = Calendar.getInstance();
    Runnable onDateChanged;

    DatePicker(Context context, Calendar minDate, Calendar maxDate, boolean isDayShown) {
        super(context);
        setOrientation(HORIZONTAL);
        mMinDate = minDate;
        mMaxDate = maxDate;
        mDaySpinner = addSpinner(context);
        mMonthSpinner = addSpinner(context);
        mYearSpinner = addSpinner(context);
        mDaySpinner.setVisibility(isDayShown ? VISIBLE : GONE);
    }

    private NumberPicker addSpinner(Context context) {
        NumberPicker spinner = new NumberPicker(context);
        // A spinner that wraps around does not carry into the next field here, so day 31 to 1
        // keeps the month, unlike the library, which advances it.
        spinner.setOnValueChangedListener((picker, oldVal, newVal) ->
                init(mYearSpinner.getValue(), mMonthSpinner.getValue() - 1, mDaySpinner.getValue()));
        addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return spinner;
    }

    /** Sets the date (month 0-based), clamped to the allowed range, and refreshes the spinners. */
    void init(int year, int monthOfYear, int dayOfMonth) {
        mCurrentDate.clear();
        mCurrentDate.set(year, monthOfYear, 1);
        mCurrentDate.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mCurrentDate.before(mMinDate)) mCurrentDate.setTimeInMillis(mMinDate.getTimeInMillis());
        if (mCurrentDate.after(mMaxDate)) mCurrentDate.setTimeInMillis(mMaxDate.getTimeInMillis());
        boolean minYear = getYear() == mMinDate.get(Calendar.YEAR);
        boolean maxYear = getYear() == mMaxDate.get(Calendar.YEAR);
        boolean minMonth = minYear && getMonth() == mMinDate.get(Calendar.MONTH);
        boolean maxMonth = maxYear && getMonth() == mMaxDate.get(Calendar.MONTH);
        setRange(mYearSpinner, mMinDate.get(Calendar.YEAR), mMaxDate.get(Calendar.YEAR), getYear());
        // Months appear as the numbers 1 to 12, unlike the library, which shows short month names.
        setRange(mMonthSpinner, minYear ? mMinDate.get(Calendar.MONTH) + 1 : 1,
                maxYear ? mMaxDate.get(Calendar.MONTH) + 1 : 12, getMonth() + 1);
        setRange(mDaySpinner, minMonth ? mMinDate.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? mMaxDate.get(Calendar.DAY_OF_MONTH) : mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH),
                getDayOfMonth());
        if (onDateChanged != null) onDateChanged.run();
    }

    private static void setRange(NumberPicker spinner, int min, int max, int value) {
        spinner.setMinValue(Math.min(min, spinner.getMaxValue()));
        spinner.setMaxValue(max);
        spinner.setMinValue(min);
        spinner.setValue(value);
    }

    Calendar getCalendar() {
        return mCurrentDate;
    }

    public int getYear() {
        return mCurrentDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return mCurrentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return mCurrentDate.get(Calendar.DAY_OF_MONTH);
    }
}
