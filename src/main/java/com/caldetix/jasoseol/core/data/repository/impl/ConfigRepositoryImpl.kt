/*
 * Reads app settings from a remote config provider as JSON strings and turns them into lists and
 * models. Any parse failure is logged and the method falls back to an empty list or null. List
 * values are parsed with Gson using the TypeToken subclasses in the companion. Menus and FAQ items
 * are emitted once through a Flow whose catch reports the error and emits an empty list instead.
 * The badge and tooltip go through decodeWithOption, which reads type, preferenceKey and version
 * and checks the preference store to decide whether the item shows. The onboarding and main-active
 * flags live only in this instance's memory.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.SettingsRepository
import remoteconfig.RemoteConfigProvider
import app.database.TransactionRunner
import app.mapper.toFaqItem
import app.mapper.toSettingMenu
import com.caldetix.jasoseol.core.constant.InquiryType
import com.caldetix.jasoseol.core.model.model.FaqItem
import com.caldetix.jasoseol.core.model.model.HomeSettingBadge
import com.caldetix.jasoseol.core.model.model.HomeTooltipMessage
import com.caldetix.jasoseol.core.model.model.SettingMenu
import com.caldetix.jasoseol.core.model.model.ShowingOption
import com.caldetix.jasoseol.core.network.dto.ResponseFaqItem
import com.caldetix.jasoseol.core.network.dto.ResponseSettingMenu
import logging.Logger
import preference.PreferenceStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ConfigRepositoryImpl(
    private val configProvider: RemoteConfigProvider,
    private val pref: PreferenceStore
) : SettingsRepository, TransactionRunner {

    companion object {
        /**
         * Each subclass captures a generic list type so Gson can recover the element type at
         * runtime; a new instance is created on every call.
         */
        private class HomeSectionOrderingType : TypeToken<List<String>>()
        private class WebViewWhiteListType : TypeToken<List<String>>()
        private class InquiryFaqListType : TypeToken<List<ResponseFaqItem>>()
        private class SettingMenuListType : TypeToken<List<ResponseSettingMenu>>()
    }

    private var onboardingSeen: Boolean = false

    override fun getHomeArticleSectionTitle(): String? = configProvider.getString("home_article_section_title")

    /**
     * A missing config value gives an empty list. Malformed JSON throws inside try, is reported
     * and also yields an empty list.
     */
    override fun getHomeSectionOrdering(): List<String> = try {
        configProvider.getString("home_section_ordering")?.let { json ->
            Gson().fromJson<List<String>>(json, HomeSectionOrderingType().type)
        } ?: emptyList()
    } catch (error: Exception) {
        Logger.report(error)
        emptyList()
    }

    override fun getWebViewWhiteList(): List<String> = try {
        configProvider.getString("webview_white_list")?.let { json ->
            Gson().fromJson<List<String>>(json, WebViewWhiteListType().type)
        } ?: emptyList()
    } catch (error: Exception) {
        Logger.report(error)
        emptyList()
    }

    /**
     * Nothing is read until the flow is collected, and each collector reads the config again; a
     * failed parse or mapping is reported and replaced by one empty list.
     */
    override fun getSettingMenus(): Flow<List<SettingMenu>> = flow {
        val menus = configProvider.getString("setting_menu_list_v2")
            ?.let { json -> Gson().fromJson<List<ResponseSettingMenu>>(json, SettingMenuListType().type) }
            ?.map { it.toSettingMenu() }
            ?: emptyList()
        emit(menus)
    }.catch { error ->
        Logger.report(error)
        emit(emptyList())
    }

    override fun hasSeenOnboarding(): Boolean {
        return onboardingSeen
    }

    override fun setOnboardingShown(shown: Boolean) {
        onboardingSeen = shown
    }

    /**
     * Kept only in memory, like [onboardingSeen].
     */
    private var mainActive: Boolean = false

    override fun setMainActive(active: Boolean) {
        mainActive = active
    }

    override fun getSettingBadge(): HomeSettingBadge? =
        configProvider.getString("badge_home_setting")?.let { json ->
            decodeWithOption(
                json = json,
                type = HomeSettingBadge::class.java,
                doIfOnetime = { settingBadgeJson -> HomeSettingBadge(color = settingBadgeJson["color"]?.asString) },
                doIfMultiple = { settingBadgeJson -> HomeSettingBadge(color = settingBadgeJson["color"]?.asString) }
            )
        }

    override fun getHomeTooltipMessage(): HomeTooltipMessage? =
        configProvider.getString("tooltip_message_home_setting_button")?.let { json ->
            decodeWithOption(
                json = json,
                type = HomeTooltipMessage::class.java,
                doIfOnetime = { jsonElement -> HomeTooltipMessage(jsonElement["message"]?.asString ?: "") },
                doIfMultiple = { jsonElement -> HomeTooltipMessage(jsonElement["message"]?.asString ?: "") }
            )
        }

    /**
     * Items whose mapped type is InquiryType.NA are dropped, so an all-NA config emits an empty
     * list just like a missing one.
     */
    override fun getFaqItems(): Flow<List<FaqItem>> = flow {
        val items = configProvider.getValue<List<ResponseFaqItem>>(
            "inquiry_faqs",
            InquiryFaqListType().type,
        )?.map { it.toFaqItem() }
            ?.filterNot { it.type == InquiryType.NA }
            ?: emptyList()
        emit(items)
    }.catch { error ->
        Logger.report(error)
        emit(emptyList())
    }

    private fun <T> decodeWithOption(
        json: String,
        type: Type,
        doIfOnetime: (JsonObject) -> T,
        doIfMultiple: (JsonObject) -> T
    ): T? {
        // The adapter ignores typeOfT and context, so only the two lambdas shape the result.
        // Because it is registered for the same type passed to fromJson, Gson routes the whole
        // top-level value through it.
        val adapter = JsonDeserializer<T?> { json, typeOfT, context ->
            return@JsonDeserializer json.resolveShowingOption(doIfOnetime, doIfMultiple)
        }

        return try {
            GsonBuilder()
                .registerTypeAdapter(type, adapter)
                .create()
                .fromJson(json, type)
        } catch (error: Exception) {
            Logger.report(error)
            // Bad JSON, a non-object value and a missing field all end here as null, which callers
            // cannot tell apart from a hidden one-time item.
            null
        }
    }

    // A one-time option is shown only once per preference key and version.
    private fun <T> JsonElement?.resolveShowingOption(
        doIfOnetime: (JsonObject) -> T,
        doIfMultiple: (JsonObject) -> T
    ): T? {
        val item = this?.asJsonObject ?: return null
        // All three fields are required. A missing one throws here; decodeWithOption reports it
        // and returns null.
        val optionType = item.get("type").asString
        val preferenceKey = item.get("preferenceKey").asString
        val version = item.get("version").asString
        // For example, preferenceKey "badge" with version "2" gives visibilityKey "badge_2"; a new
        // version gives a new key, so a one-time item shows again.
        val visibilityKey = "${preferenceKey}_${version}"
        val option = ShowingOption.fromString(optionType, visibilityKey)
        return when (option) {
            is ShowingOption.ONETIME -> {
                // An unset flag defaults to true, so the first read shows the item. The version
                // and the false flag are stored before doIfOnetime runs, so later reads return
                // null, and the item counts as seen even if building it throws.
                if (pref.getValue(visibilityKey, true)) {
                    pref.putValue(preferenceKey, version)
                    pref.putValue(visibilityKey, false)
                    doIfOnetime(item)
                } else {
                    null
                }
            }

            is ShowingOption.MULTIPLE -> doIfMultiple(item)
            is ShowingOption.NA -> null
        }
    }
}
