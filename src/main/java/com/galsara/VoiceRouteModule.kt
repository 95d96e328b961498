/*
 * Puts the device into communication audio mode for a call and picks its output device,
 * remembering the mode that was in effect before so stop can restore it. start saves that mode
 * once, switches to MODE_IN_COMMUNICATION and then routes. setSpeaker only reroutes, and stop
 * clears the routing and puts the saved mode back. Every failure is swallowed, so JavaScript
 * callers never see an error.
 */
package com.galsara

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * Routes communication audio output:
 *   false = headset or earpiece, true = loudspeaker.
 */
class VoiceRouteModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  /**
   * Null between sessions and set only by the first start, so repeated start calls keep the
   * original mode instead of MODE_IN_COMMUNICATION.
   */
  private var previousMode: Int? = null

  override fun getName() = "VoiceRoute"

  private fun audioManager() =
    reactContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

  private fun route(am: AudioManager, speaker: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      val devices = am.availableCommunicationDevices
      // The list order below is the preference order. With a Bluetooth SCO headset and the
      // earpiece both available, SCO is chosen because it comes earlier in the list.
      val target = if (speaker) {
        devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
      } else {
        // Prefer an attached headset (wired/USB/Bluetooth SCO/BLE) over the
        // earpiece.
        listOf(
          AudioDeviceInfo.TYPE_WIRED_HEADSET,
          AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
          AudioDeviceInfo.TYPE_USB_HEADSET,
          AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
          AudioDeviceInfo.TYPE_BLE_HEADSET,
          AudioDeviceInfo.TYPE_BUILTIN_EARPIECE,
        ).firstNotNullOfOrNull { type -> devices.firstOrNull { it.type == type } }
      }
      // When no matching device is available, routing is cleared and the system default applies.
      if (target != null) am.setCommunicationDevice(target) else am.clearCommunicationDevice()
    } else {
      @Suppress("DEPRECATION")
      am.isSpeakerphoneOn = speaker
    }
  }

  @ReactMethod
  fun start(speaker: Boolean) {
    try {
      val am = audioManager()
      if (previousMode == null) {
        previousMode = am.mode
      }
      am.mode = AudioManager.MODE_IN_COMMUNICATION
      route(am, speaker)
    } catch (e: Exception) {
      // Routing failures are ignored.
    }
  }

  @ReactMethod
  fun setSpeaker(on: Boolean) {
    try {
      route(audioManager(), on)
    } catch (e: Exception) {
    }
  }

  @ReactMethod
  fun stop() {
    try {
      val am = audioManager()
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        am.clearCommunicationDevice()
      } else {
        @Suppress("DEPRECATION")
        am.isSpeakerphoneOn = false
      }
      // Falls back to MODE_NORMAL when stop runs without an earlier start.
      am.mode = previousMode ?: AudioManager.MODE_NORMAL
      previousMode = null
    } catch (e: Exception) {
    }
  }
}
