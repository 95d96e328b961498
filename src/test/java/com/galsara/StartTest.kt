/*
 * Checks that Robolectric starts MainApplication and that each module is found by name as the
 * expected class.
 */
package com.galsara

import com.facebook.react.bridge.NativeModule
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
  @Test
  fun appStartsAndGivesEachModuleByNameOnce() {
    assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
    val installer = module<NativeModule>("ApkInstaller")
    val voice = module<NativeModule>("VoiceRoute")
    assertTrue(installer is ApkInstallerModule)
    assertTrue(voice is VoiceRouteModule)
    // assertSame shows a second lookup gives back the same module rather than creating a new one.
    assertSame(installer, module("ApkInstaller"))
    assertSame(voice, module("VoiceRoute"))
  }
}
