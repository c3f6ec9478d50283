/*
 * Drives the main screen. From construction it listens to chat channel messages, stores chat
 * messages for channels already held locally and raises the chat badge for messages from other
 * users. It also loads the popup banner and the recommended-ads bottom sheet, and hides each on
 * the day stored in its own preference. The recruit bottom-sheet flag lives both in a field and in
 * the preference store, and onPause, onResume and showCareerCurationDialog each adjust it. The
 * selected tab goes out to a Bundle in onSaveState and comes back in onRestoreState.
 */
package com.caldetix.jasoseol.features.main

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import api.BannerRepository
import api.ChatRepository
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.constant.PusherMessageTypes
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.db.entity.MessageReaction
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.model.model.RecommendedAds
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.core.utils.toMaybe
import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment
import com.caldetix.jasoseol.newer.utils.TokenRegistry
import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay
import com.caldetix.jasoseol.newer.utils.provider.ChatConnectionManager
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ui.livedata.SingleLiveEvent
import logging.Logger
import org.json.JSONObject
import preference.PreferenceStore
import java.util.Calendar

class MainViewModel(
  private val advertiseRepo: BannerRepository,
  private val chatRepository: ChatRepository,
  private val pref: PreferenceStore,
  private val analyticsManager: AnalyticsManager,
  private val badgeManager: BadgeVisibilityRelay,
  private val gson: Gson,
) :
  BaseViewModel() {

  @get:Bindable
  var tabId: Int by bind(R.id.tab_id)

  val showPopupBanner = SingleLiveEvent<List<BannerImage>>()

  /**
   * Read once at construction and refreshed in showCareerCurationDialog; onResume reads it to
   * decide whether to clear the stored flag again.
   */
  private var shouldShowRecruitBottomSheet =
    pref[PreferenceKeys[PreferenceKeys.SHOULD_SHOW_RECRUIT_LIST_BOTTOM_SHEET], true]

  // 오늘자 팝업이면 안 보여준다
  private fun canVisiblePopup(timestamp: String): Boolean { return when {
    // An empty stored value allows the popup, and a value DateUtils cannot parse also allows it
    // through the early return.
    timestamp.isEmpty() -> true
    (DateUtils.parseDateTime(timestamp) ?: return true).let {
      Calendar.getInstance().run {
        time = it
        val today = Calendar.getInstance()
        // Allowed only if the stored day differs from today in year or day-of-year. For example,
        // stored day 64 with today day 64 of the same year gives false, while stored day 63 gives
        // true.
        today.get(Calendar.YEAR) != get(Calendar.YEAR) || today.get(Calendar.DAY_OF_YEAR) != get(Calendar.DAY_OF_YEAR)
      }
    } -> true
    else -> false
  } }

  private fun handleDataFromPusher(data: String): Pair<PusherMessageTypes, Any>? {
    return try {
      // Wrapping the single object in a list makes the map chain run once. "data" is turned back
      // into a JSON string so Gson can parse it.
      listOf(JSONObject(data))
        .map { json ->
          json.getString("type") to json["data"].toString()
        }
        .map { (type, data) ->
          parseDataFromPusher(type, data)
        }
        .firstOrNull()
    } catch (e: Exception) {
      // Malformed JSON, a missing "type" and an unsupported type thrown by parseDataFromPusher all
      // end here and yield null.
      Logger.logException(e)
      null
    }
  }

  private fun handleMessage(channelId: Int, dataString: String) {
    handleDataFromPusher(dataString)?.let {
      when (it.first) {
        // Only chat messages are acted on; parsed reactions fall through to the no-op branch.
        PusherMessageTypes.MESSAGE -> run {
          (it.second as? Message)?.let { message ->
            if (chatRepository.isChatUserBlocked(message.chatUser?.id)) return

            try {
              val userId = pref[PreferenceKeys[PreferenceKeys.USER_ID, false], 0]
              // A stored user id of 0 (the default) stops processing before any message is saved.
              if (userId == 0) return

              val channelIds = chatRepository.getChannelsRealmResults().map { ch -> ch.id }

              // Messages for channels not already stored locally are dropped, and the badge is
              // raised only when the sender is not the current user.
              if (channelIds.contains(channelId)) {
                chatRepository.saveLastMessages(channelId, listOf(message))
                if (message.chatUser?.userId != userId) {
                  badgeManager.postBadge(true)
                }
              }

              val token = message.token
              // The token is registered only if it is not already in TokenRegistry.
              if (token != null && TokenRegistry.findToken(token) == null) {
                TokenRegistry.register(token)
              }
            } catch (e: Exception) {
              Logger.logException(e)
            }
          }
        }
        else -> {
          // No-op
        }
      }
    }
  }

  private fun observeChannelEvents() {
    baseSubscribe(
      ChatConnectionManager.getChannelMessages()
        .observeOn(AndroidSchedulers.mainThread())
    ) { (channelId, _, data) ->
      handleMessage(channelId, data)
    }
  }

  init {
    // The subscription starts as soon as the view model is constructed.
    observeChannelEvents()
  }

  private fun parseDataFromPusher(typeString: String, messageString: String): Pair<PusherMessageTypes, Any> {
    val type = PusherMessageTypes.fromName(typeString)
    return when (type) {
      PusherMessageTypes.MESSAGE -> type to gson.fromJson(messageString, Message::class.java)
      PusherMessageTypes.REACTION_CREATE -> type to gson.fromJson(messageString, MessageReaction::class.java)
      PusherMessageTypes.REACTION_DELETE -> type to gson.fromJson(messageString, MessageReaction::class.java)
      else -> {
        // This exception is caught in handleDataFromPusher, which logs it and returns null.
        throw IllegalStateException("This type:$type is not supported")
      }
    }
  }

  // 팝업 로직임.
  fun fetchPopupBanner() {
    advertiseRepo
      .getPopupBannerImages()
      .filter { canVisiblePopup(pref[PreferenceKeys[PreferenceKeys.NO_IN_TODAY_POPUP_BANNER], ""]) }
      .baseSubscribe {
        showPopupBanner.value = it.banners
      }
  }

  override fun onPause() {
    super.onPause()
    // Pausing sets the stored flag back to true; onResume turns it false again if this instance
    // has already shown the sheet.
    pref[PreferenceKeys[PreferenceKeys.SHOULD_SHOW_RECRUIT_LIST_BOTTOM_SHEET]] = true
  }

  fun onRestoreState(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      // getInt yields 0 if the key was never saved.
      tabId = savedInstanceState.getInt("tab_id")
    }
  }

  override fun onResume() {
    super.onResume()
    if (!shouldShowRecruitBottomSheet) {
      pref[PreferenceKeys[PreferenceKeys.SHOULD_SHOW_RECRUIT_LIST_BOTTOM_SHEET]] = false
    }
  }

  fun onSaveState(outState: Bundle) {
    outState.putInt("tab_id", tabId)
  }

  fun sendChatBadgeEvent() {
    analyticsManager.analyticsLogs(
      AnalyticsLogTypeNumber.CHAT_BADGE_CREATED,
      null,
      name = AnalyticsLogName.getOrNull(AnalyticsLogName.BOTTOM_NAVIGATION_CHAT_BADGE)
    )
  }

  fun showCareerCurationDialog(activity: FragmentActivity, name: String) {
    shouldShowRecruitBottomSheet =
      pref[PreferenceKeys[PreferenceKeys.SHOULD_SHOW_RECRUIT_LIST_BOTTOM_SHEET], true]
    // Skipped when the stored flag is false, either from an earlier showing that has not been
    // reset or from onResume.
    if (!shouldShowRecruitBottomSheet) return

    // 오늘 더이상 보지 않기를 누른 날이면 안 보여줌
    if (!canVisiblePopup(pref[PreferenceKeys[PreferenceKeys.NO_IN_TODAY_RECRUIT_LIST_BOTTOM_SHEET], ""])) return

    // 보여졌으면 안 보여줌
    pref[PreferenceKeys[PreferenceKeys.SHOULD_SHOW_RECRUIT_LIST_BOTTOM_SHEET]] = false
    // The flag is cleared before the request, so a second call cannot open another sheet.
    shouldShowRecruitBottomSheet = false

    advertiseRepo.getRecommendAds()
      .flatMapMaybe(BannerLinkFilter)
      .flatMapObservable(AdBottomSheetMapper(activity, name))
      .baseSubscribe { }
  }

  private object BannerLinkFilter : Function<RecommendedAds, MaybeSource<out List<BannerImage>>> {
    override fun apply(ads: RecommendedAds): MaybeSource<out List<BannerImage>> {
      // Banners without a link URL are dropped before the sheet is shown.
      val bannerImages = ads.recommendedAds.filter { it.linkUrl != null }
      return bannerImages.toList().toMaybe()
    }
  }

  private class AdBottomSheetMapper(
    val activity: FragmentActivity, val name: String
  ) : Function<List<BannerImage>, ObservableSource<out Unit>> {
    override fun apply(bannerImages: List<BannerImage>): ObservableSource<out Unit> {
      // The sheet is shown with the remaining banners, and its result is ignored by the empty
      // subscriber.
      return AdBottomSheetDialogFragment.show(
        activity,
        name,
        bannerImages
      )
    }
  }
}
