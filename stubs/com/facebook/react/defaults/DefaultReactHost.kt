// Stand-in for React Native's DefaultReactHost and the host it builds (see README.md: stubs/).
// There is no JavaScript engine: starting the host makes the context and its native modules.
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.ReactApplicationContext

object DefaultReactHost {
    private var reactHost: StandInReactHost? = null

    /**
     * One host per process, built from [reactNativeHost]. A host built for another
     * ReactNativeHost (another application, as a test host makes) is destroyed and replaced.
     */
    @JvmStatic
    fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost {
        reactHost?.takeIf { it.reactNativeHost === reactNativeHost }?.let { return it }
        reactHost?.destroy()
        return StandInReactHost(context, reactNativeHost).also { reactHost = it }
    }

    private class StandInReactHost(
        private val context: Context,
        val reactNativeHost: ReactNativeHost
    ) : ReactHost {

        override var currentReactContext: ReactApplicationContext? = null
            private set

        /** Asks each package for its native modules and initializes them, once. */
        override fun start() {
            if (currentReactContext != null) return
            val reactContext = ReactApplicationContext(context)
            reactNativeHost.getPackages().flatMapTo(reactContext.nativeModules) {
                it.createNativeModules(reactContext)
            }
            currentReactContext = reactContext
            reactContext.nativeModules.forEach { it.initialize() }
        }

        fun destroy() {
            currentReactContext?.nativeModules?.forEach { it.invalidate() }
            currentReactContext = null
        }
    }
}
