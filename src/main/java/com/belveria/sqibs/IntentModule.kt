/*
 * Passes critical-alert intents to JavaScript in two ways. MainActivity calls setIntent, which
 * stores a critical intent in a companion field. If a module instance is registered, it also emits
 * an onNotificationTapped event with the four extras. getInitialIntent lets JavaScript read the
 * stored intent when no live instance received it. initialize registers the instance and
 * invalidate clears it.
 */
package com.belveria.sqibs

import android.content.Intent

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Native module that exposes the initial intent to JavaScript.
 * Also emits events when new intents arrive while app is running.
 */
class IntentModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        private const val MODULE_NAME = "IntentModule"
        private val EVENT_NOTIFICATION_TAPPED = "onNotificationTapped"
        /**
         * This holds only critical intents. It is cleared after a successful emit or read, so
         * JavaScript gets a stored intent at most once.
         */
        private var pendingCriticalIntent: Intent? = null
        private var moduleInstance: IntentModule? = null

        fun setIntent(intent: Intent) {
            if (Utils.criticalAlert(intent)) {
                pendingCriticalIntent = intent
            }
            // With no registered instance nothing is emitted, and the intent waits for
            // getInitialIntent.
            moduleInstance?.emitIntentEvent(intent)
        }
    }

    override fun getName(): String = MODULE_NAME

    override fun initialize() {
        super.initialize()
        moduleInstance = this
    }

    override fun invalidate() {
        super.invalidate()
        moduleInstance = null
    }

    /**
     * Emit event to JavaScript when intent arrives while app is running.
     */
    private fun emitIntentEvent(intent: Intent) {
        try {
            val map = Arguments.createMap().apply {
                putString("type", intent.getStringExtra("type"))
                putString("inc_id", intent.getStringExtra("inc_id"))
                putString("inc_ur", intent.getStringExtra("inc_ur"))
                putString(Utils.CRITICAL_ALERT_EXTRA_STR, intent.getStringExtra(Utils.CRITICAL_ALERT_EXTRA_STR))
            }
            reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(EVENT_NOTIFICATION_TAPPED, map)
            // This is cleared only after emit succeeds; if emit throws, the intent stays for
            // getInitialIntent.
            pendingCriticalIntent = null
        } catch (_: Exception) {
        }
    }

    /**
     * Called from JS to get the initial intent data on app launch.
     */
    @ReactMethod
    fun getInitialIntent(promise: Promise) {
        try {
            val intent = pendingCriticalIntent
            // This resolves null when nothing is pending, including after a live event has already
            // consumed it.
            if (intent == null) {
                promise.resolve(null)
                return
            }

            val data = Arguments.createMap().apply {
                putString("type", intent.getStringExtra("type"))
                putString("inc_id", intent.getStringExtra("inc_id"))
                putString("inc_ur", intent.getStringExtra("inc_ur"))
                putString(Utils.CRITICAL_ALERT_EXTRA_STR, intent.getStringExtra(Utils.CRITICAL_ALERT_EXTRA_STR))
            }
            pendingCriticalIntent = null
            promise.resolve(data)
        } catch (e: Exception) {
            promise.reject("INTENT_ERROR", e.message, e)
        }
    }
}
