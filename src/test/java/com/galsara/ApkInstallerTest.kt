/*
 * Checks that ApkInstaller's installApk, openFile and shareFile turn a file path into a content
 * URI under the authority com.galsara.fileprovider, start the expected intent and resolve their
 * promise with true. It also checks that a path outside the provider folders makes each method
 * reject with its own code and FileProvider's message, and start nothing. Each test reaches the
 * module by name, records the promise in a RecordingPromise and reads started intents from the
 * application's Robolectric shadow.
 */
package com.galsara

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApkInstallerTest {
  private val app = RuntimeEnvironment.getApplication()
  private val installer = module<ApkInstallerModule>("ApkInstaller")
  /**
   * The exact flags a view intent must carry; flags are compared whole, so any extra flag fails
   * the test.
   */
  private val readAndNewTask = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK

  /** FileProvider keeps each authority's folders for the process; Robolectric gives each test new ones. */
  @Before
  fun forgetProviderFolders() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>)
      .clear()

  /**
   * Writes its name as the content, so a real file exists at the path given to the module.
   */
  private fun file(dir: File, name: String) = File(dir, name).apply { writeText(name) }

  /**
   * Takes the next intent off the shadow's queue of started activities, so each call uses one up,
   * and gives null once the queue is empty.
   */
  private fun started() = shadowOf(app).nextStartedActivity

  @Test
  fun installApkViewsTheFilesDirApkAsAPackageArchiveAndResolvesTrue() {
    val promise = RecordingPromise()
    installer.installApk(file(app.filesDir, "a.apk").path, promise)
    val intent = started()
    assertEquals(Intent.ACTION_VIEW, intent.action)
    // A filesDir file is expected under the files segment of the authority; the cache test below
    // expects cache for cacheDir.
    assertEquals(Uri.parse("content://com.galsara.fileprovider/files/a.apk"), intent.data)
    assertEquals("application/vnd.android.package-archive", intent.type)
    assertEquals(readAndNewTask, intent.flags)
    assertEquals(true, promise.result)
  }

  @Test
  fun openFileViewsTheCacheDirFileAndResolvesTrue() {
    val promise = RecordingPromise()
    installer.openFile(file(app.cacheDir, "b.pdf").path, "application/pdf", promise)
    val intent = started()
    assertEquals(Intent.ACTION_VIEW, intent.action)
    assertEquals(Uri.parse("content://com.galsara.fileprovider/cache/b.pdf"), intent.data)
    assertEquals("application/pdf", intent.type)
    assertEquals(readAndNewTask, intent.flags)
    assertEquals(true, promise.result)
  }

  @Test
  fun shareFileStartsATitledChooserAroundSendAndResolvesTrue() {
    val promise = RecordingPromise()
    installer.shareFile(file(app.filesDir, "c.txt").path, "text/plain", "Send", promise)
    val chooser = started()
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    assertEquals("Send", chooser.getStringExtra(Intent.EXTRA_TITLE))
    // Only NEW_TASK is checked on the chooser, so any other flags it carries do not fail the test.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, chooser.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    assertEquals(Intent.ACTION_SEND, send.action)
    assertEquals("text/plain", send.type)
    assertEquals(
      Uri.parse("content://com.galsara.fileprovider/files/c.txt"),
      send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java),
    )
    // The inner send intent carries just the read grant; NEW_TASK sits on the chooser that starts
    // it.
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags)
    assertEquals(true, promise.result)
  }

  @Test
  fun aFileOutsideTheProviderFoldersRejectsWithTheProviderError() {
    val outside = File("/outside/d.apk").path
    // The expected message comes from FileProvider itself, so the test holds whatever its wording
    // is.
    val error = assertThrows(IllegalArgumentException::class.java) {
      FileProvider.getUriForFile(app, "com.galsara.fileprovider", File(outside))
    }
    val install = RecordingPromise()
    installer.installApk(outside, install)
    assertEquals(listOf("INSTALL_FAILED", error.message), install.result)
    val open = RecordingPromise()
    installer.openFile(outside, "application/pdf", open)
    assertEquals(listOf("OPEN_FAILED", error.message), open.result)
    val share = RecordingPromise()
    installer.shareFile(outside, "text/plain", "Send", share)
    assertEquals(listOf("SHARE_FAILED", error.message), share.result)
    // None of the three failures may start an activity.
    assertEquals(null, started())
  }
}
