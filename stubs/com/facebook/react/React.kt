/*
 * Stand-in for React Native (com.facebook.react), whose runtime is native code for Android devices
 * and cannot load on this JVM. Only what the app's files call; PackageList and
 * ReactNativeApplicationEntryPoint are what React Native's Gradle plugin generates into an app.
 */
package com.facebook.react

import android.app.Application
import android.content.Context
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

interface ReactApplication {
  val reactHost: ReactHost
}

interface ReactPackage {
  fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>

  fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>>
}

/** Holds the one context through which JavaScript reaches the packages' modules. */
class ReactHost(context: Context, packages: List<ReactPackage>) {
  val currentReactContext = ReactApplicationContext(context, packages)
}

/** The autolinked packages: none, as this repo has no node_modules. */
class PackageList(application: Application) {
  val packages = ArrayList<ReactPackage>()
}

object ReactNativeApplicationEntryPoint {
  /** Loads React Native's native libraries on a device; there are none to load here. */
  fun loadReactNative(context: Context) {}
}
