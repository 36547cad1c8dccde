/*
 * Configures the React Native host. It adds IntentModulePackage after the autolinked packages,
 * loads the "index" bundle, turns developer support off and enables the new architecture and
 * Hermes.
 */
package com.belveria.sqibs

import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost

class MainApplicationReactNativeHost(application: MainApplication) :
  DefaultReactNativeHost(application) {

  override fun getPackages(): List<ReactPackage> =
      PackageList(this).packages.apply {
        add(IntentModulePackage())
      }

  override fun getJSMainModuleName(): String = "index"

  override fun getUseDeveloperSupport(): Boolean = false

  override val isNewArchEnabled: Boolean = true

  override val isHermesEnabled: Boolean = true
}
