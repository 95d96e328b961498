/*
 * Bridges three JavaScript calls to Android intents that hand a local file to another app:
 * installing an APK, viewing a file, or sharing it. Each call turns the path into a content URI
 * through the app's FileProvider and lets the receiving app read that URI through a grant flag on
 * the intent. Each call reports the outcome through a promise.
 */
package com.galsara

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.File

class ApkInstallerModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName() = "ApkInstaller"

  /**
   * The authority must match a FileProvider declared for this package, and FileProvider throws if
   * the file lies outside the paths configured for it.
   */
  private fun contentUri(file: File): Uri =
    FileProvider.getUriForFile(
      reactContext, "${reactContext.packageName}.fileprovider", file,
    )

  @ReactMethod
  fun installApk(filePath: String, promise: Promise) {
    try {
      val uri = contentUri(File(filePath))
      val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, "application/vnd.android.package-archive")
        // NEW_TASK is needed because the activity is started from an application context rather
        // than an Activity.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
      }
      reactContext.startActivity(intent)
      promise.resolve(true)
    } catch (e: Exception) {
      promise.reject("INSTALL_FAILED", e.message, e)
    }
  }

  /** Open a file with whatever app handles its type. */
  @ReactMethod
  fun openFile(filePath: String, mimeType: String, promise: Promise) {
    try {
      val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(contentUri(File(filePath)), mimeType)
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
      }
      reactContext.startActivity(intent)
      promise.resolve(true)
    } catch (e: Exception) {
      promise.reject("OPEN_FAILED", e.message, e)
    }
  }

  /** Share a file to any app that accepts it. */
  @ReactMethod
  fun shareFile(filePath: String, mimeType: String, title: String, promise: Promise) {
    try {
      val send = Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        putExtra(Intent.EXTRA_STREAM, contentUri(File(filePath)))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
      val chooser = Intent.createChooser(send, title)
      // The chooser is the intent that actually gets started, so NEW_TASK goes on it, while the
      // read grant stays on the inner send intent.
      chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      reactContext.startActivity(chooser)
      promise.resolve(true)
    } catch (e: Exception) {
      promise.reject("SHARE_FAILED", e.message, e)
    }
  }
}
