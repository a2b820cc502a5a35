package app.ui.datepicker;

import android.content.Context;

import com.zenrilin.tmf.smart_academy.R;

import app.util.DateParser;

import j0.a.a.b;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerHelper implements j.g.a.a.a_2 {

    public OnDateSetListener listener;

    public DatePickerHelper(Context context,
                            OnDateSetListener onDateSetListener,
                            int datePickerType,
                            String defaultDate,
                            b minDate,
                            b maxDate,
                            String theme) {
        listener = onDateSetListener;
        b parsedDate = DateParser.parseDate(defaultDate);
        b defaultDateTime;
        // When parsing yields null, the current date is the default.
        if (parsedDate == null)
            defaultDateTime = new b();
        else
            defaultDateTime = parsedDate;
        int defaultDayOfMonth = new b.a(defaultDateTime, defaultDateTime.c.e()).a();
        // This month is 1-based; it is shifted to Calendar's 0-based month when parsedDefaultDate
        // is built.
        int defaultMonth = new b.a(defaultDateTime, defaultDateTime.c.w()).a();
        int defaultYear = defaultDateTime.h();
        int fromDay, fromMonth, fromYear;
        int toDay, toMonth, toYear;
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
                // calendar still holds now, so the range ends today and starts on the same day 100
                // years back.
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
                // Case 44 needs non-null minDate and maxDate; a null throws here, before the
                // context check. The day is reduced by one, so the range starts the day before
                // minDate. Day 1 becomes day 0, which the lenient Calendar rolls to the last day
                // of the previous month.
                calendar.set(minDate.h(), minDate.c.w().b(minDate.b) - 1, minDate.c.e().b(minDate.b) - 1);
                fromDay = calendar.get(Calendar.DAY_OF_MONTH);
                fromMonth = calendar.get(Calendar.MONTH);
                fromYear = calendar.get(Calendar.YEAR);
                // Only the month is shifted here; maxDate keeps its own day.
                calendar.set(maxDate.h(), maxDate.c.w().b(maxDate.b) - 1, maxDate.c.e().b(maxDate.b));
                toDay = calendar.get(Calendar.DAY_OF_MONTH);
                toMonth = calendar.get(Calendar.MONTH);
                toYear = calendar.get(Calendar.YEAR);
                break;

            // 100 years before and after today
            default:
                // Going back 100 and then forward 200 spans Y-100 to Y+100 for year Y. On Feb 29,
                // add clamps to Feb 28 in a non-leap target year.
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

        final GregorianCalendar defaultDate2 = new GregorianCalendar(1980, 0, 1);
        final GregorianCalendar minDate2 = new GregorianCalendar(1900, 0, 1);
        final GregorianCalendar maxDate2 = new GregorianCalendar(2100, 0, 1);

        final GregorianCalendar parsedDefaultDate = new GregorianCalendar(defaultYear, defaultMonth - 1, defaultDayOfMonth);
        final Calendar fromCalendar = new GregorianCalendar(fromYear, fromMonth, fromDay);
        final Calendar toCalendar = new GregorianCalendar(toYear, toMonth, toDay);

        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        // The bounds must be strictly ordered, so equal from and to dates are rejected.
        if (toCalendar.getTime().getTime() <= fromCalendar.getTime().getTime()) {
            throw new IllegalArgumentException("Max date is not after Min date");
        }

        // Passing this as the callback means selections are reported through this helper.
        j.g.a.a datePicker = new j.g.a.a(context, 0,
                R.style.NumberPickerStyle,
                this, parsedDefaultDate, fromCalendar, toCalendar, true, true);

        datePicker.show();
    }

    public interface OnDateSetListener {
        void onDateSelected(String beautifiedDay, String beautifiedMonth, String beautifiedYear, String beautifiedDate);
    }


}
