// Stand-in for React Native's ReactHost (see README.md: stubs/).
package com.facebook.react

import com.facebook.react.bridge.ReactApplicationContext

/** Runs the app's React instance: its context and the native modules of its packages. */
interface ReactHost {
    /** The context of the running instance, null until [start] has run. */
    val currentReactContext: ReactApplicationContext?

    fun start()
}
