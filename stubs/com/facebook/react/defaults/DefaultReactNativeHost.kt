// Stand-in for React Native's DefaultReactNativeHost (see README.md: stubs/).
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactNativeHost

/** A ReactNativeHost that says whether the new architecture and Hermes are on. */
abstract class DefaultReactNativeHost protected constructor(application: Application) :
    ReactNativeHost(application) {

    protected abstract val isNewArchEnabled: Boolean

    protected abstract val isHermesEnabled: Boolean
}
