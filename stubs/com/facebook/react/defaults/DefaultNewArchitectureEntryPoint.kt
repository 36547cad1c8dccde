// Stand-in for React Native's DefaultNewArchitectureEntryPoint (see README.md: stubs/).
package com.facebook.react.defaults

/** Holds the new-architecture flags that [load] sets at the app's start. */
object DefaultNewArchitectureEntryPoint {
    @JvmStatic
    var fabricEnabled: Boolean = false
        private set

    @JvmStatic
    fun load() {
        fabricEnabled = true
    }
}
