package com.belveria.sqibs

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings

/**
 * Plays sounds on STREAM_ALARM at maximum volume.
 * Automatically stops after a specified duration.
 */
object SoundManager {

    private const val TAG = "SoundManager"

    /**
     * A single player is shared across the process; each play replaces the previous sound.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var stopRunnable: Runnable? = null
    /**
     * The main looper runs the auto-stop on the main thread whatever thread called play.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Volume to restore when sound stops
    private var savedVolume = -1

    /**
     * Play a sound on STREAM_ALARM.
     * Automatically stops after [durationMs] and restores the saved volume.
     */
    fun play(context: Context, soundUri: Uri = Settings.System.DEFAULT_ALARM_ALERT_URI, durationMs: Long = 5000L) {
        // Without an audio service, no volume is changed and no snapshot is taken.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return

        // Stop any currently playing sound but preserve the volume snapshot
        stopSoundOnly()

        // Save the current alarm volume only if no snapshot is held yet
        if (savedVolume == -1) {
            // This keeps the pre-alert volume across repeated plays. For example, the user is at 3
            // and the first play raises the volume to max; a second snapshot would record max and
            // restore max instead of 3.
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        }
        try {
            // Set alarm volume to max without showing any volume UI
            audioManager.setStreamVolume(
                AudioManager.STREAM_ALARM,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM),
                0
            )

            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                setDataSource(context, soundUri)
                // The sound loops until the delayed stop fires after durationMs.
                isLooping = true
                prepare()
                start()
            }

            // auto-stop (alarm must not ring forever)
            stopRunnable = Runnable { stop(context) }
            // The runnable calls stop, so the timeout also restores the volume.
            handler.postDelayed(stopRunnable!!, durationMs)
        } catch (_: Exception) {
            // The volume was already raised, so a failure here still restores it and releases any
            // partly built player.
            stop(context)
        }
    }

    /**
     * Stop the currently playing sound without restoring volume.
     * Used internally when re-triggering play() so the saved volume snapshot is preserved.
     */
    private fun stopSoundOnly() {
        try {
            stopRunnable?.let { handler.removeCallbacks(it) }
            stopRunnable = null

            mediaPlayer?.apply {
                // Release always runs, even when the player is not playing, so its resources are
                // freed.
                if (isPlaying) stop()
                release()
            }
            mediaPlayer = null
        } catch (_: Exception) {
        }
    }

    /**
     * Stop the sound immediately and restore the saved volume.
     */
    fun stop(context: Context) {
        try {
            stopSoundOnly()

            // Restore the saved alarm volume only if we have one
            if (savedVolume >= 0) {
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                audioManager?.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0)
                // Reset to -1 so the next play takes a fresh snapshot.
                savedVolume = -1
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Check if sound is currently playing
     */
    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }
}
