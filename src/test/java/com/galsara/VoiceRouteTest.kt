/*
 * Checks how VoiceRoute sets the communication mode and device among those the shadowed
 * AudioManager offers through audioWith.
 */
package com.galsara

import android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO
import android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
import android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
import android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET
import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceRouteTest {
  /**
   * Looked up once per test instance, and Robolectric gives each test a new application.
   */
  private val voice = module<VoiceRouteModule>("VoiceRoute")

  @Test
  fun startSavesTheModeOnceAndStopPutsItBack() {
    val am = audioWith(TYPE_BUILTIN_EARPIECE, TYPE_BUILTIN_SPEAKER)
    am.mode = AudioManager.MODE_RINGTONE
    voice.start(true)
    assertEquals(AudioManager.MODE_IN_COMMUNICATION, am.mode)
    assertEquals(TYPE_BUILTIN_SPEAKER, am.communicationDevice?.type)
    // A second start before stop must keep the mode saved first; otherwise stop would put back
    // MODE_IN_COMMUNICATION instead of MODE_RINGTONE.
    voice.start(true)
    voice.stop()
    assertEquals(AudioManager.MODE_RINGTONE, am.mode)
    assertEquals(null, am.communicationDevice)
    // With the saved mode already put back, a further stop is expected to leave MODE_NORMAL.
    voice.stop()
    assertEquals(AudioManager.MODE_NORMAL, am.mode)
  }

  @Test
  fun startWithoutSpeakerTakesHeadsetsInTheListedOrderBeforeTheEarpiece() {
    val am = audioWith(TYPE_BUILTIN_EARPIECE, TYPE_BLUETOOTH_SCO, TYPE_WIRED_HEADSET)
    voice.start(false)
    // The wired headset wins although it is listed last, so device order is set by the module, not
    // by the offered list.
    assertEquals(TYPE_WIRED_HEADSET, am.communicationDevice?.type)
    // Replaces the offered devices on the same AudioManager, dropping the wired headset.
    audioWith(TYPE_BUILTIN_EARPIECE, TYPE_BLUETOOTH_SCO)
    voice.start(false)
    assertEquals(TYPE_BLUETOOTH_SCO, am.communicationDevice?.type)
  }

  @Test
  fun setSpeakerReroutesKeepsTheModeAndClearsWhenNoListedDeviceIsThere() {
    val am = audioWith(TYPE_BUILTIN_SPEAKER)
    am.mode = AudioManager.MODE_RINGTONE
    voice.setSpeaker(true)
    assertEquals(TYPE_BUILTIN_SPEAKER, am.communicationDevice?.type)
    voice.setSpeaker(false)
    // With only a speaker offered, setSpeaker(false) finds none of the device types it looks for
    // and clears the device.
    assertEquals(null, am.communicationDevice)
    // setSpeaker only reroutes; unlike start it leaves the mode as it was.
    assertEquals(AudioManager.MODE_RINGTONE, am.mode)
  }
}
