/*
 * Date picker dialog that opens on today's date and does not allow a later one. newInstance stores
 * the current year, month and day in the arguments. The setArguments override copies them into
 * fields, and onCreateDialog passes those to DatePickerDialog with the callback from setCallBack.
 */
package com.fennera.presentation.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment {

    private int mYear;
    private int mMonth;
    private int mDay;

    private DatePickerDialog.OnDateSetListener mOnDateSet;

    public static DatePickerFragment newInstance() {

        DatePickerFragment frag = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, the same form DatePickerDialog takes, so it is stored
        // unchanged.
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        frag.setArguments(args);

        return frag;
    }

    public void setCallBack(DatePickerDialog.OnDateSetListener onDateSet) {

        // Not kept in the arguments, so a recreated fragment has no callback until this is called
        // again.
        mOnDateSet = onDateSet;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        mYear = args.getInt("year");
        mMonth = args.getInt("month");
        mDay = args.getInt("day");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), mOnDateSet, mYear, mMonth, mDay);
        // Capped at the moment the dialog is built, so later dates in the same day are still
        // allowed.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        return dialog;
    }

}
