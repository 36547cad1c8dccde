// Stand-in for React Native's Arguments (see README.md: stubs/).
package com.facebook.react.bridge

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = WritableMap()
}
