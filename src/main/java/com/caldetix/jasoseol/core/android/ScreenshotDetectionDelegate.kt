/*
 * Watches MediaStore external images for changes while an activity is alive and turns each change
 * into a screenshot callback. createContentObserverFlow wraps a ContentObserver in a callbackFlow.
 * startScreenshotDetection collects that flow on the main dispatcher with a 500 ms debounce and
 * passes each surviving URI to handleScreenshot. If a permission-free action was given, it runs
 * for every delivered change. Otherwise, with read permission the URI's file path is queried and
 * matched against screenshot names, and without permission the listener is told permission is
 * missing. The launched job is stored so stopScreenshotDetection can cancel it, which closes the
 * flow and unregisters the observer.
 */
package com.caldetix.jasoseol.core.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import logging.Logger
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 스크린샷 촬영 감지를 위한 Utility
 *
 * 실제 동작은 [startScreenshotDetection]로 호출
 *
 * 해당 Activity 항목 중 [Activity]를 상속 받는 클래스에서만 사용 가능
 *
 * @param activityReference 감지 대상 Activity의 WeakReference
 * @param listener (Nullable) 스크린샷 감지 및 권한 미설정 이벤트를 받을 리스너
 * @param listenerWithoutPermissions (Nullable) 설정 시 권한 확인 없이 변경이 감지될 때마다 수행할 동작
 *
 */
class ScreenshotDetectionDelegate(
  private val activityReference: WeakReference<Activity>,
  private val listener: DetectionListener? = null,
  private val listenerWithoutPermissions: (() -> Unit)? = null,
) {
  constructor(
    activity: Activity,
    actionWithoutPermissions: () -> Unit,
  ) : this(
    WeakReference(activity),
    null,
    actionWithoutPermissions,
  )

  constructor(
    activity: Activity,
    listener: DetectionListener,
  ) : this(
    WeakReference(activity),
    listener,
    null,
  )

  companion object {
    private const val TAG = "ScreenshotDetection"
    private const val DETECT_DEBOUNCE_TIME_MILLIS = 500L
  }

  private var detectionJob: Job? = null

  /**
   * 스크린샷이 감지된 경우와 권한 설정이 되어 있지 않아 스크린샷 여부를 알 수 없는 경우 발생하는 이벤트 핸들러
   */
  interface DetectionListener {
    fun onScreenshotDetected(path: String)
    fun onPermissionMissing()
  }

  /**
   * Returns the DATA column of the first row. It returns null when the cursor is null or empty,
   * the column is not found, or the query throws; exceptions are logged, not rethrown.
   */
  private fun queryScreenshotPath(context: Context, uri: Uri): String? {
    try {
      val cursor = context.contentResolver.query(
        uri,
        arrayOf(
          MediaStore.Images.ImageColumns.DISPLAY_NAME,
          MediaStore.Images.ImageColumns.DATA
        ),
        null,
        null,
        null
      )

      cursor?.run {
        moveToFirst()
        if (count > 0) {
          val index = getColumnIndex(MediaStore.Images.ImageColumns.DATA)
          val path = if (index > 0) {
            getString(index)
          } else {
            null
          }
          // The cursor is closed here because the early return skips the close further down, which
          // only runs for a null or empty cursor.
          close()
          return path
        }
      }
      cursor?.close()
    } catch (e: Exception) {
      Log.w(TAG, e.message.orEmpty())
    }
    return null
  }

  /**
   * On API 29+ this is the last path segment of the public screenshots directory. Below that it is
   * null, so only the "screenshot" substring check applies.
   */
  private fun getScreenshotDirName(): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      @Suppress("DEPRECATION")
      Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_SCREENSHOTS).name
    } else {
      null
    }
  }

  private fun hasStoragePermission(): Boolean {
    val owner = activityReference.get() ?: return false
    // The permission name depends on the API level: 33+ checks image-media access, older versions
    // check external storage read.
    val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      Manifest.permission.READ_MEDIA_IMAGES // Android 13+ (Tiramisu) 이미지 파일 읽기 권한
    } else {
      Manifest.permission.READ_EXTERNAL_STORAGE // Android 12 이전 외부 저장소 읽기 권한
    }
    return ContextCompat.checkSelfPermission(owner, storagePermission) ==
        PackageManager.PERMISSION_GRANTED
  }

  /**
   * Case-insensitive substring match on the directory name or "screenshot". For example,
   * ".../Pictures/Screenshots/a.png" matches through "screenshot". A null path is always false.
   */
  private fun isScreenshotPath(path: String?): Boolean {
    val lowerPath = path?.lowercase()
    val lowerDirName = getScreenshotDirName()?.lowercase()
    return (lowerDirName != null && lowerPath != null && lowerPath.contains(lowerDirName)) || (lowerPath != null && lowerPath.contains("screenshot"))
  }

  private fun handleScreenshot(context: Context, uri: Uri) {
    // The permission-free action takes priority, so no permission check, query or listener call
    // happens when it is set.
    if (listenerWithoutPermissions != null) {
      listenerWithoutPermissions()
      return
    }
    if (hasStoragePermission()) {
      // read storage permission granted.
      val path = queryScreenshotPath(context, uri)
      if (path != null && isScreenshotPath(path)) {
        notifyScreenshot(path)
      }
    } else {
      // ❗️read storage permission not granted.
      notifyPermissionMissing()
    }
  }

  private fun notifyScreenshot(path: String) {
    listener?.onScreenshotDetected(path)
  }

  private fun notifyPermissionMissing() {
    listener?.onPermissionMissing()
  }


  // ContentObserver를 Flow로 변환
  fun createContentObserverFlow(): Flow<Uri> = callbackFlow {
    val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
      override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Changes with a null URI are dropped.
        uri?.let { trySendBlocking(it) }
      }
    }

    // If the activity is gone, finishing or destroyed, nothing is registered and the flow stays
    // open without emitting until it is cancelled.
    val resolver = activityReference.get()
      ?.takeIf { !it.isFinishing && !it.isDestroyed }
      ?.applicationContext
      ?.contentResolver
    resolver?.registerContentObserver(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        true,
        observer
      )
    // This suspends until the collector is cancelled, so the observer's registration lasts exactly
    // as long as detectionJob.
    awaitClose {
      resolver?.unregisterContentObserver(observer)
    }
  }

  fun startScreenshotDetection() {
    detectionJob = CoroutineScope(Dispatchers.Main)
      .launch {
        // debounce only forwards a URI after 500 ms with no newer change. For example, changes at
        // 0, 200 and 400 ms deliver only the third, at about 900 ms.
        createContentObserverFlow()
          .debounce(DETECT_DEBOUNCE_TIME_MILLIS) // 500ms 동안 여러 이벤트 중 마지막 것만 처리
          .catch { e ->
            Logger.log(e)
          }
          .collect { uri ->
            activityReference.get()
              ?.takeIf { !it.isFinishing && !it.isDestroyed }
              ?.let {
                handleScreenshot(it, uri)
              }
          }
      }
  }

  fun stopScreenshotDetection() {
    detectionJob?.cancel()
  }
}
