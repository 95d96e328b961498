/*
 * Stand-in for React Native's bridge (com.facebook.react.bridge), whose runtime is native code for
 * Android devices and cannot load on this JVM. Only what the app's files call, plus
 * getNativeModule(name), the way the JavaScript side reaches a module.
 */
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.ReactPackage

interface NativeModule {
  fun getName(): String
}

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, throwable: Throwable?)
}

annotation class ReactMethod

class ReactApplicationContext(base: Context, packages: List<ReactPackage>) : ContextWrapper(base) {
  private val modules by lazy { packages.flatMap { it.createNativeModules(this) } }

  /** The module registered under [name], created once for this context. */
  fun getNativeModule(name: String): NativeModule? = modules.firstOrNull { it.getName() == name }
}

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule
