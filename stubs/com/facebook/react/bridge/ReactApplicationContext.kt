// Stand-in for React Native's ReactApplicationContext (see README.md: stubs/).
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.modules.core.DeviceEventManagerModule

/** The context of a React instance: its native modules and its way to the JavaScript side. */
class ReactApplicationContext(base: Context) : ContextWrapper(base) {

    internal val nativeModules = mutableListOf<NativeModule>()

    /** There is no JavaScript engine here: what is emitted to it is kept, in order, for a reader. */
    val emittedEvents = mutableListOf<Pair<String, Any?>>()

    fun <T : NativeModule> getNativeModule(nativeModuleInterface: Class<T>): T? =
        nativeModules.filterIsInstance(nativeModuleInterface).firstOrNull()

    /** The only JavaScript module here is the event emitter. */
    fun <T> getJSModule(jsInterface: Class<T>): T =
        jsInterface.cast(DeviceEventManagerModule.RCTDeviceEventEmitter { eventName, data ->
            emittedEvents.add(eventName to data)
        })
}
