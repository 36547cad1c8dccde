// Stand-in for React Native's DeviceEventManagerModule (see README.md: stubs/).
package com.facebook.react.modules.core

object DeviceEventManagerModule {
    /** Sends an event to the JavaScript side's listeners. */
    fun interface RCTDeviceEventEmitter {
        fun emit(eventName: String, data: Any?)
    }
}
