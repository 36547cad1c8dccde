// Stand-in for React Native's ReactContextBaseJavaModule (see README.md: stubs/).
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule {
    override fun initialize() {}

    override fun invalidate() {}
}
