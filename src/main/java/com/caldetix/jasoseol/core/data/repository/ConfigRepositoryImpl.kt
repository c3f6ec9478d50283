/*
 * Reads settings from a remote config provider and turns their JSON strings into domain values for
 * the settings and home screens. List entries (FAQs, setting menus, section ordering, webview
 * allow list) are decoded with Gson using private TypeToken subclasses. A failed parse is logged
 * and an empty list is returned instead. Badge and tooltip entries go through parseConfigValue,
 * whose deserializer calls selectByOption, and that step uses the PreferenceStore to decide
 * whether the value is shown. ONETIME entries write to the preference store while they are read,
 * so reading homeSettingBadge or homeSettingTooltip changes stored state.
 */
package com.caldetix.jasoseol.core.data.repository

import preference.PreferenceStore
import com.caldetix.jasoseol.core.constant.InquiryType
import com.caldetix.jasoseol.core.domain.model.FaqItem
import com.caldetix.jasoseol.core.domain.model.HomeSettingBadge
import com.caldetix.jasoseol.core.domain.model.HomeTooltipMessage
import com.caldetix.jasoseol.core.domain.model.SettingMenu
import com.caldetix.jasoseol.core.domain.model.ShowingOption
import com.caldetix.jasoseol.core.network.dto.ResponseFaqItem
import com.caldetix.jasoseol.core.network.dto.ResponseSettingMenu
import remoteconfig.RemoteConfigProvider as ConfigProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import mapper.ResponseMapper
import database.RealmProvider
import api.SettingsRepository
import logging.Logger
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ConfigRepositoryImpl(
    private val configProvider: ConfigProvider,
    private val preferences: PreferenceStore,
) : SettingsRepository, RealmProvider {

    override var isInitialized: Boolean = false

    /**
     * A cold flow, so each collection reads remote config again. A null result from getObject
     * gives an empty list, and items that map to InquiryType.NA are dropped. Exceptions thrown
     * upstream are logged and replaced by one empty emission, so collectors never see them.
     */
    override val inquiryFaqs: Flow<List<FaqItem>>
        get() = flow {
            val remoteList =
                configProvider.getObject<List<ResponseFaqItem>>(
                    "inquiry_faqs",
                    InquiryFaqsTypeToken().type,
                )
            val faqs =
                remoteList?.map { ResponseMapper.toFaqItem(it) }?.filter { it.type != InquiryType.NA }
                    ?: emptyList()

            emit(faqs)
        }.catch {
            Logger.logError(it)
            emit(emptyList())
        }

    override val homeArticleSectionTitle: String?
        get() = configProvider.getString("home_article_section_title")

    override val homeSettingBadge: HomeSettingBadge?
        get() = configProvider.getString("badge_home_setting")?.let {
            // The config string itself is passed as key and parsed as JSON. A missing config
            // string gives null without parsing.
            parseConfigValue(
                key = it,
                type = HomeSettingBadge::class.java,
                doIfOnetime = ::parseHomeBadgeFromJson,
                doIfMultiple = ::parseHomeBadgeJson,
            )
        }

    override val settingMenus: Flow<List<SettingMenu>>
        get() = flow {
            val json = configProvider.getString("setting_menu_list_v2")
            // Malformed JSON throws here, and the catch below turns it into an empty list.
            val remoteList =
                json?.let { Gson().fromJson<List<ResponseSettingMenu>>(it, SettingMenuListTypeToken().type) }
            val menus = remoteList?.map { ResponseMapper.toSettingMenu(it) } ?: emptyList()
            emit(menus)
        }.catch {
            Logger.logError(it)
            emit(emptyList())
        }

    /**
     * Parsed again on every access. A missing key gives an empty list, and malformed JSON is
     * logged and also gives an empty list.
     */
    override val homeSectionOrdering: List<String>
        get() = try {
            configProvider.getString("home_section_ordering")?.let { json ->
                Gson().fromJson<List<String>>(json, HomeSectionOrderingTypeToken().type)
            } ?: emptyList()
        } catch (e: Exception) {
            Logger.logError(e)
            emptyList()
        }

    override val homeSettingTooltip: HomeTooltipMessage?
        get() = configProvider.getString("tooltip_message_home_setting_button")?.let {
            parseConfigValue(
                key = it,
                type = HomeTooltipMessage::class.java,
                doIfOnetime = ::parseTooltipMessageJson,
                doIfMultiple = ::parseTooltipMessageFromJson,
            )
        }

    override val webviewWhiteList: List<String>
        get() = try {
            configProvider.getString("webview_white_list")?.let { json ->
                Gson().fromJson<List<String>>(json, WebviewWhiteListTypeToken().type)
            } ?: emptyList()
        } catch (e: Exception) {
            Logger.logError(e)
            emptyList()
        }

    /**
     * The registered deserializer makes gson hand the top-level element to selectByOption instead
     * of mapping fields by reflection. The result is null when the selector returns null, or when
     * anything throws. For example, non-object JSON fails in asJsonObject, and a missing "type",
     * "preferenceKey" or "version" fails on asString of null.
     */
    private fun <T> parseConfigValue(
        key: String,
        type: Type,
        doIfOnetime: (JsonObject) -> T,
        doIfMultiple: (JsonObject) -> T,
    ): T? {
        val gson = GsonBuilder()
            .registerTypeAdapter(
                type,
                JsonDeserializer { json, _, _ ->
                    selectByOption(json, doIfOnetime, doIfMultiple)
                },
            ).create()

        return try {
            gson.fromJson(key, type)
        } catch (e: Exception) {
            Logger.logError(e)
            null
        }
    }

    // ONETIME values are produced only the first time a preferenceKey/version pair is seen,
    // MULTIPLE values every time, NA never.
    private fun <T> selectByOption(
        json: JsonElement?,
        doIfOnetime: (JsonObject) -> T,
        doIfMultiple: (JsonObject) -> T,
    ): T? =
        json?.asJsonObject?.let { jsonObject ->
            val type = jsonObject["type"].asString
            val preferenceKey = jsonObject["preferenceKey"].asString
            val version = jsonObject["version"].asString
            // For example, preferenceKey "badge" with version "3" gives optionKey "badge_3", so
            // each version has its own shown flag.
            val optionKey = preferenceKey + "_" + version
            when (ShowingOption.fromString(type, optionKey)) {
                is ShowingOption.ONETIME -> {
                    // The default of true means an unseen pair counts as not yet shown. Once the
                    // flag is set to false, later reads of the same version return null. A new
                    // version forms a new optionKey and shows once more. The latest shown version
                    // is stored under preferenceKey itself.
                    if (preferences.getBoolean(optionKey, true)) {
                        preferences.putString(preferenceKey, version)
                        preferences.putBoolean(optionKey, false)
                        doIfOnetime(jsonObject)
                    } else {
                        null
                    }
                }

                is ShowingOption.MULTIPLE -> doIfMultiple(jsonObject)

                is ShowingOption.NA -> null
            }
        }

    /**
     * An absent "color" gives a badge with a null color rather than a failure.
     */
    private fun parseHomeBadgeFromJson(json: JsonObject): HomeSettingBadge =
        HomeSettingBadge(
            json["color"]?.asString,
        )

    private fun parseHomeBadgeJson(json: JsonObject): HomeSettingBadge =
        HomeSettingBadge(
            json["color"]?.asString,
        )

    /**
     * An absent "message" becomes an empty string, so the tooltip text is never null.
     */
    private fun parseTooltipMessageFromJson(json: JsonObject): HomeTooltipMessage =
        HomeTooltipMessage(
            json["message"]?.asString.orEmpty(),
        )

    private fun parseTooltipMessageJson(json: JsonObject): HomeTooltipMessage =
        HomeTooltipMessage(
            json["message"]?.asString.orEmpty(),
        )

    /**
     * Subclassing TypeToken keeps the generic element type, which is erased at runtime, so Gson
     * builds ResponseFaqItem elements rather than untyped maps.
     */
    private class InquiryFaqsTypeToken : TypeToken<List<ResponseFaqItem>>()

    private class HomeSectionOrderingTypeToken : TypeToken<List<String>>()

    private class WebviewWhiteListTypeToken : TypeToken<List<String>>()

    private class SettingMenuListTypeToken : TypeToken<List<ResponseSettingMenu>>()
}
