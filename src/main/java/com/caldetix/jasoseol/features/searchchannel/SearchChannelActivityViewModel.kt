/*
 * Holds the search-channel screen state and turns user input into search requests. Typed queries
 * and chosen topics both go out through queryFlow, a single state flow of type Any. Screen
 * switches go out as one-shot events on replaceFragmentEventFlow. The bindable fields hold state
 * for data binding and are backed by the StateSaver delegate. The editor listeners feed search()
 * and clear().
 */
package com.caldetix.jasoseol.features.searchchannel

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.savedstate2.StateSaver

class SearchChannelActivityViewModel(
    bundleDelegator: StateSaver,
    private val toastProvider: ToastPresenter,
) : BaseViewModel(),
    SearchChannelController,
    FragmentReplacer,
    StateSaver by bundleDelegator {
    /**
     * 초기 화면의 variable
     */
    private val restoredQuery: String by bundle(ELEMENT_KEYWORD, "")

    /**
     * 쿼리 변경을 감지하는 Flow
     */
    override val queryFlow: MutableStateFlow<Any> = MutableStateFlow(restoredQuery)

    /**
     * 쿼리 검색 중인지 감지 여부
     */
    @get:Bindable
    var loading: Boolean by bind(false)

    /**
     * 검색바 쿼리
     */
    @get:Bindable
    var query: String by bind(restoredQuery)

    /**
     * 토픽 선택 시 보여줄 화면 여부
     */
    @get:Bindable
    var topicLayoutVisibility: Boolean by bind(false)

    /**
     * 현재 화면 타입
     */
    @get:Bindable
    var currentFragmentType by bind(SearchChannelFragmentType.SEARCH)

    /**
     * 현재 선택된 토픽
     */
    @get:Bindable
    var selectedTopic: CheckableChannelTopic by bind(CheckableChannelTopic(0, ""))

    /**
     * 현재 검색된 쿼리
     */
    @get:Bindable
    var searchedQuery: String by bind("")

    /**
     * Tracks whether the search bar holds focus; onFocusChange writes the view's focus state back
     * here.
     */
    @get:Bindable
    var requestFocus by bind(true)

    /**
     * Both search overloads set this to true, including when search() rejects the query with a
     * toast.
     */
    @get:Bindable
    var clearFocus by bind(false)

    // ------------------------------------------------------------------------------
    // listener 모음
    // ------------------------------------------------------------------------------
    val searchListener = TextView.OnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search()
            // Returning true consumes the search action, while other IME actions fall through to
            // default handling.
            true
        } else {
            false
        }
    }

    /**
     * Only null or empty text triggers clear(); non-empty edits leave queryFlow untouched until
     * search() runs.
     */
    val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit by lazy {
        { inputText: CharSequence?, _: Int, _: Int, _: Int ->
            if (inputText == null || inputText.isEmpty()) {
                clear()
            }
        }
    }

    // ------------------------------------------------------------------------------
    // Navigate / Controller 모음
    // ------------------------------------------------------------------------------
    private val _replaceFragmentEventFlow = MutableSharedFlow<SearchChannelFragmentType>()
    /**
     * No replay is configured, so a type emitted while nothing is collecting is not delivered
     * later.
     */
    val replaceFragmentEventFlow = _replaceFragmentEventFlow.asSharedFlow()

    override fun changeLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun changeQuery(query: String) {
        this.query = query
    }

    fun changeTopicLayoutVisibility(visibility: Boolean) {
        topicLayoutVisibility = visibility
    }

    fun clear() {
        changeQuery("")

        // Collectors see a cleared search, but a state flow skips a value equal to its current
        // one, so nothing new is delivered if it already holds an empty string.
        viewModelScope.launch {
            queryFlow.emit("")
        }
    }

    fun onFocusChange(hasFocus: Boolean) {
        requestFocus = hasFocus
    }

    fun onRemovedTopic() {
        changeQuery("")
        changeTopicLayoutVisibility(false)

        // The empty topic is emitted first; the switch back to SEARCH happens only from
        // MORE_CHANNELS and runs in its own coroutine.
        viewModelScope.launch {
            queryFlow.emit(CheckableChannelTopic.EMPTY)

            if (currentFragmentType == SearchChannelFragmentType.MORE_CHANNELS) {
                replaceFragment(SearchChannelFragmentType.SEARCH)
            }
        }
    }

    // ------------------------------------------------------------------------------
    // Controller 모음
    // ------------------------------------------------------------------------------
    override fun replaceFragment(type: SearchChannelFragmentType) {
        viewModelScope.launch {
            // The type is stored before the event goes out, so a collector reading
            // currentFragmentType already sees the new screen.
            currentFragmentType = type
            _replaceFragmentEventFlow.emit(type)
        }
    }

    override fun search() {
        clearFocus = true

        // Checks run in order, so a running load takes priority over the length check. For
        // example, while loading, even "abc" only shows help_wait; otherwise "a" shows keyword_min
        // and "ab" is searched.
        when {
            loading ->                                         // 로딩중일 때 뜨는 에러 메시지
                toastProvider.showMessage(R.string.help_wait)

            query.length < 2 -> {                              // 쿼리가 2자 미만일 때 뜨는 에러 메시지
                toastProvider.showMessage(R.string.keyword_min)
            }
            else -> {
                viewModelScope.launch {
                    // searchedQuery keeps the last accepted query; searching the same text again
                    // emits nothing new, because the state flow drops equal values.
                    searchedQuery = query
                    queryFlow.emit(query)                   // 신규 쿼리를 emit
                }
            }
        }
    }

    override fun search(topic: CheckableChannelTopic) {
        viewModelScope.launch {
            clearFocus = true
            selectedTopic = topic
            queryFlow.emit(topic)
            // The topic layout is shown only after the topic has been emitted.
            topicLayoutVisibility = true
        }
    }

    companion object {
        private const val ELEMENT_KEYWORD = "elementKeyword"
    }
}
