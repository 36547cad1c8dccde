/*
 * Tests the critical-alert flow under Robolectric, asserting on state the framework shadows.
 * Before each test the app gets SoLoader's test mode, a playable default alarm tone and an alarm
 * volume of USER_VOLUME. After each test SoundManager is stopped. The helpers follow the app's
 * flow: push hands an intent to a fresh CriticalFirebaseService, posted looks up the notification
 * by its fixed ID, and tap sends the notification's content intent and returns the activity that
 * would start. idle advances the main looper so that delayed and posted work runs, such as the
 * volume restore and the React host start.
 */
package com.belveria.sqibs

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import com.facebook.react.bridge.Promise
import com.facebook.soloader.SoLoader
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppTest {

    private lateinit var app: MainApplication
    private lateinit var audio: AudioManager
    private lateinit var notifications: NotificationManager

    @Before
    fun startApp() {
        // The host's part: SoLoader's mode for a JVM, before the application is created.
        SoLoader.setInTestMode()
        app = RuntimeEnvironment.getApplication() as MainApplication
        // The device's part: its alarm tone, and the user's alarm volume.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
            ShadowMediaPlayer.MediaInfo(1000, 0))
        audio = app.getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_ALARM, USER_VOLUME, 0)
        notifications = app.getSystemService(NotificationManager::class.java)!!
    }

    /**
     * SoundManager is called without an instance, so its ringing and saved volume would otherwise
     * carry over from one test into the next.
     */
    @After
    fun stopAlarm() = SoundManager.stop(app)

    private fun push(vararg extras: Pair<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        extras.forEach { (name, value) -> intent.putExtra(name, value) }
        Robolectric.buildService(CriticalFirebaseService::class.java).create().get().handleIntent(intent)
    }

    private fun criticalPush() = push(
        "inc_critical" to "true", "gcm.notification.title" to "DB down",
        "gcm.notification.body" to "Primary unreachable", "type" to "incident",
        "inc_id" to "42", "inc_ur" to "high")

    /**
     * The getter queries the notification again on each access, so it sees a later push that
     * replaces the notification under the same ID.
     */
    private val posted get() = shadowOf(notifications).getNotification(Utils.CRITICAL_NOTIFICATION_ID)

    /** Taps the critical notification and returns the intent that the system starts. */
    private fun tap(): Intent {
        posted.contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    private fun alarmVolume() = audio.getStreamVolume(AudioManager.STREAM_ALARM)

    private fun maxVolume() = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM)

    /**
     * idleFor moves the looper clock forward by millis and runs whatever has become due. With the
     * default of 0, only work that is already due runs, such as the posted host start.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun initialIntent(module: IntentModule): Any? {
        // The sentinel separates a promise that never settled from resolve(null). reject rethrows
        // its throwable, so a rejection fails the test.
        var resolved: Any? = "unsettled"
        module.getInitialIntent(object : Promise {
            override fun resolve(value: Any?) { resolved = value }
            override fun reject(code: String, message: String?, throwable: Throwable) = throw throwable
        })
        return resolved
    }

    @Test
    fun startCreatesTheCriticalChannelAndKeepsAnExistingOne() {
        val channel = notifications.getNotificationChannel(Utils.CHANNEL_ID_CRITICAL)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertNull(channel.sound)
        assertTrue(channel.canBypassDnd())
        assertArrayEquals(longArrayOf(300, 500, 300, 500), channel.vibrationPattern)

        notifications.deleteNotificationChannel(Utils.CHANNEL_ID_CRITICAL)
        notifications.createNotificationChannel(
            NotificationChannel(Utils.CHANNEL_ID_CRITICAL, "Kept", NotificationManager.IMPORTANCE_LOW))
        // Running the start again must not overwrite an existing channel: the channel recreated as
        // "Kept" keeps its name.
        app.onCreate()
        assertEquals("Kept", notifications.getNotificationChannel(Utils.CHANNEL_ID_CRITICAL).name)
    }

    @Test
    fun criticalPushPostsTheNotificationAndRingsTheAlarmFor10Seconds() {
        criticalPush()

        assertEquals(Utils.CHANNEL_ID_CRITICAL, posted.channelId)
        assertEquals("DB down", posted.extras.getString("android.title"))
        assertEquals("Primary unreachable", posted.extras.getString("android.text"))
        val tapExtras = shadowOf(posted.contentIntent).savedIntent.extras!!
        assertEquals(listOf("incident", "42", "high", "true"),
            listOf("type", "inc_id", "inc_ur", "inc_critical").map { tapExtras.getString(it) })
        assertTrue(SoundManager.isPlaying())
        assertEquals(maxVolume(), alarmVolume())

        // One millisecond before Utils.VOLUME_RESTORE_DELAY_MS the alarm still rings. One
        // millisecond later it has stopped and the volume is back at 3.
        idle(Utils.VOLUME_RESTORE_DELAY_MS - 1)
        assertTrue(SoundManager.isPlaying())
        idle(1)
        assertFalse(SoundManager.isPlaying())
        assertEquals(USER_VOLUME, alarmVolume())

        // A push without a title or body falls back to "Incident" and "Incident Triggered", and
        // its tap carries the new inc_id.
        push("inc_critical" to "true", "inc_id" to "43")
        assertEquals("Incident", posted.extras.getString("android.title"))
        assertEquals("Incident Triggered", posted.extras.getString("android.text"))
        assertEquals("43", shadowOf(posted.contentIntent).savedIntent.getStringExtra("inc_id"))
    }

    @Test
    fun otherPushesGoToFirebaseAndRingNothing() {
        // The comparison is case-sensitive, so "TRUE" is not treated as critical.
        push("inc_critical" to "TRUE", "gcm.notification.title" to "Hello")

        assertNull(posted)
        assertFalse(SoundManager.isPlaying())
        assertEquals(USER_VOLUME, alarmVolume())
    }

    @Test
    fun dismissingTheNotificationStopsTheAlarm() {
        criticalPush()

        posted.deleteIntent.send()
        // The delete intent's broadcast is queued on the main looper, so the looper is idled to
        // let it reach its receiver.
        idle()

        assertFalse(SoundManager.isPlaying())
        assertEquals(USER_VOLUME, alarmVolume())
    }

    @Test
    fun aTapThatColdStartsTheAppStopsTheAlarmAndIsReadOnce() {
        criticalPush()

        Robolectric.buildActivity(MainActivity::class.java, tap()).setup()
        // Setting up the activity from the tap intent stops the alarm before the React host has
        // started.
        assertFalse(SoundManager.isPlaying())
        assertEquals(USER_VOLUME, alarmVolume())

        // The React host starts only once the looper has been idled.
        idle()
        val context = app.reactHost.currentReactContext!!
        val module = context.getNativeModule(IntentModule::class.java)!!
        assertEquals(
            mapOf("type" to "incident", "inc_id" to "42", "inc_ur" to "high", "inc_critical" to "true"),
            initialIntent(module))
        // The initial intent is handed out once, and a second read gets null.
        assertNull(initialIntent(module))
        assertTrue(context.emittedEvents.isEmpty())
    }

    @Test
    fun aTapOnTheRunningAppIsEmitted() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        idle()
        val context = app.reactHost.currentReactContext!!
        criticalPush()

        activity.newIntent(tap())
        // An intent whose inc_critical is "false" emits nothing, so only the tap's event is
        // recorded.
        activity.newIntent(Intent(launcher).putExtra("inc_critical", "false"))

        assertFalse(SoundManager.isPlaying())
        assertEquals(
            listOf("onNotificationTapped" to
                mapOf("type" to "incident", "inc_id" to "42", "inc_ur" to "high", "inc_critical" to "true")),
            context.emittedEvents)
        // The activity was started from the launcher, so there is no initial intent to read.
        assertNull(initialIntent(context.getNativeModule(IntentModule::class.java)!!))
    }

    @Test
    fun leavingTheForegroundStopsTheAlarm() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        criticalPush()

        activity.pause().stop()

        assertFalse(SoundManager.isPlaying())
        assertEquals(USER_VOLUME, alarmVolume())
    }

    @Test
    fun soundManagerRingsTheDefaultAlarmFor5SecondsAndASecondPlayKeepsTheSavedVolume() {
        SoundManager.play(app)
        assertTrue(SoundManager.isPlaying())
        assertEquals(maxVolume(), alarmVolume())
        // A direct play stops after 5000 ms, which is not the delay that a critical push uses.
        idle(5000)
        assertFalse(SoundManager.isPlaying())
        assertEquals(USER_VOLUME, alarmVolume())

        SoundManager.play(app)
        // A second play while the alarm is ringing does not save the raised volume, so stop brings
        // back 3 rather than the maximum.
        SoundManager.play(app)
        SoundManager.stop(app)
        assertFalse(SoundManager.isPlaying())
        assertEquals(USER_VOLUME, alarmVolume())
    }

    private companion object {
        /**
         * The value is below the alarm stream's maximum, so the raise to the maximum and the
         * restore can both be seen.
         */
        const val USER_VOLUME = 3
    }
}
