// Stand-in for React Native's ReactNativeHost (see README.md: stubs/).
package com.facebook.react

import android.app.Application

/** Tells the React host which packages the app has and where its JavaScript comes from. */
abstract class ReactNativeHost protected constructor(application: Application) {
    abstract fun getPackages(): List<ReactPackage>

    protected abstract fun getJSMainModuleName(): String

    abstract fun getUseDeveloperSupport(): Boolean
}
