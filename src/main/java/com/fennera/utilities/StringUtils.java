/*
 * Provides string helpers for money and numbers. A currency-to-locale map is built once when the
 * class loads, so a currency symbol can be shown the way a locale that uses that currency writes
 * it. The remaining helpers format numbers or check text and do not touch that map.
 */
package com.fennera.utilities;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public class StringUtils {

    /**
     * Keys are ordered by ISO currency code through the comparator, because Currency does not
     * implement Comparable. When several locales share a currency, the last one in
     * getAvailableLocales wins.
     */
    private static SortedMap<Currency, Locale> currencyLocaleMap;

    static {
        currencyLocaleMap = new TreeMap<>(new Comparator<Currency>() {

            @Override
            public int compare(Currency c1, Currency c2) {
                return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
            }
        });
        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                Currency currency = Currency.getInstance(locale);
                currencyLocaleMap.put(currency, locale);
            } catch (Exception ignore) {
            }
        }

    }

    /**
     * An unknown code makes getInstance throw IllegalArgumentException, which returns ""; a null
     * code is not caught here.
     */
    public static String getCurrencySymbol(String currencyCode) {
        try {
            Currency currency = Currency.getInstance(currencyCode);
            Locale locale = currencyLocaleMap.get(currency);
            return locale != null ? currency.getSymbol(locale) : currency.getSymbol();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String moneyFormat(double num) {
        // Rounds to two decimals with DecimalFormat's default HALF_EVEN mode, e.g. 3.456 gives
        // "3.46". The separator follows the default locale.
        return new DecimalFormat("0.00").format(num);
    }

    public static String formatDecimal(float decimal) {
        return formatDecimal(decimal, 0.01f);
    }

    /**
     * Drops the decimals when the value is within tolerance of an integer. With 0.01, 2.004 gives
     * "         2" and 2.5 gives "      2.50", both right-aligned to width 10.
     */
    public static String formatDecimal(float decimal, float tolerance) {
        float difference = Math.abs(Math.round(decimal) - decimal);
        String formatPattern = difference < tolerance ? "%10.0f" : "%10.2f";
        return String.format(formatPattern, decimal);
    }

    /**
     * An empty string returns true because the loop never runs. Signs and decimal points return
     * false, and Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean isNumeric(String str) {
        if(str == null)
            return false;
        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
