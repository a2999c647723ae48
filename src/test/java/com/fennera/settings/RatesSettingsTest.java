/*
 * Checks the rates tab for a user signed up with country DE. It waits for two bound rate rows and
 * checks the first row's title and per-kilometre value. It then submits a custom rate with the
 * Enter key until the stored user holds it, and submits an empty field until the rate is cleared.
 */
package com.fennera.settings;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.settings.RatesSettingsFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rates tab: the country's rates from the server, the custom business rate set and cleared. */
public class RatesSettingsTest extends SignedInTest {

    @Test
    public void countryRatesInTheUsersUnitsAndCustomRateSetThenCleared() {
        signUp("DE");
        MainActivity main = startMain();
        RatesSettingsFragment rates = openSettingsTab(main, 1, RatesSettingsFragment.class);
        RecyclerView list = rates.getView().findViewById(R.id.rates_recycle_view);
        // Both counts are needed because the adapter can report two items before the list has laid
        // out its rows, and getChildAt(0) would then return null.
        waitUntil("the German rates", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("Business", text(list.getChildAt(0), R.id.tv_rate_title));
        assertEquals("€0.300/km", text(list.getChildAt(0), R.id.tv_rate_value).replace(" ", ""));

        EditText custom = rates.getView().findViewById(R.id.custom_rate_et);
        // The rate is typed with a decimal comma; the checks below expect 0.42 to be stored and
        // 0.420 to be shown back in the field.
        custom.setText("0,42");
        enter(custom);
        waitUntil("custom rate saved", () -> storedUser().getCustomBusinessRateValue() != null);
        assertEquals(0.42, storedUser().getCustomBusinessRateValue(), 1e-9);
        assertEquals("0.420", custom.getText().toString());

        custom.setText("");
        enter(custom);
        waitUntil("custom rate cleared", () -> storedUser().getCustomBusinessRateValue() == null);
        assertNull(storedUser().getCustomBusinessRate());
    }

    private static void enter(EditText field) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
