/*
 * Runs ConfigRepositoryImpl against an in-memory remote config backed by the values map, with the
 * real SharedPreferenceManagerImpl. It checks how the home setting badge, the tooltip and list
 * values are chosen. Tests put raw JSON strings in values and read the repository's result. The
 * provider parses them with Gson on each call, so a change to values shows on the next call. The
 * badge test relies on the preference store keeping its state between calls within the test.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.core.model.model.HomeSettingBadge
import com.caldetix.jasoseol.core.pref.SharedPreferenceManagerImpl
import com.google.gson.Gson
import java.lang.reflect.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryImplTest {
    /**
     * Remote config keys mapped to raw JSON or text; a missing key reads as null.
     */
    private val values = mutableMapOf<String, String>()
    private val config = object : RemoteConfigProvider {
        override fun getString(key: String): String? = values[key]
        // A missing key gives false, since null.toBoolean() is false.
        override fun getBoolean(key: String): Boolean = values[key].toBoolean()
        override fun <T> getObject(key: String, clazz: Class<T>): T? = values[key]?.let { Gson().fromJson(it, clazz) }
        override fun <T> getValue(key: String, type: Type): T? = values[key]?.let { Gson().fromJson<T>(it, type) }
    }
    private val repository = ConfigRepositoryImpl(config, SharedPreferenceManagerImpl(ApplicationProvider.getApplicationContext()))

    /**
     * Every badge keeps the same preference key and colour; only type and version change between
     * steps.
     */
    private fun badge(type: String, version: String) {
        values["badge_home_setting"] = """{"type":"$type","preferenceKey":"setting_badge","version":"$version","color":"#FF0000"}"""
    }

    @Test fun oneTimeBadgeShowsOncePerVersionAndMultipleOnesAlways() {
        badge("onetime", "2")
        // A onetime badge shows on the first read for version 2 and gives null on the next, so
        // what was shown is kept between calls.
        assertEquals(HomeSettingBadge(color = "#FF0000"), repository.getSettingBadge())
        assertNull(repository.getSettingBadge())

        // A new version shows the onetime badge again.
        badge("onetime", "3")
        assertEquals(HomeSettingBadge(color = "#FF0000"), repository.getSettingBadge())

        badge("multiple", "3")
        // A multiple badge shows on every read.
        assertEquals(HomeSettingBadge(color = "#FF0000"), repository.getSettingBadge())
        assertEquals(HomeSettingBadge(color = "#FF0000"), repository.getSettingBadge())

        badge("unknown", "4")
        // An unrecognised type gives no badge.
        assertNull(repository.getSettingBadge())
    }

    @Test fun tooltipWithoutAVersionGivesNothing() {
        // There is no version field, so even a multiple tooltip gives null.
        values["tooltip_message_home_setting_button"] = """{"type":"multiple","preferenceKey":"setting_tooltip","message":"New"}"""
        assertNull(repository.getHomeTooltipMessage())
    }

    @Test fun unreadableListsFallBackToEmpty() {
        values["home_section_ordering"] = """["recruit","chat"]"""
        assertEquals(listOf("recruit", "chat"), repository.getHomeSectionOrdering())

        // Unparseable text gives an empty list, not an exception.
        values["home_section_ordering"] = "not json"
        assertEquals(emptyList<String>(), repository.getHomeSectionOrdering())
    }
}
