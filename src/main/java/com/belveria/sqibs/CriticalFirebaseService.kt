/*
 * Intercepts push intents before Firebase's default handling. When the inc_critical extra is
 * "true", it posts its own notification on the critical channel and starts the alarm sound through
 * SoundManager; any other intent goes to the base handler. The notification opens the app with the
 * incident extras, and dismissing it sends a broadcast with the stop-sound action. An exception in
 * handleIntent also hands the intent to the base handler.
 */
package com.belveria.sqibs

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Custom Firebase Messaging Service to handle critical notifications
 */
class CriticalFirebaseService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "CriticalFirebaseService"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    /**
     * Get the critical notification sound URI.
     */
    private fun getNotificationSoundUri(): Uri {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                // This returns null when the channel has not been created. MainApplication creates
                // the channel with its sound cleared, so on that channel the default alarm URI is
                // used.
                val channel = notificationManager?.getNotificationChannel(Utils.CHANNEL_ID_CRITICAL)
                channel?.sound ?: Settings.System.DEFAULT_ALARM_ALERT_URI
            } else {
                Settings.System.DEFAULT_ALARM_ALERT_URI
            }
        } catch (e: Exception) {
            Settings.System.DEFAULT_ALARM_ALERT_URI
        }
    }

    /**
     * A critical intent never reaches super.handleIntent unless an exception is thrown, so the
     * base class's own processing is skipped for it.
     */
    override fun handleIntent(intent: Intent) {
        try {
            if (Utils.criticalAlert(intent)) {
                // A missing title or body is replaced by the defaults "Incident" and "Incident
                // Triggered" in the builder below.
                showCriticalNotification(
                    intent.getStringExtra("gcm.notification.title"),
                    intent.getStringExtra("gcm.notification.body"),
                    intent
                )

                val soundUri = getNotificationSoundUri()
                // The notification is posted before the sound starts. The 10 000 ms constant is
                // the auto-stop delay, so the looping sound ends after 10 s unless it is stopped
                // earlier.
                SoundManager.play(applicationContext, soundUri, Utils.VOLUME_RESTORE_DELAY_MS)
            } else {
                super.handleIntent(intent)
            }
        } catch (e: Exception) {
            super.handleIntent(intent)
        }
    }

    /**
     * Show critical notification; dismissing it broadcasts a request to stop the sound
     */
    private fun showCriticalNotification(title: String?, body: String?, intent: Intent) {
        try {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return

            // The incident extras are copied so that MainActivity sees inc_critical on the tap and
            // forwards the intent to IntentModule. If no launch intent exists, this is null.
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("type", intent.getStringExtra("type"))
                putExtra("inc_id", intent.getStringExtra("inc_id"))
                putExtra("inc_ur", intent.getStringExtra("inc_ur"))
                putExtra(Utils.CRITICAL_ALERT_EXTRA_STR, intent.getStringExtra(Utils.CRITICAL_ALERT_EXTRA_STR))
            }
            // Request codes 0 and 1 keep this PendingIntent and the stop broadcast apart.
            // FLAG_ONE_SHOT lets a tap fire only once; FLAG_UPDATE_CURRENT gives an untapped one
            // the latest incident's extras.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                launchIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // setPackage limits delivery of the stop broadcast to this app.
            val stopIntent = Intent(Utils.ACTION_STOP_SOUND).setPackage(packageName)
            val stopPendingIntent = PendingIntent.getBroadcast(
                this,
                1,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // setSound(null) and setDefaults(0) keep the notification silent, so the only sound is
            // the one SoundManager plays.
            val notification = NotificationCompat.Builder(this, Utils.CHANNEL_ID_CRITICAL)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title ?: "Incident")
                .setContentText(body ?: "Incident Triggered")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(stopPendingIntent)
                .setAutoCancel(true)
                .setSound(null)
                .setDefaults(0)
                .build()

            // The ID is fixed, so each new critical alert replaces the one already shown instead
            // of stacking.
            notificationManager.notify(Utils.CRITICAL_NOTIFICATION_ID, notification)
        } catch (_: Exception) {
        }
    }
}
