package com.belveria.sqibs

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * The app's own package, added by MainApplicationReactNativeHost beside the autolinked ones.
 */
class IntentModulePackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(IntentModule(reactContext))
}
