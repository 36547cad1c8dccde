// Stand-in for React Native's DefaultReactActivityDelegate (see README.md: stubs/).
package com.facebook.react.defaults

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

/** The delegate for the new architecture; no renderer runs here, so [fabricEnabled] changes nothing. */
open class DefaultReactActivityDelegate(
    activity: ReactActivity,
    mainComponentName: String,
    fabricEnabled: Boolean
) : ReactActivityDelegate(activity, mainComponentName)
