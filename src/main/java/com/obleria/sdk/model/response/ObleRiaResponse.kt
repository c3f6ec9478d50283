/*
 * Describes an ad server response that kotlinx.serialization decodes into one result holding a
 * list of creatives, each with typed asset lists. Callers pass the number of ads they requested to
 * isSuccess or isInsufficientAds to classify the result. Each creative can merge its coded assets
 * into one lookup keyed by code, and can list its image and profile-image assets together. Those
 * image assets carry a mutable drawable that callers fill in after decoding.
 */
package com.obleria.sdk.model.response

import android.graphics.drawable.Drawable
import com.obleria.sdk.model.AdAction
import com.obleria.sdk.model.Layout
import com.obleria.sdk.model.VastModelResponse
import com.obleria.sdk.utils.StringAsLongSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * type and exist have no defaults, so decoding fails with a missing-field error when either key is
 * absent, while every other key may be omitted.
 */
@Serializable
data class ObleRiaResponse(
    @Serializable(with = StringAsLongSerializer::class) @SerialName("creative_spec_code") val creativeSpecCode: String? = null,
    @SerialName("ad_title") val adTitle: String? = null,
    val type: String,
    val exist: Boolean,
    val creatives: List<Creative>? = null,
    val status: String? = null,
) {
    /**
     * A null creatives list counts as zero, so with adCount 3, null or two creatives gives false,
     * and any list passes when adCount is 0 or below.
     */
    private fun isSufficientAdsReceived(adCount: Int): Boolean = (creatives?.size ?: 0) >= adCount

    /**
     * When exist is false, both this and isSuccess return false, so a response can be neither a
     * success nor insufficient and callers must handle that third case.
     */
    internal fun isInsufficientAds(adCount: Int): Boolean = exist && !isSufficientAdsReceived(adCount = adCount)

    internal fun isSuccess(adCount: Int): Boolean = exist && isSufficientAdsReceived(adCount = adCount)

    /**
     * Every field is optional with a default, so a creative decodes even from an empty JSON
     * object.
     */
    @Serializable
    data class Creative(
        val type: String? = null,
        @SerialName("ad_product_id") val adProductId: Long? = null,
        @SerialName("campaign_id") val campaignId: Long? = null,
        @SerialName("ad_group_id") val adGroupId: Long? = null,
        @SerialName("ad_id") val adId: Long? = null,
        @SerialName("send_duplicate_click_log") val sendDuplicateClickLog: Boolean? = null,
        @SerialName("send_duplicate_impression_log") val sendDuplicateImpressionLog: Boolean? = null,
        @SerialName("send_duplicate_video_playback_status_log") val sendDuplicateVideoPlaybackStatusLog: Boolean? = null,
        val layout: Layout? = null,
        @Serializable(with = StringAsLongSerializer::class) @SerialName("creative_spec_code") val creativeSpecCode: String? = null,
        @SerialName("impression_urls") val impressionUrls: List<String>? = null,
        @SerialName("error_urls") val errorUrls: List<String>? = null,
        val images: List<ImageInfo>? = null,
        val texts: List<TextInfo>? = null,
        @SerialName("profile_images") val profileImages: List<ProfileImageInfo>? = null,
        @SerialName("cta_buttons") val ctaButtons: List<CtaButtonInfo>? = null,
        @SerialName("adbadges") val adBadges: List<AdBadgeInfo>? = null,
        @SerialName("hint_assets") val hintAssets: List<HintAssetInfo>? = null,
        val vast: String? = null,
        @Contextual val vastModelResponse: VastModelResponse? = null,
    ) {
        // Assets without a code are dropped. Within one list, associateBy keeps the last asset for
        // a repeated code. Across lists, the right-hand map wins on a clash. For example, if an
        // image and a CTA button both use code "a", the button is returned. Hint assets are never
        // included.
        internal fun customAdActions(): Map<String, AdAction> {
            val imageMap = images.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            val textMap = texts.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            val profileImageMap = profileImages.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            val ctaButtonMap = ctaButtons.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            val adBadgeMap = adBadges.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            // Gives an empty map when vastModelResponse or its code is null, so the merge below
            // never fails on a missing VAST model.
            val vastMap = vastModelResponse?.let { vast -> vast.code?.let { mapOf(it to vast) } ?: mapOf() } ?: mapOf()
            return imageMap + textMap + profileImageMap + ctaButtonMap + adBadgeMap + vastMap
        }

        // Images come first and profile images after them, each list keeping its decoded order,
        // and a null list contributes nothing.
        internal val imageResources: List<ImageResource> get() = images.orEmpty() + profileImages.orEmpty()

        // value has no default, so a text entry without it fails to decode the whole response.
        @Serializable
        data class TextInfo(
            override val code: String? = null,
            override val value: String,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
        ) : CustomText, AdAction

        @Serializable
        data class CtaButtonInfo(
            override val code: String? = null,
            override val value: String,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
        ) : CustomCtaButton, AdAction

        @Serializable
        data class AdBadgeInfo(
            override val code: String? = null,
            override val value: String,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
        ) : CustomAdBadge, AdAction

        @Serializable
        data class ProfileImageInfo(
            override val code: String? = null,
            @SerialName("resource_url") override val resourceUrl: String,
            override val width: Int,
            override val height: Int,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
        ) : CustomProfileImage, AdAction {
            /**
             * This property is declared in the class body, so the generated equals, hashCode, copy
             * and toString ignore it, and copies start with a null drawable.
             */
            @Contextual override var drawable: Drawable? = null
        }

        @Serializable
        data class ImageInfo(
            override val code: String? = null,
            @SerialName("resource_url") override val resourceUrl: String,
            @SerialName("background_color") override val backgroundColor: String,
            override val width: Int,
            override val height: Int,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
        ) : CustomImage, AdAction {
            /**
             * As with profile images, this drawable is outside the data class constructor and is
             * reset to null by copy.
             */
            @Contextual override var drawable: Drawable? = null
        }

        // This class implements none of the AdAction or asset interfaces, so it never appears in
        // customAdActions or imageResources.
        @Serializable
        data class HintAssetInfo(
            val code: String? = null,
            val value: String,
            @SerialName("click_urls") val clickUrls: List<String>? = null,
        )
    }
}
