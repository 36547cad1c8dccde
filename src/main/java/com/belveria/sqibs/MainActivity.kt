/*
 * Hosts the React Native screen. When it is created or relaunched with a critical-alert intent,
 * such as the one built by CriticalFirebaseService, it stops the alarm and forwards the intent to
 * IntentModule.
 */
package com.belveria.sqibs

import android.content.Intent
import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {

    override fun getMainComponentName(): String = "BelveriaSqibs"

    override fun createReactActivityDelegate(): ReactActivityDelegate =
        DefaultReactActivityDelegate(
            this,
            mainComponentName,
            DefaultNewArchitectureEntryPoint.fabricEnabled)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            if (Utils.criticalAlert(it)) {
                SoundManager.stop(applicationContext)
                IntentModule.setIntent(it)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // This replaces the activity's stored intent, so later reads of intent return the
            // newest one.
            setIntent(it)
            if (Utils.criticalAlert(it)) {
                SoundManager.stop(applicationContext)
                IntentModule.setIntent(it)
            }
        }
    }

    /**
     * The sound stops whenever the activity leaves view, whether or not a critical intent is
     * involved.
     */
    override fun onStop() {
        super.onStop()
        SoundManager.stop(applicationContext)
    }
}
