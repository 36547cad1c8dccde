// Stand-in for React Native's NativeModule (see README.md: stubs/).
package com.facebook.react.bridge

/** A native module, live from [initialize] to [invalidate]. */
interface NativeModule {
    fun getName(): String

    fun initialize()

    fun invalidate()
}
