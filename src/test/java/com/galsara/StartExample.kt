/*
 * Runs each ApkInstaller call and then VoiceRoute's start, setSpeaker and stop in sequence,
 * printing results and audio state instead of asserting them. Files live in filesDir and cacheDir
 * so the provider can map them, and each call's started intent is taken off the queue right after
 * it.
 */
package com.galsara

import android.content.Intent
import android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
import android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start example: Robolectric starts the app from its manifest, and this does what the
 * JavaScript side does, calling each method of ApkInstaller and VoiceRoute once by name.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
  @Test
  fun run() {
    val app = RuntimeEnvironment.getApplication()
    val installer = module<ApkInstallerModule>("ApkInstaller")
    val voice = module<VoiceRouteModule>("VoiceRoute")
    val apk = File(app.filesDir, "update.apk").apply { writeText("apk") }
    val pdf = File(app.cacheDir, "report.pdf").apply { writeText("pdf") }
    fun started() = shadowOf(app).nextStartedActivity
    // Assumes the previous call started exactly one activity; if none was started, reading data
    // from the null result throws.
    fun viewed() = started().let { "$it on ${it.data}" }

    val install = RecordingPromise()
    installer.installApk(apk.path, install)
    println("installApk -> ${install.result}, started ${viewed()}")
    val open = RecordingPromise()
    installer.openFile(pdf.path, "application/pdf", open)
    println("openFile -> ${open.result}, started ${viewed()}")
    val share = RecordingPromise()
    installer.shareFile(pdf.path, "application/pdf", "Share report", share)
    // The chooser is what gets started; the send intent with the file's stream sits inside its
    // EXTRA_INTENT.
    val chooser = started()
    val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    println(
      "shareFile -> ${share.result}, started $chooser titled ${chooser.getStringExtra(Intent.EXTRA_TITLE)}" +
        " around $send with ${send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)}",
    )

    // Earpiece and speaker are offered before any voice call, so start(true) has a speaker device
    // to route to.
    val am = audioWith(TYPE_BUILTIN_EARPIECE, TYPE_BUILTIN_SPEAKER)
    // The device type prints as null once stop or a reroute has cleared the communication device.
    fun audio(call: String) = println("$call -> mode ${am.mode}, device ${am.communicationDevice?.type}")
    voice.start(true)
    audio("start(true)")
    voice.setSpeaker(false)
    audio("setSpeaker(false)")
    voice.stop()
    audio("stop()")
  }
}
