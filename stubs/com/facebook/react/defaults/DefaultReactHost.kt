/*
 * Stand-in for React Native's DefaultReactHost, whose runtime is native code for Android devices
 * and cannot load on this JVM: the host holds the packages' modules, no JavaScript engine.
 */
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage

object DefaultReactHost {
  fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>) =
    ReactHost(context, packageList)
}
