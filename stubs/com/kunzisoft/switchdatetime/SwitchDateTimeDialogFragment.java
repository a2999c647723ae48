// Stand-in for kunzisoft SwitchDateTimeDialogFragment (com.kunzisoft:switchdatetime): a dialog to
// pick a date and a time, built in code with no resources. A header shows the chosen day (in the
// month-and-day format) and time; below it is a DatePicker or, after a tap on the header's time, a
// TimePicker (a tap on the day goes back). The positive and negative buttons report the chosen
// date and time, kept within the minimum and maximum, to the OnButtonClickListener.
package com.kunzisoft.switchdatetime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The stub offers only a DatePicker and a TimePicker, and its header shows only the day and the
 * time. The library also has a year view (startAtYearView) and shows the year in its header.
 */
public class SwitchDateTimeDialogFragment extends DialogFragment {

    private static final String TAG_LABEL = "LABEL";
    private static final String TAG_POSITIVE_BUTTON = "POSITIVE_BUTTON";
    private static final String TAG_NEGATIVE_BUTTON = "NEGATIVE_BUTTON";
    private static final Pattern MONTH_AND_DAY_PATTERN = Pattern.compile("(M|w|W|D|d|F|E|u|\\s)*");

    private final Calendar dateTime = Calendar.getInstance();
    private Date minimumDateTime;
    private Date maximumDateTime;
    private boolean is24Hours = true;
    private SimpleDateFormat dayAndMonthFormat = new SimpleDateFormat("MMMM dd", Locale.getDefault());
    private OnButtonClickListener buttonClickListener;

    public static SwitchDateTimeDialogFragment newInstance(String label, String positiveButton,
                                                           String negativeButton) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putString(TAG_LABEL, label);
        args.putString(TAG_POSITIVE_BUTTON, positiveButton);
        args.putString(TAG_NEGATIVE_BUTTON, negativeButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog opens on the calendar; the header switches to the time.
     */
    public void startAtCalendarView() {
    }

    public void set24HoursMode(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    public void setMinimumDateTime(Date minimumDateTime) {
        this.minimumDateTime = minimumDateTime;
    }

    public void setMaximumDateTime(Date maximumDateTime) {
        this.maximumDateTime = maximumDateTime;
    }

    /**
     * Sets day and time; setDefaultHourOfDay and setDefaultMinute then change the time alone.
     */
    public void setDefaultDateTime(Date date) {
        dateTime.setTime(date);
    }

    public void setDefaultHourOfDay(int hourOfDay) {
        dateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
    }

    public void setDefaultMinute(int minute) {
        dateTime.set(Calendar.MINUTE, minute);
    }

    /**
     * The format of the day in the header; it may hold only day, week and month fields.
     */
    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat format)
            throws SimpleDateMonthAndDayFormatException {
        if (!MONTH_AND_DAY_PATTERN.matcher(format.toPattern()).matches()) {
            throw new SimpleDateMonthAndDayFormatException(
                    format.toPattern() + " isn't allowed for a month and day format");
        }
        dayAndMonthFormat = format;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        dateTime.set(Calendar.SECOND, 0);
        dateTime.set(Calendar.MILLISECOND, 0);

        final TextView dayText = new TextView(requireContext());
        final TextView timeText = new TextView(requireContext());
        final DatePicker datePicker = new DatePicker(requireContext());
        final TimePicker timePicker = new TimePicker(requireContext());

        LinearLayout header = new LinearLayout(requireContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        dayText.setPadding(padding, padding, padding, padding);
        timeText.setPadding(padding, padding, padding, padding);
        header.addView(dayText);
        header.addView(timeText);

        if (minimumDateTime != null) {
            datePicker.setMinDate(minimumDateTime.getTime());
        }
        if (maximumDateTime != null) {
            datePicker.setMaxDate(maximumDateTime.getTime());
        }
        datePicker.init(dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH),
                dateTime.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> {
                    dateTime.set(year, month, day);
                    showDateTime(dayText, timeText);
                });
        timePicker.setIs24HourView(is24Hours);
        timePicker.setHour(dateTime.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(dateTime.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            dateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateTime.set(Calendar.MINUTE, minute);
            showDateTime(dayText, timeText);
        });

        dayText.setOnClickListener(v -> {
            datePicker.setVisibility(View.VISIBLE);
            timePicker.setVisibility(View.GONE);
        });
        timeText.setOnClickListener(v -> {
            datePicker.setVisibility(View.GONE);
            timePicker.setVisibility(View.VISIBLE);
        });
        // The dialog always opens on the DatePicker, because startAtCalendarView has an empty body
        // in this stub. The library uses that call to choose which of its views the dialog opens
        // on.
        timePicker.setVisibility(View.GONE);
        showDateTime(dayText, timeText);

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(header);
        content.addView(datePicker);
        content.addView(timePicker);

        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TAG_LABEL))
                .setView(content)
                .setPositiveButton(args.getString(TAG_POSITIVE_BUTTON), (dialog, which) -> {
                    if (buttonClickListener != null) {
                        buttonClickListener.onPositiveButtonClick(chosenDateTime());
                    }
                })
                .setNegativeButton(args.getString(TAG_NEGATIVE_BUTTON), (dialog, which) -> {
                    if (buttonClickListener != null) {
                        buttonClickListener.onNegativeButtonClick(chosenDateTime());
                    }
                })
                .create();
    }

    private void showDateTime(TextView dayText, TextView timeText) {
        dayText.setText(dayAndMonthFormat.format(dateTime.getTime()));
        timeText.setText(new SimpleDateFormat(is24Hours ? "HH:mm" : "h:mm a", Locale.getDefault())
                .format(dateTime.getTime()));
    }

    private Date chosenDateTime() {
        Date chosen = dateTime.getTime();
        if (minimumDateTime != null && chosen.before(minimumDateTime)) {
            return minimumDateTime;
        }
        if (maximumDateTime != null && chosen.after(maximumDateTime)) {
            return maximumDateTime;
        }
        return chosen;
    }

    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }

    public static class SimpleDateMonthAndDayFormatException extends Exception {
        SimpleDateMonthAndDayFormatException(String message) {
            super(message);
        }
    }
}
