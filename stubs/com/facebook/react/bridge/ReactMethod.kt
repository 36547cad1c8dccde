// Stand-in for React Native's ReactMethod (see README.md: stubs/).
package com.facebook.react.bridge

/** Marks a native module's method that JavaScript calls. */
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod
