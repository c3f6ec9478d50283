/*
 * Holds the SDK's process-wide state in a companion object and sets it up from a Context.
 * initialize prepares the cache manager, builds the user field and records the current music
 * stream volume. It then clears the action log database on the IO dispatcher while blocking the
 * caller, and marks success only if every step finished. isInitialized needs the user field, that
 * success flag and the cache manager's own flag, and readers of the user field check it first. The
 * font size unit accepts only dip or sp.
 */
package com.obleria.sdk.ads

import android.content.Context
import android.media.AudioManager
import android.util.TypedValue
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.model.ObleRiaUserField
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.room.ActionLogDatabase
import com.obleria.sdk.utils.CacheManager
import com.obleria.sdk.utils.CustomLogger
import com.obleria.sdk.utils.GlobalExceptionHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

open class ObleRia private constructor() {
    companion object {
        /**
         * lateinit, so reading it before initialize assigns it throws; readers check isInitialized
         * or ::obleRiaUserField.isInitialized first.
         */
        internal lateinit var obleRiaUserField: ObleRiaUserField

        /**
         * Music stream volume read during initialize; it stays 0 if initialize fails before that
         * step.
         */
        private var originalVolume: Int = 0

        internal var cacheManager: CacheManager = CacheManager

        /**
         * Set to true only as the last step of initialize.
         */
        private var initializationSuccessful = AtomicBoolean(false)

        /**
         * Used only for errors inside initialize, and only after the user field is assigned,
         * because creating it reads baseContext.
         */
        private val initialExceptionHandler: GlobalExceptionHandler by lazy {
            GlobalExceptionHandler(obleRiaUserField.baseContext)
        }

        /**
         * Evaluated once, on first access; if that happens before initialization succeeds, the
         * value stays null for the life of the process, even after a later successful initialize.
         */
        internal val globalExceptionHandler: GlobalExceptionHandler? by lazy {
            if (isInitialized()) {
                GlobalExceptionHandler(obleRiaUserField.baseContext)
            } else {
                null
            }
        }

        @JvmStatic
        fun getVersion(): ObleRiaVersionInfo {
            // The string is split on dots and its three parts are parsed as integers in order; a
            // part that is not a number throws NumberFormatException.
            val versionString = "2.6.1"
            val versionArray = versionString.split(".")
            return ObleRiaVersionInfo(
                versionArray[0].toInt(),
                versionArray[1].toInt(),
                versionArray[2].toInt()
            )
        }

        @JvmStatic
        fun initialize(context: Context) {
            try {
                cacheManager.initialize(context)
                obleRiaUserField = ObleRiaUserField(context)
                originalVolume = (obleRiaUserField.baseContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                    .getStreamVolume(AudioManager.STREAM_MUSIC)
                // runBlocking makes initialize wait for the delete, so it returns only after the
                // log table is cleared or the failure is caught below.
                runBlocking { clearDatabase(context) }
                initializationSuccessful.set(true)
            } catch (e: Exception) {
                // The report reads the user field, so a failure before it is set is only logged.
                if (::obleRiaUserField.isInitialized) {
                    initialExceptionHandler.caughtException(e, null)
                } else {
                    CustomLogger.e("ObleRia", e.toString())
                }
            }
        }

        internal fun isInitialized() = ::obleRiaUserField.isInitialized &&
            initializationSuccessful.get() && cacheManager.initializationSuccessful.get()

        internal var fontSizeUnit = TypedValue.COMPLEX_UNIT_SP // 기본값은 SP
            set(value) {
                // Any unit other than dip or sp falls back to sp, so COMPLEX_UNIT_PX is stored as
                // COMPLEX_UNIT_SP.
                val validUnit = when (value) {
                    TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_SP -> value
                    else -> TypedValue.COMPLEX_UNIT_SP
                }
                field = validUnit
            }

        /**
         * Public entry point that goes through the setter's unit check.
         */
        fun setFontSizeUnit(unit: Int) {
            fontSizeUnit = unit
        }

        private suspend fun clearDatabase(context: Context) {
            // The database work runs on the IO dispatcher, off the thread that runBlocking in
            // initialize is holding.
            withContext(Dispatchers.IO) {
                try {
                    // A null database or DAO skips the delete without error. Any failure is
                    // rethrown as a ObleRiaException carrying the cause's message or the UNKNOWN
                    // message.
                    ActionLogDatabase.getInstance(context)?.actionLogDao()?.deleteAll()
                } catch (e: Exception) {
                    throw ObleRiaException(
                        ObleRiaAdError(
                            AdErrorCode.UNKNOWN.code, e.message ?: AdErrorCode.UNKNOWN.message
                        )
                    )
                }
            }
        }
    }
}
