/*
 * Builds the React Native host lazily from the autolinked package list plus the two packages added
 * by hand, so the custom native modules can be reached from JavaScript, and loads React Native
 * when the process starts.
 */
package com.galsara

import android.app.Application
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost

class MainApplication : Application(), ReactApplication {

  override val reactHost: ReactHost by lazy {
    val packages = PackageList(this).packages
    packages.add(ApkInstallerPackage())
    packages.add(VoiceRoutePackage())
    getDefaultReactHost(
      context = applicationContext,
      packageList = packages
    )
  }

  override fun onCreate() {
    super.onCreate()
    loadReactNative(this)
  }
}
