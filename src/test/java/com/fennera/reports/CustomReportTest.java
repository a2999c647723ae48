/*
 * Checks the report screen end to end against the test server. The user picks a period with the
 * date picker, a vehicle, the deductible switch and CC addresses, then sends a custom or a weekly
 * report. Success shows a dialog with an OK button. Failure shows a snackbar, either from local CC
 * validation or from the server refusing the period. pickDate is the shared step: it opens the
 * picker fragment for a date field, sets a day and checks the text the field then shows. CC
 * addresses from a sent report go into the email history, which the CC field offers on the next
 * visit.
 */
package com.fennera.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.DatePickerFragment;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.menu.CustomReportFragment;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.fennera.presentation.widgets.TextInputWidget;
import com.fennera.settings.SignedInTest;
import com.fennera.utilities.AutoCompleteUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The custom report (drawer item 700) and the weekly report, sent as POST reports. */
public class CustomReportTest extends SignedInTest {

    @Test
    public void detailedReportForOneVehicleIsSentAndItsCcEmailsAreOfferedNextTime() {
        signUp();
        // One vehicle is registered on the server before the main screen starts, so the report
        // screen can load it into its spinner.
        vehicleOnServer(storedUser(), "Ford", "Transit");
        MainActivity main = startMain();
        CustomReportFragment report = open(main, NavigationFragment.REPORTS, CustomReportFragment.class);

        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        pickDate(main, report, R.id.from_ddi, weekAgo);
        Spinner vehicles = report.getView().findViewById(R.id.vehicle_ddi).findViewById(R.id.ddi_spinner);
        // The vehicle list fills asynchronously, so the test waits for three entries, one of them
        // the vehicle added above, before selecting index 1.
        waitUntil("the vehicles", () -> vehicles.getCount() == 3);
        vehicles.setSelection(1);
        report.getView().findViewById(R.id.deductible_si).performClick();
        ((TextInputWidget) report.getView().findViewById(R.id.cc_emails_tiw)).setValue("boss@example.com, tax@example.com");
        report.getView().findViewById(R.id.generate_custom_report_btn).performClick();

        // An OK dialog with no snackbar means the report was accepted. The history is checked here
        // because the refused case in the weekly test leaves it empty.
        dialogWith(R.id.dialogOk);
        assertNull(snackbarText(main));
        assertEquals(new HashSet<>(Arrays.asList("boss@example.com", "tax@example.com")), AutoCompleteUtils.getEmailHistorySet(main));

        // Going to trips and back creates a new report fragment. Its CC autocomplete is therefore
        // rebuilt from the stored history and is expected to offer both addresses.
        open(main, NavigationFragment.TRIPS, TripsFragment.class);
        report = open(main, NavigationFragment.REPORTS, CustomReportFragment.class);
        AutoCompleteTextView cc = report.getView().findViewById(R.id.tiw_value_actv);
        assertEquals(2, cc.getAdapter().getCount());
    }

    @Test
    public void weeklyReportIsSentWhileBadCcEmailsAndAnInvertedPeriodAreRefused() {
        signUp();
        MainActivity main = startMain();
        CustomReportFragment report = open(main, NavigationFragment.REPORTS, CustomReportFragment.class);
        TextInputWidget cc = report.getView().findViewById(R.id.cc_emails_tiw);

        // One invalid address refuses the whole list: the snackbar appears and nothing reaches the
        // history.
        cc.setValue("boss@example.com, not-an-email");
        report.getView().findViewById(R.id.generate_weekly_report_btn).performClick();
        waitUntil("the cc message", () -> snackbarText(main) != null);
        assertEquals(main.getString(R.string.invalid_cc_emails), snackbarText(main));
        assertTrue(AutoCompleteUtils.getEmailHistorySet(main).isEmpty());

        // An empty CC field is accepted for the weekly report.
        cc.setValue("");
        report.getView().findViewById(R.id.generate_weekly_report_btn).performClick();
        Dialog sent = dialogWith(R.id.dialogOk);
        // The sent dialog is dismissed so that the final check does not find it still showing.
        sent.findViewById(R.id.dialogOk).performClick();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Setting the end date to yesterday is expected to put it before the start. The server
        // then refuses the report with a message containing "Start date", which is shown as a
        // snackbar.
        pickDate(main, report, R.id.to_ddi, yesterday);
        report.getView().findViewById(R.id.generate_custom_report_btn).performClick();
        waitUntil("the server's refusal", () -> snackbarText(main) != null && snackbarText(main).contains("Start date"));
        // No showing dialog with an OK button means the refused report was not presented as sent.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.dialogOk) != null));
    }

    /** Taps a date field, sets the picker to the day and sees the field show it. */
    private void pickDate(MainActivity main, CustomReportFragment report, int field, Calendar day) {
        report.getView().findViewById(field).performClick();
        // The picker is a dialog fragment found by a tag taken from string resources. It appears
        // asynchronously after the tap, hence the wait.
        waitUntil("the date picker", () -> main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.date_picker)) != null);
        DatePickerFragment picker = (DatePickerFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.date_picker));
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // Both Calendar and updateDate count months from zero, so the values pass through
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the picker closed", () -> !dialog.isShowing());
        TextView shown = report.getView().findViewById(field).findViewById(R.id.ddi_value_tv);
        assertTrue(shown.isShown());
        // The field text begins with a space and uses English month abbreviations, a two-digit day
        // and a four-digit year, whatever the device locale.
        assertEquals(new SimpleDateFormat(" MMM dd yyyy", Locale.ENGLISH).format(day.getTime()), shown.getText().toString());
    }
}
