package com.obleria.sdk.model

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.obleria.sdk.enums.DeviceOrientation
import com.obleria.sdk.enums.Gender
import com.obleria.sdk.utils.NetworkManager
import com.obleria.sdk.utils.getPackageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.UUID

/**
 * This class defines the ObleRia based Device Field.
 *
 * If you have a unique User Id, you can set the String.
 *
 * But you don't have, you do not need to set the value. ObleRia will create a UUID internally.
 *
 * [Gender] You can set the value of the enum in Gender
 *
 * [Age] You can input the age of the user. This can also be omitted.
 *
 * @param context context
 * @property baseContext The base Context.
 */
class ObleRiaUserField(context: Context, override var loginId: String? = null, override var gender: Gender = Gender.UNKNOWN, override var age: Int? = null) : ObleRiaSecureUserField, ObleRiaSdkUserField {

    val baseContext:Context by lazy {
        context
    }

    /**
     * Captured on first access, so later rotations are not reflected.
     */
    private val mDeviceOrientation:DeviceOrientation by lazy {
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT-> DeviceOrientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE-> DeviceOrientation.LANDSCAPE
            Configuration.ORIENTATION_UNDEFINED->DeviceOrientation.UNKNOWN
            else-> DeviceOrientation.UNKNOWN
        }
    }

    private val mDisplayMetrics by lazy {
        context.resources.displayMetrics
    }

    /**
     * A service that is not a TelephonyManager yields UNKNOWN_DATA.
     */
    private val mCarrier: String by lazy {
        ((context.getSystemService(Context.TELEPHONY_SERVICE)) as? TelephonyManager)?.networkOperatorName ?: UNKNOWN_DATA
    }

    private val mNetwork: String by lazy {
        NetworkManager.getNetworkType(context)
    }

    private val mPref: SharedPreferences? by lazy {
        context.getSharedPreferences("KEY_PREF",Context.MODE_PRIVATE)
    }

    // The advertising id is withheld when limited ad tracking is enabled
    private val mAdId: String? by lazy {
        // The first read blocks the calling thread until the lookups finish, while each Play
        // services call runs on the IO dispatcher.
        runBlocking {
            // A failed lookup counts as limited, so the id is then withheld as well.
            if(getLimitedAdTracking(context))
                null
            else
                getAdId(context)
        }
    }

    /**
     * This makes its own Play services call, separate from the one behind mAdId, and is cached
     * after the first read.
     */
    private val mLat by lazy {
        runBlocking {
            getLimitedAdTracking(context)
        }
    }

    private val packageInfo by lazy {
        getPackageInfo(context)
    }

    internal suspend fun getAdId(applicationContext: Context): String? = withContext(Dispatchers.IO) {
        try {
            // Note that it is not allowed to call getAdvertisingIdInfo on the
            // Main thread
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            return@withContext adInfo.id
        } catch (e: Exception) {
        }
        // Returns null whenever the Play services lookup throws.
        return@withContext null
    }

    internal suspend fun getLimitedAdTracking(applicationContext: Context): Boolean = withContext(Dispatchers.IO) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            return@withContext adInfo.isLimitAdTrackingEnabled
        } catch (e: Exception) {
        }
        // Any failure is reported as limited tracking, so both lat and adid fall back to the
        // restrictive value.
        return@withContext true
    }

    companion object {
        const val UNKNOWN_DATA = "UNKNOWN"
    }

    /**
     * Returns advertising id (if available). May be null.
     */
    override val adid: String?
        get() = mAdId

    /**
     * Version of user's app.
     */
    override val appVersion: String
        get() = packageInfo.versionName

    /**
     * Returns carrier name. Warning: May contain Unknown data.
     */
    override val carrier: String
        get() = mCarrier

    /**
     * Returns users selected country locale.
     */
    override val country: String
        get() = baseContext.resources.configuration.locales[0].country

    /**
     * Returns UniQue User Id
     */
    override val cuid: String
        get() {
            // The generated id is kept in preferences so the same cuid is returned across reads
            // and app launches.
            var id = mPref?.getString("KEY_UUID", null)
            if(null == id){
                id = UUID.randomUUID().toString()
                // apply writes asynchronously, but the local id is returned at once, so this read
                // already sees the new value.
                mPref?.edit()?.putString("KEY_UUID",id)?.apply()
            }
            return id
        }

    /**
     * Returns users device brand.
     */
    override val deviceBrand: String
        get() = Build.BRAND

    /**
     * Returns users device model.
     */
    override val deviceModel: String
        get() = Build.MODEL

    /**
     * Returns users device orientation. Warning: May contain Unknown data.
     */
    override val deviceOrientation: DeviceOrientation
        get() = mDeviceOrientation

    /**
     * Returns users default language locale.
     */
    override val language: String
        get() = baseContext.resources.configuration.locales[0].language.uppercase(Locale.ROOT)

    /**
     * Returns restricted ad tracking feature status.
     */
    override val lat: Boolean
        get() = mLat

    /**
     * Returns network type of user.
     */
    override val network: String
        get() = mNetwork

    /**
     * Returns operating system.
     */
    override val os: String
        get() = "ANDROID"

    /**
     * Returns screen type.
     */
    override val screen: String
        get() = "MOBILE"

    /**
     * Returns screen height in pixels.
     */
    override val screenHeight: Int
        get() = mDisplayMetrics.heightPixels

    /**
     * Returns screen width in pixels.
     */
    override val screenWidth: Int
        get() = mDisplayMetrics.widthPixels

    /**
     * Returns sdk's version. @[ObleRiaSdkUserField]
     */
    override val sdkVersion: String
        get() = "2.6.1"

    /**
     * A new Secure is built on every read, so it reflects the current loginId, gender and age, and
     * may create the stored cuid.
     */
    override val secure: Secure
        get() = Secure(
            loginId = loginId,
            adid = adid,
            cuid = cuid,
            gender = gender,
            age = age
        )
}
