// Stand-in for React Native's ReactActivityDelegate (see README.md: stubs/).
package com.facebook.react

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** Loads the component [mainComponentName] into [activity] from the app's React host. */
open class ReactActivityDelegate(private val activity: Activity, val mainComponentName: String?) {

    /** As in React Native, the host starts after the activity's onCreate has returned. */
    fun onCreate() {
        val reactHost = (activity.application as ReactApplication).reactHost
        Handler(Looper.getMainLooper()).post { reactHost.start() }
    }
}
