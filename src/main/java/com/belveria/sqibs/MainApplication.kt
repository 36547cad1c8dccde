/*
 * Sets up the React Native runtime at process start. It then creates the silent, high-importance
 * critical notification channel that CriticalFirebaseService posts to.
 */
package com.belveria.sqibs

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      MainApplicationReactNativeHost(this)

  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    // SoLoader is initialized before the new-architecture entry point loads its native libraries.
    SoLoader.init(this, OpenSourceMergedSoMapping)
    DefaultNewArchitectureEntryPoint.load()
    // This runs on every process start, so the channel exists before any critical notification is
    // posted.
    createCriticalChannel()
  }

  /**
   * This applies only on API 26 and later, where channels exist. Android keeps most channel
   * settings fixed after creation, so changes here do not reach a channel already created on a
   * device.
   */
  private fun createCriticalChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val notificationManager =
          getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return

      // Check if channel already exists (reused after app restart)
      if (notificationManager.getNotificationChannel(Utils.CHANNEL_ID_CRITICAL) != null) {
        // Channel exists - already configured with correct settings
        return
      }

      // Always create a silent channel so the system doesn't play its own sound.
      // The custom sound is played by SoundManager.
      val channel =
          NotificationChannel(
              Utils.CHANNEL_ID_CRITICAL,
              "Incident Push Notification - Critical",
              NotificationManager.IMPORTANCE_HIGH
          )
      channel.description = "Critical alerts that play sound even in silent mode"
      channel.setBypassDnd(true)
      channel.enableVibration(true)
      // The first value is a delay and the next values alternate between vibrating and pausing:
      // wait 300 ms, vibrate 500 ms, pause 300 ms, vibrate 500 ms.
      channel.vibrationPattern = longArrayOf(300, 500, 300, 500)
      channel.setSound(null, null)
      notificationManager.createNotificationChannel(channel)
    }
  }
}
