/*
 * Runs the app through one critical alert and prints each stage instead of asserting it. The local
 * alarm() helper re-reads SoundManager and the alarm stream each time it is called, so the printed
 * lines show the ringing and volume changing. The push goes straight to a newly created
 * CriticalFirebaseService. If no notification appears under the critical ID, the run ends there.
 * Otherwise the tap is sent and its intent is delivered to the activity that is already running.
 */
package com.belveria.sqibs

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import com.facebook.react.bridge.Promise
import com.facebook.soloader.SoLoader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The start (see README.md): Robolectric hosts the app as a device does. It boots
 * MainApplication, launches MainActivity as the launcher does, delivers one push as Firebase
 * does, with its fields from -D properties, and taps the notification that the app posts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartExample {

    @Test
    fun start() {
        // The application is created lazily at the getApplication call on the next line, so
        // SoLoader's test mode has to be set before that call.
        SoLoader.setInTestMode()
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The device's part: its alarm tone, and the user's alarm volume.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
            ShadowMediaPlayer.MediaInfo(1000, 0))
        val audio = app.getSystemService(AudioManager::class.java)!!
        // The alarm volume is set to 3, below the maximum, so the printed volume shows both the
        // raise while the alarm rings and the return to 3 afterwards.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0)
        fun alarm() = "ringing: ${SoundManager.isPlaying()}, alarm volume " +
            "${audio.getStreamVolume(AudioManager.STREAM_ALARM)} of ${audio.getStreamMaxVolume(AudioManager.STREAM_ALARM)}"

        val launcher = Robolectric.buildActivity(
            MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The delegate's onCreate posts reactHost.start() to the main looper, so the looper must
        // be idled here; otherwise currentReactContext would still be null when it is dereferenced
        // later.
        shadowOf(Looper.getMainLooper()).idle()
        println("Started ${launcher.get().reactActivityDelegate.mainComponentName}; alarm ${alarm()}")

        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
        // Each -D property that is set becomes the intent extra it maps to, and unset properties
        // are left out. For example, -Dinc_critical=true alone gives a push with one extra. Only
        // the exact value "true" makes the push critical.
        mapOf("inc_critical" to "inc_critical", "title" to "gcm.notification.title",
            "body" to "gcm.notification.body", "type" to "type", "inc_id" to "inc_id", "inc_ur" to "inc_ur")
            .forEach { (property, extra) -> System.getProperty(property)?.let { push.putExtra(extra, it) } }
        println("Push: ${push.extras}")
        Robolectric.buildService(CriticalFirebaseService::class.java).create().get().handleIntent(push)

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val posted = shadowOf(notifications).getNotification(Utils.CRITICAL_NOTIFICATION_ID)
        // A null here means the service did not treat the push as critical, and the alarm is not
        // rung.
        if (posted == null) {
            println("No critical notification: Firebase handled the push; ${alarm()}")
            return
        }
        val tap = shadowOf(posted.contentIntent).savedIntent
        println("Notification ${Utils.CRITICAL_NOTIFICATION_ID} on channel ${posted.channelId}")
        println("  title: ${posted.extras.getString(Notification.EXTRA_TITLE)}")
        println("  text: ${posted.extras.getString(Notification.EXTRA_TEXT)}")
        println("  tap opens ${tap.component?.className} with " +
            listOf("type", "inc_id", "inc_ur", "inc_critical").associateWith { tap.getStringExtra(it) })
        println("Alarm ${alarm()}")

        posted.contentIntent.send()
        // Sending the PendingIntent only records the started activity. Passing that activity to
        // newIntent delivers the tap to the running activity as a new intent. This path emits an
        // event rather than setting the initial intent.
        launcher.newIntent(shadowOf(app).nextStartedActivity)
        println("Tapped: alarm ${alarm()}")
        val reactContext = app.reactHost.currentReactContext!!
        reactContext.emittedEvents.forEach { (name, data) -> println("JavaScript hears $name: $data") }
        reactContext.getNativeModule(IntentModule::class.java)!!.getInitialIntent(object : Promise {
            override fun resolve(value: Any?) = println("JavaScript's getInitialIntent: $value")
            override fun reject(code: String, message: String?, throwable: Throwable) =
                println("JavaScript's getInitialIntent fails: $code $message")
        })
    }
}
