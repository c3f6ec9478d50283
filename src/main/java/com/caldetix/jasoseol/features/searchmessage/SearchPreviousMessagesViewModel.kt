/*
 * Searches one chat channel's messages one calendar month at a time. The search key, the
 * previous-month button and the next-month button all go through onClickSearch. It moves calendar
 * to the target month, searches the repository between that month's first and last day, and emits
 * each state into searchStateFlow. A collector started in init turns each Result2 into the
 * bindable fields, including the month label built from calendar. calendar is shared by both
 * paths, so a failed search puts it back to the month it held before.
 */
package com.caldetix.jasoseol.features.searchmessage

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils.getActivity
import com.caldetix.jasoseol.core.android.hideKeyboard
import com.caldetix.jasoseol.core.db.entity.ChatUser
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.features.searchmessage.state.SearchPreviewType
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import api.ChatRepository
import api.ChatService
import resource.ResourceProvider
import app.savedstate2.StateSaver
import search.model.SearchMessageItem
import search.model.SearchMessageMapper
import app.result.Result2

class SearchPreviousMessagesViewModel(
    bundleDelegator: StateSaver,
    private val searchMessageRepository: ChatService,
    private val chatRepository: ChatRepository,
    internal val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController
) : BaseViewModel(), StateSaver by bundleDelegator {
    /**
     * Both ids are read from the saved state under the same keys that
     * onClickMoveToResultPreviousChat passes on when it navigates.
     */
    internal val channelId: Int by requireBundle("ChannelId")
    private var chatUserId: Int by requireBundle("ChatUserId")
    /**
     * Loaded the first time onClickMoveToResultPreviousChat reads it; the !! throws if the
     * repository has no user for this channel and id.
     */
    private val chatUser: ChatUser by lazy {
        chatRepository.getChatUser(channelId, chatUserId)!!
    }

    /**
     * Holds the month being searched: it starts at now, is reset to now by SEARCH, and is stepped
     * by PREVIOUS and NEXT.
     */
    internal var calendar: Calendar = Calendar.getInstance()
    /**
     * Starts as Loading, which the collector's else branch ignores, so nothing changes until a
     * search starts.
     */
    internal val searchStateFlow: MutableStateFlow<Result2> = MutableStateFlow(Result2.Loading)

    @get:Bindable
    var messages by bind(listOf<SearchMessageItem>())

    @get:Bindable
    var last by bind(true)

    @get:Bindable
    var text by bind("")

    @get:Bindable
    var date by bind("")

    @get:Bindable
    var loading by bind(false)

    @get:Bindable
    var showMonth by bind(false)

    @get:Bindable
    var emptyResult by bind(false)

    init {

        viewModelScope.launch {
            searchStateFlow.collect { result2 ->
                when (result2) {
                    is Result2.Success -> {
                        // last is true after SEARCH, false after a PREVIOUS step, and after NEXT
                        // true only once calendar is back in the current month. For example,
                        // stepping from March to April while it is April gives true.
                        when (result2.searchPreviewType) {
                            SearchPreviewType.SEARCH -> {
                                last = true
                                showMonth = true
                            }
                            SearchPreviewType.PREVIOUS -> {
                                last = false
                            }
                            SearchPreviewType.NEXT -> {
                                last = isLastMonth(Calendar.getInstance())
                            }
                        }

                        // Calendar.MONTH is zero-based, so January (0) is shown as 1.
                        date = resourceProvider.getFormattedString(
                            R.string.search_chat_date,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1
                        )

                        loading = false
                        messages = result2.list
                        emptyResult = result2.list.isEmpty()
                        // Runs for every successful result, including empty ones, and sends the
                        // channel id and the current query text.
                        sendLog(342, channelId, text)
                    }
                    is Result2.Failure -> {
                        Logger.logError(result2.throwable)
                        loading = false
                    }
                    // Emitted when a search starts
                    is Result2.Empty -> {
                        // onStart emits Empty before any result arrives, so loading is true while
                        // the search runs and blocks further searches.
                        loading = true
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the year and month are compared; the day of the month is ignored.
     */
    internal fun isLastMonth(currentDate: Calendar): Boolean {
        return calendar.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
            calendar.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)
    }

    fun onClickCancel() {
        navigationProvider.finishActivity()
    }

    fun onClickClearText() {
        text = ""
    }

    fun onClickMoveToResultPreviousChat(messageId: Int) {
        baseSubscribe(navigationProvider.navigateTo(
            navigationTarget = NavigationTargets.ResultPreviousChannel,
            args = bundleOf(
                "ChannelId" to channelId,
                "MessageId" to messageId,
                "ChatUserId" to chatUser.id
            )
        ), {
        })
    }

    fun onClickNextMonth(v: View) {
        hideKeyboard(getActivity(v))
        onClickSearch(v, SearchPreviewType.NEXT)
    }

    fun onClickPreviousMonth(v: View) {
        hideKeyboard(getActivity(v))
        onClickSearch(v, SearchPreviewType.PREVIOUS)
    }

    fun onClickSearchOutSide(v: View) {
        hideKeyboard(getActivity(v))
        v.requestFocus()
    }

    val searchListener =
        TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true marks the search action as handled; any other editor action falls
                // through to false.
                onClickSearch(v, SearchPreviewType.SEARCH)
                return@OnEditorActionListener true
            }
            false
        }

    private fun onClickSearch(view: View, searchPreviewType: SearchPreviewType) {
        // Only one search runs at a time: a new search is refused while loading is true.
        if (loading) {
            toastProvider.showMessage(R.string.not_loading_data)
            return
        }

        // The text is trimmed before counting, so " a " counts as one character and is refused.
        if (text.trim().length < 2) {
            toastProvider.showMessage(R.string.please_check_two_more)
            hideKeyboard(getActivity(view))
            return
        }

        // The copy lets the failure path restore the month when the search fails.
        val previousCalendar = calendar.clone() as Calendar
        when (searchPreviewType) {
            SearchPreviewType.SEARCH -> {
                calendar = Calendar.getInstance()
            }
            SearchPreviewType.PREVIOUS -> {
                setMonth(calendar.get(Calendar.MONTH) - 1)
            }
            SearchPreviewType.NEXT -> {
                setMonth(calendar.get(Calendar.MONTH) + 1)
            }
        }
        val firstDay = DateUtils.firstDayOfMonth(calendar)
        val lastDay = DateUtils.lastDayOfMonth(calendar)
        viewModelScope.launch {
            // The month bounds are computed before launch, so the query always covers exactly the
            // month now held in calendar.
            val flow = searchMessageRepository.searchChatMessages(
                text,
                channelId,
                firstDay.time,
                lastDay.time
            )
                .onStart { searchStateFlow.emit(Result2.Empty) }

            // A failed search shows as Failure; the screen stays open for another try.
            flow.catch { t ->
                calendar = previousCalendar
                // Restoring calendar keeps the next PREVIOUS or NEXT step relative to the last
                // month that loaded.
                searchStateFlow.emit(Result2.Failure(t))
            }
                .collect { messages ->
                    searchStateFlow.emit(Result2.Success(
                        SearchMessageMapper.toItems(messages, text), searchPreviewType
                    ))
                }
        }
    }

    private fun setMonth(month: Int) {
        // The day is set to 1 first so that moving from March 31 to February does not spill over
        // into March. A lenient Calendar rolls month -1 or 12 into the adjacent year.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
    }

    fun sendLog(type: Int, contentId: Int, name: String) {
        // Forwards the event to analyticsManager without changing its arguments.
        analyticsManager.analyticsLogs(type, contentId, name)
    }
}
