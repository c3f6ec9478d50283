package com.obleria.sdk.model

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.WindowManager
import com.obleria.sdk.utils.CustomLogger
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone
import kotlinx.serialization.Serializable

/**
 * Represents an 'Error Log' that encapsulates important details related to an
 * error or issue that occurred in the application.
 *
 * @property cuid The unique identifier attached to the log record.
 * @property level The severity level of the log.
 * @property message The log message providing details about the error or issue.
 * @property adRequest The details of the ad request triggering the error (if relevant).
 * @property adResponse The server response information for ad requests.
 * @property cause The root cause of the error.
 * @property country The country of the application at the time of logging.
 * @property language The language setting of the application at the time of logging.
 * @property locale The language and region combination, e.g., "en_US".
 * @property deviceBrand The brand of the device.
 * @property deviceModel The model name of the device.
 * @property sdkName The identifier of the SDK involved in the error.
 * @property sdkVersion The version of the SDK involved.
 * @property environment The application environment at the time of the error.
 * @property screen A string representing the screen of the device.
 * @property deviceOrientation The orientation of the device (portrait or landscape).
 * @property stackTrace The stack trace of the error, providing details of the error's origin in the code.
 * @property viewNames A list of names of the views involved in the error, if applicable.
 * @property network The network type the device was connected to when the error occurred.
 * @property os The operating system of the device.
 * @property osVersion The version of the operating system.
 * @property apiLevel The API level of the Android OS.
 * @property buildId The unique identifier for the application build.
 * @property buildName The name of the application build.
 * @property buildVersion The version name of the application build.
 * @property inForeground A Boolean indicating whether the application was in the foreground when the error occurred.
 * @property permissions A map of the permissions requested by the application and whether each is granted.
 * @property startTime The start time of the log record.
 * @property timezone The timezone of the device where the error occurred.
 * @property batteryLevel The battery level percentage of the device when the error occurred.
 * @property bootTime The boot time of the device in UTC format.
 * @property charging A Boolean indicating whether the device was charging at the time of the error.
 * @property deviceFamily The device family type.
 * @property freeMemory The amount of free memory available on the device.
 * @property freeStorage The amount of free storage available on the device.
 * @property lowMemory A Boolean indicating whether the device was under low memory conditions.
 * @property memorySize The total memory size of the device.
 * @property online A Boolean indicating whether the device was connected to the internet at the time of the error.
 * @property screenDpi The screen density of the device in dots per inch.
 * @property simulator A Boolean indicating whether the error occurred on a simulator or emulator.
 * @property storageSize The total storage size of the device.
 * @property archs A list of supported architectures by the device (e.g., ARM64, x86).
 */
