// Stand-in for the PackageList that React Native's build generates from the app's autolinked
// native modules (see README.md: stubs/). None are linked in this build, so the list is empty.
package com.facebook.react

class PackageList(reactNativeHost: ReactNativeHost) {
    /** A new list each time, to which the host adds its own packages. */
    val packages: ArrayList<ReactPackage>
        get() = ArrayList()
}
