/*
 * Builds and shows this app's notifications. getTrackerNotification only returns a built status
 * notification, leaving it to the caller to post it. sendTripCompletedNotification builds the
 * trip-completed notification and posts it itself under a fixed id, which
 * cancelNewTripNotification later removes. That notification opens MainActivity or AuthActivity
 * depending on whether the user has an auth token. It may carry Business and Personal buttons that
 * broadcast to ClassifyTripReceiver with TRIP_TYPE and TRIP_ID extras. Its text depends on the
 * metric preference and on whether the distance is "0.0".
 */
package com.fennera.presentation.utils

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.fennera.data.entities.network.User
import com.fennera.data.utils.PreferencesUtils
import com.fennera.presentation.R
import com.fennera.presentation.activities.AuthActivity
import com.fennera.presentation.activities.MainActivity
import com.fennera.presentation.tracking.receivers.ClassifyTripReceiver

import java.util.Locale

import kotlin.jvm.JvmStatic

object NotificationUtils {

    /**
     * Channel ids passed to NotificationCompat.Builder; from Android 8 onward a notification
     * posted to a channel that has not been created is not shown.
     */
    const val TRACKER_CHANNEL_ID = "com.fennera.app.TRACKER_NOTIFICATION_CHANNEL"
    const val TRIP_COMPLETED_CHANNEL_ID = "com.fennera.app.TRIP_COMPLETED_NOTIFICATION_CHANNEL"

    const val LOGGER_CHANNEL_ID = "com.fennera.app.LOGGER_NOTIFICATION_CHANNEL"

    const val TRACKER_NOTIFICATION_ID = 30000

    const val NEW_TRACKER_NOTIFICATION_ID = 30001

    /**
     * A single fixed id means each trip-completed notification replaces the previous one instead
     * of stacking, and the cancel call removes whichever is showing.
     */
    private const val NEW_TRIP_NOTIFICATION_ID = 40000

    // Helper methods to get / update the service status notification
    @JvmStatic
    @JvmOverloads
    fun getTrackerNotification(context: Context,
                               message: String,
                               title: String = getApplicationName(context),
                               channelId: String = TRACKER_CHANNEL_ID): Notification {
        // Built but not posted, so the caller decides whether to notify or use it for a foreground
        // service; auto-cancel is off so tapping does not dismiss it.
        return NotificationCompat.Builder(context, channelId)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setCategory(Notification.CATEGORY_EVENT)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(false)
                .build()
    }

