/*
 * Stand-in for React Native's ViewManager, whose runtime is native code for Android devices and
 * cannot load on this JVM. The app's packages add none.
 */
package com.facebook.react.uimanager

abstract class ViewManager<T, C>
