/*
 * Sends analytics to Mixpanel through the MixpanelAPI instance that App holds. Each static helper
 * tracks one named event, and some attach a JSONObject of properties. A JSONException is logged
 * rather than thrown, so a tracking failure never reaches the caller. setEmail and
 * workHoursStatusEvent first identify the user by id, which ties this event and later ones to that
 * user.
 */
package com.fennera.presentation;

import android.util.Log;

import com.fennera.data.entities.network.User;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class MixPanel {
  public static final String TAG = "FenneRaMixPanel";

  /**
   * Forces events the library has queued to be uploaded now rather than at its next scheduled
   * send.
   */
  public static void flushEvent(App app) {
    app.getMixpanelAPI().flush();
  }

  public static void launchingEvent(App app) {
    app.getMixpanelAPI().track("Launching");
  }

  public static void paidAnnuallyEvent(App app) {
    app.getMixpanelAPI().track("Paid annually");
  }

  public static void paidMonthlyEvent(App app) {
    app.getMixpanelAPI().track("Paid monthly");
  }

  public static void finishingEvent(App app) {
    app.getMixpanelAPI().track("Finishing");
  }

  public static void sendReportEvent(App app, String location, String reportType) {
    try {
      JSONObject props = new JSONObject();
      props.put("location", location);
      props.put("report type", reportType);

      app.getMixpanelAPI().track("Generate report", props);
    } catch (JSONException e) {
      Log.e(TAG, "Unable to add properties to JSONObject", e);
    }
  }

  /**
   * Does nothing when user is null; otherwise the id passed to identify applies to this event and
   * to later ones.
   */
  public static void workHoursStatusEvent(App app, User user, boolean on) {
    if (user != null) {
      try {
        app.getMixpanelAPI().identify(String.valueOf(user.getId()));
        JSONObject props = new JSONObject();
        props.put("enabled", on);

        app.getMixpanelAPI().track("Work Hours", props);
      } catch (JSONException e) {
        Log.e(TAG, "Unable to add properties to JSONObject", e);
      }
    }
  }

  public static void businessClassificationEvent(App app) {
    app.getMixpanelAPI().track("Business classification");
  }

  public static void personalClassificationEvent(App app) {
    app.getMixpanelAPI().track("Personal classification");
  }

  public static void pushNotifStatusEvent(App app, boolean on) {
    try {
      JSONObject props = new JSONObject();
      // Sent as 1 or 0 rather than a boolean, unlike the enabled flag of the Work Hours event.
      props.put("value", on ? 1 : 0);

      app.getMixpanelAPI().track("Push Notifications", props);
    } catch (JSONException e) {
      Log.e(TAG, "Unable to add properties to JSONObject", e);
    }
  }

  public static void moreOptionsEvent(App app) {
    app.getMixpanelAPI().track("More Options");
  }

  public static void autoClassifyTripPressed(App app) {
    app.getMixpanelAPI().track("Autoclassify Trip Pressed");
  }

  /**
   * Loads the user asynchronously and passes null as the error callback. In the callback it links
   * both the Mixpanel distinct id and the People profile to the user id, stores the email, then
   * starts push handling.
   */
  public static void setEmail(App app) {
    app.getAppComponent().userInteractor().getUser(
        user -> {
          if (user != null) {
            MixpanelAPI mixpanel = app.getMixpanelAPI();
            // This is the only helper that checks for a missing MixpanelAPI instance.
            if (mixpanel == null)
              return;
            mixpanel.identify(String.valueOf(user.getId()));
            MixpanelAPI.People people = mixpanel.getPeople();
            people.identify(String.valueOf(user.getId()));
            people.set("$email", user.getEmail());
            //обработчик пушей от сервиса Mixpanel
            people.initPushHandling("YOUR_GCM_SENDER_ID");
          }
        },
        null);
  }
}