@Serializable
data class ErrorLog(
    val adRequest: String?,
    val adResponse: String?,
    val environment: String,
    val level: String,
    val message: String,
    val stackTrace: ArrayList<String>,
    var placementCode: String?,
    var timeoutValue: Int?,
    var requestUrl: String?,
    val cause: String?,
    val sdkName: String,
    val sdkVersion: String,
    val viewNames: ArrayList<String>,

    val cuid: String,
    val country: String,
    val language: String,
    val screen: String,
    val deviceOrientation: String,
    val deviceBrand: String,
    val deviceModel: String,
    val screenHeight: Int,
    val screenWidth: Int,
    val network: String,
    val os: String,
    val osVersion: String,
    val apiLevel: String,
    val buildId: String,
    val buildName: String,
    val buildVersion: String,
    val inForeground: Boolean,
    val permissions: Map<String, String>,
    val startTime: String,

    val locale: String,
    val timezone: String,
    val batteryLevel: String,
    val bootTime: String,
    val charging: Boolean,
    val deviceFamily: String,
    val freeMemory: String,
    val freeStorage: String,
    val lowMemory: Boolean,
    val memorySize: String,
    val online: Boolean,
    val screenDpi: Int,
    val simulator: Boolean,
    val storageSize: String,
    val archs: ArrayList<String>,
    val batteryTemperature: String,
    val kernelVersion: String,
    val rooted: Boolean,
) {
    /**
     * Every helper reads live system state on each call, and nothing is cached between calls.
     */
    companion object {

        // Battery level in percentage
        fun getBatteryLevel(context: Context): String {
            // A null receiver registers nothing. Because ACTION_BATTERY_CHANGED is sticky, this
            // only returns the last broadcast Intent, or null if there has been none.
            val batteryStatus: Intent? = context.applicationContext.registerReceiver(
                null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            // toInt truncates the percentage. For example, level 2 of scale 3 is 66.66, which
            // gives "66%".
            return "${(level / scale.toFloat() * 100).toInt()}%"
        }

        // Check whether the device is currently charging
        fun isCharging(context: Context): Boolean {
            val batteryStatus: Intent? = context.applicationContext.registerReceiver(
                null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            // A full battery also counts as charging. Any other status, including the -1 used when
            // no broadcast exists, reads as not charging.
            return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
        }

        // Battery temperature in °C
        fun getBatteryTemperature(context: Context): String {
            val batteryStatus: Intent? = context.registerReceiver(
                null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius. For example, 315 becomes 31.5,
            // which truncates to "31". With no battery broadcast the result is "0".
            val temperature = batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
            return (temperature / 10.0f).toInt().toString()
        }

        /**
         * Divides by 1024³, so 8_589_934_592 bytes gives "8.0 GiB". format uses the default
         * locale, which can render the separator as a comma, e.g. "8,0 GiB".
         */
        private fun convertBytesToGB(bytes: Long): String {
            val gigabytes = bytes / (1024.0 * 1024.0 * 1024.0)
            return "%.1f GiB".format(gigabytes) // Converted to GiB
        }

        /**
         * Divides by 1024², so 1_572_864_000 bytes gives "1500.0 MiB".
         */
        private fun convertBytesToMB(bytes: Long): String {
            val megabytes = bytes / (1024.0 * 1024.0)
            return "%.1f MiB".format(megabytes) // Converted to MiB
        }

        // Free memory (MB)
        fun getFreeMemory(context: Context): String {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // getMemoryInfo fills memoryInfo in place, so its fields are only meaningful after this call.
            activityManager.getMemoryInfo(memoryInfo)
            return convertBytesToMB(memoryInfo.availMem)
        }

        // Free storage space (GB)
        @SuppressLint("UsableSpace")
        fun getFreeStorage(): String {
            val path = Environment.getExternalStorageDirectory().path
            val stat = StatFs(path)
            // Both factors are Long, so the product cannot overflow Int on large volumes.
            // availableBlocks counts only the blocks usable by apps.
            return convertBytesToGB(stat.blockSizeLong * stat.availableBlocksLong)
        }

        // Whether the device is in low memory status
        fun checkLowMemory(context: Context): Boolean {
            val memoryInfo = ActivityManager.MemoryInfo()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.getMemoryInfo(memoryInfo)
            return memoryInfo.lowMemory
        }

        // Locale (e.g., en_US)
        fun getLocale(context: Context): String {
            // locales[0] is the user's top-preference locale. Its toString gives forms such as
            // "en_US".
            return context.resources.configuration.locales[0].toString()
        }

        // Total memory size of the device
        fun getMemorySize(context: Context): String {
            val memoryInfo = ActivityManager.MemoryInfo()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.getMemoryInfo(memoryInfo)
            return convertBytesToGB(memoryInfo.totalMem)
        }

        // Online status
        fun checkOnlineStatus(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork is null when there is no default network. Capabilities are then null
            // and the elvis below yields false. NET_CAPABILITY_INTERNET means the network claims
            // internet access, not that access was verified.
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ?: false
        }

        // Screen density (dpi)
        fun getScreenDpi(context: Context): Int {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.densityDpi
        }

        // Total storage capacity
        @SuppressLint("UsableSpace")
        fun getTotalStorageSize(): String {
            // Total size is measured on the data directory's volume.
            val stat = StatFs(Environment.getDataDirectory().path)
            val totalStorage = stat.blockSizeLong * stat.blockCountLong
            return convertBytesToGB(totalStorage)
        }

        // Supported CPU architectures
        fun getSupportedArchitectures(): ArrayList<String> {
            val archs = arrayListOf<String>()
            // SUPPORTED_ABIS is ordered by preference, so the first entry is the device's
            // preferred ABI.
            val abis = Build.SUPPORTED_ABIS
            if (abis.isNotEmpty()) archs.addAll(abis)
            else archs.add(abis[0])
            return archs
        }

        // Device boot time
        fun getBootTime(): String {
            // Boot instant is wall-clock now minus time since boot, deep sleep included. For
            // example, now = 1_000_000_000 ms and elapsedRealtime = 3_600_000 ms gives a boot one
            // hour earlier. Changing the system clock shifts the result.
            val bootDate = Date(System.currentTimeMillis() - SystemClock.elapsedRealtime())
            // A new SimpleDateFormat is built on each call because instances are not thread-safe.
            // The quoted 'Z' is a literal, so it is correct only because the next line pins the
            // zone to UTC.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(bootDate)
        }

        // Root status
        fun checkRootMethod(): Boolean {
            val buildTags = Build.TAGS
            // Only the build tags are checked. A build signed with test keys is reported as
            // rooted.
            return buildTags.contains("test-keys")
        }

        // Whether running on a simulator
        fun isRunningOnSimulator(): Boolean {
            // Any single match marks the device as an emulator. These are string heuristics on
            // build properties.
            return (Build.FINGERPRINT.contains("generic")
                    || Build.FINGERPRINT.contains("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk" == Build.PRODUCT)
        }

        // Converts the current UTC time to an ISO8601 string format
        fun getStartTime(): String {
            return LocalDateTime.now(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        }

        // Converts stack trace elements to ArrayList<String>
        fun convertStackTrace(stackTraceElement: Array<StackTraceElement>): ArrayList<String> {
            val traceList = arrayListOf<String>()
            stackTraceElement.forEach { traceList.add("${it.className} in ${it.methodName} at line ${it.lineNumber}") }
            return traceList
        }

        // Permissions
        fun getPermission(context: Context): Map<String, String> {
            val packageManager = context.packageManager
            val permissions = mutableMapOf<String, String>()
            try {
                val packageInfo =
                    packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                // requestedPermissions and requestedPermissionsFlags are parallel arrays, so index
                // i names the same permission in both.
                for (i in packageInfo.requestedPermissions.indices) {
                    val isGranted =
                        (packageInfo.requestedPermissionsFlags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
                    if (isGranted) permissions[packageInfo.requestedPermissions[i]] = "granted"
                    else permissions[packageInfo.requestedPermissions[i]] = "not_granted"
                }
                CustomLogger.i("PERMISSIONS", packageInfo.requestedPermissions.toString())
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // If the package lookup fails, the map is returned empty rather than throwing.
            return permissions
        }
    }
}
