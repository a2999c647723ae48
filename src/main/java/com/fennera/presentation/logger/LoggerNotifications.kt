/*
 * Posts a low-importance logger notification that opens LoggerActivity when tapped. The public
 * entry point builds a PendingIntent for LoggerActivity and passes it, with a fixed message, to
 * the private builder. The builder sets the icon, a title taken from the app label, and the
 * content intent. On API 26+ it registers the channel, then posts the notification under one fixed
 * id.
 */
package com.fennera.presentation.logger

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fennera.presentation.R

object LoggerNotifications {
    private val TAG = LoggerNotifications::class.java.simpleName

    /**
     * Fixed id, so each new post replaces the earlier logger notification instead of adding
     * another.
     */
    private const val NOTIFICATION_ID = 20000

    @JvmStatic
    fun showLoggerNotification(activity: Activity) {
        Log.d(TAG, "showLoggerNotification...")

        //Build intent to open LoggerActivity and create PendingIntent for it
        val intent = Intent(activity, LoggerActivity::class.java)
        // NEW_TASK lets LoggerActivity start in a task when it is launched from the notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse the same
        // PendingIntent and refresh its contents rather than creating another.
        val pendingIntent = PendingIntent.getActivity(activity, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        //Show a simple notification that opens the Logger
        val message = "Click to start app Logger"
        showLoggerNotification(activity, pendingIntent, message)
    }

    private fun showLoggerNotification(activity: Activity, notifyPendingIntent: PendingIntent?, message: String) {
        // Create notification builder.
        val notificationBuilder = NotificationCompat.Builder(activity, "com.fennera.app.LOGGER_NOTIFICATION_CHANNEL")
                .setSmallIcon(R.drawable.ic_logger_notification_white_18dp)
                .setContentTitle(getApplicationName(activity) + " Logger")
                .setContentText(message)
                .setAutoCancel(false)

        //set content intent
        if (notifyPendingIntent != null) {
            // With a null intent, tapping the notification does nothing.
            notificationBuilder.setContentIntent(notifyPendingIntent)
        }

        //show notification
        val mNotificationManager = NotificationManagerCompat.from(activity)
        // App creates only the tracker and trip channels; without its channel, API 26+ drops it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one given to the builder above. Creating an existing
            // channel again only refreshes its name and does not reset its importance.
            mNotificationManager.createNotificationChannel(NotificationChannel("com.fennera.app.LOGGER_NOTIFICATION_CHANNEL",
                    getApplicationName(activity) + " Logger", NotificationManager.IMPORTANCE_LOW))
        }
        mNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Reads the app label. A labelRes of 0 means the label was declared as literal text, so
     * nonLocalizedLabel is used; otherwise the string resource is resolved for the current locale.
     */
    private fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(stringId)
        }
    }
}
