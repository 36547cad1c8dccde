/*
 * Holds constants shared by the notification, sound and intent code, plus the check that marks an
 * intent as a critical alert.
 */
package com.belveria.sqibs

import android.content.Intent

object Utils {
    const val VOLUME_RESTORE_DELAY_MS = 10_000L
    const val ACTION_STOP_SOUND = "com.belveria.sqibs.STOP_CRITICAL_SOUND"
    const val CHANNEL_ID_CRITICAL = "cgoose-sqibs-push-noti-critical"
    const val CRITICAL_NOTIFICATION_ID = 9999
    const val CRITICAL_ALERT_EXTRA_STR = "inc_critical"

    fun criticalAlert(intent: Intent?): Boolean {
        return criticalAlert(intent?.getStringExtra(CRITICAL_ALERT_EXTRA_STR))
    }

    /**
     * Only the exact string "true" counts as critical; null, "TRUE" and "1" all return false.
     */
    fun criticalAlert(value: String?): Boolean {
        return value == "true"
    }
}
