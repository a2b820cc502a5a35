// STAND-IN for com.tsongkha.spinnerdatepicker.DatePickerDialog (library "SpinnerDatePicker", not served):
// an AlertDialog holding the spinner DatePicker; OK reports the picked date to the callback.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Wraps a spinner DatePicker in an AlertDialog; its onDateChanged hook sets a long-format date
 * title when titles are shown, and OK passes year, month and day to the callback.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker mDatePicker;
    private final OnDateSetListener mCallBack;
    private final boolean mIsTitleShown;

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    DatePickerDialog(Context context, int theme, int spinnerTheme, OnDateSetListener callBack,
                     Calendar defaultDate, Calendar minDate, Calendar maxDate,
                     boolean isDayShown, boolean isTitleShown) {
        super(context, theme);
        mCallBack = callBack;
        mIsTitleShown = isTitleShown;
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
        mDatePicker = new DatePicker(new ContextThemeWrapper(context, spinnerTheme), minDate, maxDate, isDayShown);
        mDatePicker.onDateChanged = this::updateTitle;
        mDatePicker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
        setView(mDatePicker);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mCallBack != null) {
            mDatePicker.clearFocus();
            mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
    }

    private void updateTitle() {
        if (mIsTitleShown) {
            setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(mDatePicker.getCalendar().getTime()));
        }
    }
}
