// Stand-in for React Native's ReactApplication (see README.md: stubs/).
package com.facebook.react

/** The application that hosts React Native. */
interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost
}