    @JvmStatic
    fun sendTripCompletedNotification(context: Context,
                                      user: User?,
                                      tripId: Long,
                                      text: String,
                                      distance: String,
                                      potentialValue: Double) {
        //1. get pendingintent
        val hasAuthToken = user?.let {
            // The result is true only when the user, its token and a non-empty token are all
            // present; any null along the chain falls back to false through the elvis operator.
            it.authToken?.isNotEmpty()
        } ?: false

        // Request code 0 with FLAG_UPDATE_CURRENT reuses and refreshes any earlier PendingIntent
        // for the same activity, and FLAG_ONE_SHOT lets it fire only once.
        val activityPendingIntent = PendingIntent.getActivity(context, 0,
                if (hasAuthToken)
                    Intent(context, MainActivity::class.java)
                else
                    Intent(context, AuthActivity::class.java),
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        //2. get trip completed notification
        val notificationBuilder = NotificationCompat.Builder(context, TRIP_COMPLETED_CHANNEL_ID)
                .setContentIntent(activityPendingIntent)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setAutoCancel(true)

        //3. add Business and Personal actions
        if (potentialValue != 0.0) {
            // The classify buttons appear only when the potential value is non-zero, a user is
            // given, and its id is zero or more; otherwise the notification has just the tap
            // action.
            user?.let {
                if (it.id >= 0) {
                    // Tag trip as BUSINESS notification button
                    val businessIntent = Intent(context, ClassifyTripReceiver::class.java)
                    businessIntent.putExtra("TRIP_TYPE", "business")
                    businessIntent.putExtra("TRIP_ID", tripId)

                    // Request codes 10 and 11 keep the two broadcasts separate: both intents
                    // target the same receiver and differ only in extras, which PendingIntent
                    // matching ignores, so sharing a code would let FLAG_UPDATE_CURRENT overwrite
                    // the business extras with personal ones.
                    val businessPendingIntent = PendingIntent.getBroadcast(context,
                            10,
                            businessIntent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                    notificationBuilder.addAction(R.drawable.ic_business_gold_small,
                            context.getString(R.string.business),
                            businessPendingIntent)

                    // Tag trip as PERSONAL notification button
                    val personalIntent = Intent(context, ClassifyTripReceiver::class.java)
                    personalIntent.putExtra("TRIP_TYPE", "personal")
                    personalIntent.putExtra("TRIP_ID", tripId)
                    val personalPendingIntent = PendingIntent.getBroadcast(context,
                            11,
                            personalIntent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                    notificationBuilder.addAction(R.drawable.ic_personal_active,
                            context.getString(R.string.personal),
                            personalPendingIntent)
                }
            }
        }

        // An empty string when the value is zero, so the completed-trip message is formatted
        // without a value part.
        val potentialValueText = if (potentialValue != 0.0) {
            context.getString(R.string.potential_value, potentialValue.toString(), ".")
        } else ""

        //4. set text
        if (PreferencesUtils.isUseMetric(context)) {
            val distanceText = distance
            val completedText = context.getString(R.string.km_trip_completed_classify_it,
                    distanceText,
                    potentialValueText)

            // Compares the raw string, so for example "12.3" yields the km completed message while
            // "0.0" falls back to the caller's text.
            if (distanceText != "0.0") {
                setText(notificationBuilder, completedText)
            } else {
                setText(notificationBuilder, text)
            }
        } else {
            // A distance that cannot be parsed, such as "abc", becomes 0.0 and is shown as "0.0"
            // miles.
            var tripDistance = (try {
                distance.toDouble()
            } catch (e: NumberFormatException) {
                0.0
            })

            tripDistance = FenneraAppUtils.kmToMiles(tripDistance)

            // Locale.ENGLISH forces a dot separator whatever the device locale, so for example
            // 9.96 is rendered as "10.0".
            val milesText = String.format(Locale.ENGLISH, "%.1f", tripDistance)
            val completedText = context.getString(R.string.mi_trip_completed_classify_it,
                    milesText,
                    potentialValueText)

            // Checks the original kilometre string rather than the converted miles, so the
            // fallback text is chosen by the same "0.0" rule as in the metric branch.
            if (distance != "0.0") {
                setText(notificationBuilder, completedText)
            } else {
                setText(notificationBuilder, text)
            }
        }

        //5. notify
        NotificationManagerCompat.from(context).notify(NEW_TRIP_NOTIFICATION_ID,
                notificationBuilder.build())
    }

    @JvmStatic
    fun cancelNewTripNotification(context: Context) {
        // Uses the same fixed id that sendTripCompletedNotification posts under; nothing happens
        // if that notification is not showing.
        NotificationManagerCompat.from(context).cancel(NEW_TRIP_NOTIFICATION_ID)
    }

    // Currently does nothing
    @JvmStatic
    @JvmOverloads
    fun updateTrackerNotificationMessage(context: Context,
                                         message: String,
                                         id: Int = NEW_TRACKER_NOTIFICATION_ID) {
    }

    // ======================================================================================================
    // PRIVATE
    // ======================================================================================================

    private fun setText(builderWithRef: NotificationCompat.Builder, bigText: String) {
        with(builderWithRef) {
            // The big-text style gives the expanded view, and the content text covers the
            // collapsed view, so long messages are readable in both.
            setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            setContentText(bigText)
        }
    }

    private fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means the manifest label was given as a literal string; otherwise the
        // resource is resolved so the name is localized.
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
    }
}
