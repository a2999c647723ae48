package com.fennera.presentation.fragments.trips;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Time dialog that defaults to the current time. The chosen time goes to the listener passed to
 * setCallBack.
 */
public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    private TimePickerDialog.OnTimeSetListener mOnTimeSetListener;

    /**
     * Must be called before the dialog is created, because onCreateDialog reads the listener at
     * that point.
     */
    public void setCallBack(TimePickerDialog.OnTimeSetListener onTimeSet){
        mOnTimeSetListener = onTimeSet;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        // 24-hour value, e.g. 15 for 3 PM, whatever display format is used.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), mOnTimeSetListener, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(0,0,0,hourOfDay,minute);
    }
}
