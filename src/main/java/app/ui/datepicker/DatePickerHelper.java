/*
 * Opens a spinner date-picker dialog as soon as the helper is constructed and reports the chosen
 * date through OnDateSetListener. The constructor takes the initial date from defaultDate, falling
 * back to now when parsing yields null, and derives minimum and maximum bounds from
 * datePickerType. This object is the dialog's callback, so onDateSet formats the selection and
 * forwards it to the listener.
 */
package app.ui.datepicker;

import android.content.Context;

import com.zenrilin.tmf.smart_academy.R;

import app.util.DateParser;

import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import org.joda.time.DateTime;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerHelper implements DatePickerDialog.OnDateSetListener {

    public OnDateSetListener listener;

    public DatePickerHelper(Context context,
                            OnDateSetListener onDateSetListener,
                            int datePickerType,
                            String defaultDate,
                            DateTime minDate,
                            DateTime maxDate,
                            String theme) {
        listener = onDateSetListener;
        DateTime parsedDate = DateParser.parseDate(defaultDate);
        DateTime defaultDateTime;
        if (parsedDate == null)
            defaultDateTime = new DateTime();
        else
            defaultDateTime = parsedDate;
        int defaultDayOfMonth = defaultDateTime.dayOfMonth().get();
        // This month is 1-based; it is shifted to Calendar's 0-based month when it is
        // handed to the builder's defaultDate.
        int defaultMonth = defaultDateTime.monthOfYear().get();
        int defaultYear = defaultDateTime.getYear();
        int fromDay, fromMonth, fromYear;
        int toDay, toMonth, toYear;
        // One Calendar starts at the current date and is moved in place, so each branch reads a
        // bound before the next add or set overwrites it.
        final Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.YEAR);

        switch (datePickerType) {

            // past dates only: the last 100 years up to today
            case 22:
                // The upper bound is read before subtracting 100 years. Months here are Calendar's
                // 0-based values and go to the builder unchanged.
                toDay = calendar.get(Calendar.DAY_OF_MONTH);
                toMonth = calendar.get(Calendar.MONTH);
                toYear = calendar.get(Calendar.YEAR);
                calendar.add(Calendar.YEAR, -100);
                fromDay = calendar.get(Calendar.DAY_OF_MONTH);
                fromMonth = calendar.get(Calendar.MONTH);
                fromYear = calendar.get(Calendar.YEAR);
                break;

            // custom range between minDate and maxDate
            case 44:
                // Joda months are 1-based, hence the minus one. The day minus one makes the lower
                // bound the day before minDate, and a day of 0 rolls back to the previous month's
                // last day because Calendar is lenient by default. Both minDate and maxDate must
                // be non-null for this type.
                calendar.set(minDate.getYear(), minDate.getMonthOfYear() - 1, minDate.getDayOfMonth() - 1);
                fromDay = calendar.get(Calendar.DAY_OF_MONTH);
                fromMonth = calendar.get(Calendar.MONTH);
                fromYear = calendar.get(Calendar.YEAR);
                calendar.set(maxDate.getYear(), maxDate.getMonthOfYear() - 1, maxDate.getDayOfMonth());
                toDay = calendar.get(Calendar.DAY_OF_MONTH);
                toMonth = calendar.get(Calendar.MONTH);
                toYear = calendar.get(Calendar.YEAR);
                break;

            // 100 years before and after today
            default:
                // Subtracting 100 years and then adding 200 leaves the upper bound 100 years after
                // today.
                calendar.add(Calendar.YEAR, -100);
                fromDay = calendar.get(Calendar.DAY_OF_MONTH);
                fromMonth = calendar.get(Calendar.MONTH);
                fromYear = calendar.get(Calendar.YEAR);
                calendar.add(Calendar.YEAR, 200);
                toDay = calendar.get(Calendar.DAY_OF_MONTH);
                toMonth = calendar.get(Calendar.MONTH);
                toYear = calendar.get(Calendar.YEAR);
                break;
        }

        // Passing this as the callback means selections are reported through this helper. The
        // builder rejects a null context and bounds that are not strictly ordered.
        DatePickerDialog datePicker = new SpinnerDatePickerDialogBuilder().context(context)
                .spinnerTheme(R.style.NumberPickerStyle)
                .callback(this).defaultDate(defaultYear, defaultMonth - 1, defaultDayOfMonth)
                .minDate(fromYear, fromMonth, fromDay).maxDate(toYear, toMonth, toDay)
                .showDaySpinner(true).showTitle(true).build();

        // show() runs inside the constructor, so creating the helper is what opens the dialog.
        datePicker.show();
    }

    /**
     * Hands the picked date to the listener as two-digit day, two-digit month (1-based), year and
     * the whole date "dd/MM/yyyy".
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Locale.US keeps the digits ASCII whatever the device locale. For example, day 5 in month
        // index 0 gives "05" and "01", so the text is "05/01/" plus the year.
        String day = String.format(Locale.US, "%02d", dayOfMonth);
        String month = String.format(Locale.US, "%02d", monthOfYear + 1);
        String yearText = String.valueOf(year);
        // listener is set only in the constructor, and a null listener makes this call throw.
        listener.onDateSelected(day, month, yearText, day + "/" + month + "/" + yearText);
    }

    /**
     * Receives the selection as separate strings plus the combined day/month/year text.
     */
    public interface OnDateSetListener {
        void onDateSelected(String beautifiedDay, String beautifiedMonth, String beautifiedYear, String beautifiedDate);
    }


}
