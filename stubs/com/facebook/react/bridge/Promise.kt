// Stand-in for React Native's Promise (see README.md: stubs/).
package com.facebook.react.bridge

/** Settles a JavaScript promise from native code. */
interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String, message: String?, throwable: Throwable)
}
