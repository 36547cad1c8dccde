package com.belveria.sqibs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the broadcast sent when the critical notification is dismissed, and stops the alarm.
 */
class StopSoundReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Utils.ACTION_STOP_SOUND) {
            SoundManager.stop(context.applicationContext)
        }
    }
}
