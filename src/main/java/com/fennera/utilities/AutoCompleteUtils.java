/*
 * Keeps a set of email strings as JSON under one key in a private SharedPreferences file. Reads
 * parse it back with Gson, and each add method loads the set, merges in the new strings and writes
 * the whole set back.
 */
package com.fennera.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;

public class AutoCompleteUtils {

    public static final String PREFERENCE_AUTO_COMPLETE = "PREFERENCE_AUTO_COMPLETE";
    public static final String PREFERENCE_EMAIL_SET = "EMAIL_LIST";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_AUTO_COMPLETE, Context.MODE_PRIVATE);
    }

    /**
     * A missing or empty stored value yields a new empty set. Otherwise the TypeToken lets Gson
     * rebuild a HashSet<String> from the JSON array.
     */
    public static HashSet<String> getEmailHistorySet(Context context) {
        String emailData = getPreferences(context).getString(PREFERENCE_EMAIL_SET, "");
        HashSet<String> result;
        if (!TextUtils.isEmpty(emailData)) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashSet<String>>(){}.getType();
            result = gson.fromJson(emailData, type);
        } else {
            result = new HashSet<>();
        }
        return result;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public static void saveEmailHistorySet(Context context, HashSet<String> emailSet) {
        String emailsJson = new Gson().toJson(emailSet);
        getPreferences(context)
                .edit()
                .putString(PREFERENCE_EMAIL_SET, emailsJson)
                .apply();
    }

    /**
     * Because the set ignores duplicates, adding an already stored email leaves the history as it
     * was.
     */
    public static void addEmailToHistorySet(Context context, String email) {
        HashSet<String> emailSet = getEmailHistorySet(context);
        emailSet.add(email);
        saveEmailHistorySet(context, emailSet);
    }

    public static void addEmailsToHistorySet(Context context, List<String> emails) {
        HashSet<String> emailSet = getEmailHistorySet(context);
        emailSet.addAll(emails);
        saveEmailHistorySet(context, emailSet);
    }
}
