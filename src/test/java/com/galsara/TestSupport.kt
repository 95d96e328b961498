package com.galsara

import android.media.AudioManager
import com.facebook.react.bridge.Promise
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder

/** Reaches a module as JavaScript does: by name, through the reactHost of the app Robolectric started. */
@Suppress("UNCHECKED_CAST")
fun <T> module(name: String): T =
  (RuntimeEnvironment.getApplication() as MainApplication).reactHost.currentReactContext
    .getNativeModule(name) as T

/** The app's AudioManager, offering devices of the given types for communication. */
fun audioWith(vararg types: Int): AudioManager =
  RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!.also { am ->
    shadowOf(am).setAvailableCommunicationDevices(
      types.map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() })
  }

/** The JavaScript side's promise: keeps the resolved value, or the rejection's code and message. */
class RecordingPromise : Promise {
  var result: Any? = null

  override fun resolve(value: Any?) {
    result = value
  }

  override fun reject(code: String, message: String?, throwable: Throwable?) {
    result = listOf(code, message)
  }
}
