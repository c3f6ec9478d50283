/*
 * Backs the channel-creation screen: it seeds the form from saved state ("title", "type_id"),
 * loads channel topics into checkable chips and submits the new channel through chatRepository.
 * The name, description and selectedTopicId setters each recompute enabled, so the Create button
 * follows every edit. navigationProvider must be assigned before any cancel, create or
 * company-search call. A successful create opens the new channel, then finishes the activity.
 * Failures are routed by response type to a toast, a dialog, silence, or a log entry with a
 * generic toast.
 */
package com.caldetix.jasoseol.features.channelcreate

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import api.ChatRepository
import app.dialog.RxAlertDialogBuilder
import logging.Logger
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.logger.ResponseException400
import com.caldetix.jasoseol.core.logger.ResponseException401
import com.caldetix.jasoseol.core.logger.ResponseException409
import com.caldetix.jasoseol.core.logger.ResponseException422
import com.caldetix.jasoseol.core.logger.ResponseKnownException
import com.caldetix.jasoseol.core.model.model.ChannelCategory
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.rx3.asFlow

@HiltViewModel
class ChannelCreateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val chatRepository: ChatRepository,
    private val toastProvider: ToastPresenter
) : BaseViewModel() {

    var navigationProvider: NavigationController? = null
    /**
     * Delegates to the current navigationProvider on each use, so navigationProvider
     * must be set before any navigation or cancel call.
     */
    private val _navigationProvider: NavigationController get() = navigationProvider!!

    var channelTitle: String = savedStateHandle.get<String>("title").orEmpty()

    /**
     * Null when saved state has no "type_id". It is sent as typeId on create and is replaced by
     * the id of a company group picked in onClickSearchCompany.
     */
    var companyGroupId: Int? = savedStateHandle.get<Int>("type_id")

    @get:Bindable
    var loading: Boolean by bind(false)

    @get:Bindable
    var enabled: Boolean by bind(false)

    @get:Bindable
    var name: String by bind("") { old, new ->
        if (old != new) {
            // Create is enabled only with a non-empty name, a non-empty description and a selected
            // topic (0 means none). For example, name "a", description "" and topic 3 gives false.
            enabled = this.name.isNotEmpty() && this.description.isNotEmpty() && this.selectedTopicId != 0
        }
    }

    @get:Bindable
    var description: String by bind("") { old, new ->
        if (old != new) {
            enabled = this.name.isNotEmpty() && this.description.isNotEmpty() && this.selectedTopicId != 0
        }
    }

    /**
     * Not bindable and changed only by onClickChip. The chips' isChecked flags carry its state to
     * the UI.
     */
    private var selectedTopicId: Int by bind(0) { old, new ->
        if (old != new) {
            enabled = this.name.isNotEmpty() && this.description.isNotEmpty() && this.selectedTopicId != 0
        }
    }

    /**
     * Copies channelTitle once at construction, so later changes to channelTitle do not reach the
     * bound company text.
     */
    @get:Bindable
    var company: String by bind(channelTitle)

    @get:Bindable
    var nameField: TextFieldStatus by bind(TextFieldStatus.DEFAULT)


    /**
     * Loaded once when the view model is created. loading stays true from subscription until the
     * stream ends, on success or error, and the value stays an empty list until the first
     * emission.
     */
    @get:Bindable
    val channelTopics: List<CheckableChannelTopic> by chatRepository.getChannelTopics(true)
        .doOnSubscribe { loading = true }
        .flatMapObservable(CheckableTopicMapper)
        .doFinally { loading = false }
        .asFlow()
        .asBindingProperty(emptyList())


    val chipFunctor: (CheckableChannelTopic) -> String? by lazy {
        { channelTopic: CheckableChannelTopic -> channelTopic.name }
    }

    val onClickChip: (View, Int, CheckableChannelTopic) -> Unit by lazy {
        { dv: View, position: Int, channelTopic: CheckableChannelTopic ->
            selectedTopicId = if (selectedTopicId == channelTopic.id) 0 else channelTopic.id
            // Mutates the existing items so that only chips whose id equals the new selection stay
            // checked. All others are cleared.
            channelTopics.forEach { it.isChecked = it.id == selectedTopicId }
        }
    }

    private fun makeAlertDialog(view: View, message: String) {
        // Shows a non-cancelable dialog with a single OK button, and its result is ignored.
        baseSubscribe(RxAlertDialogBuilder.create(view.context)
            .setCancelable(false)
            .setMessage(message)
            .buildSingle(R.string.ok)) {}
    }

    fun clearCompany() {
        company = ""
    }

    fun clearName() {
        name = ""
    }

    fun onClickCancel() {
        _navigationProvider.finishActivity()
    }

    fun onClickCreate(v: View) {
        val create = chatRepository.createChannel(
            typeNumber = 5,
            typeId = companyGroupId,
            title = name,
            description = description,
            channelCategory = ChannelCategory.JSS,
            channelTopicId = selectedTopicId
        )
            .doOnSubscribe { loading = true }
            .doFinally { loading = false }

        // Finishes the activity only after the navigation to the new channel emits.
        baseSubscribe(create, { channel ->

            baseSubscribe(_navigationProvider.navigateTo(
                NavigationTargets.Channel,
                bundleOf("ChannelId" to channel.id))
            ) { _navigationProvider.finishActivity() }
        }, { throwable ->

            when (throwable) {
                is ResponseException400,
                is ResponseException409 -> {
                    // For 400 and 409, the server's detail message is shown as a toast, or an
                    // empty string when detail or message is absent.
                    val error = throwable as ResponseKnownException
                    toastProvider.showMessage(message = error.detail?.message.orEmpty())
                }
                is ResponseException401,
                is ResponseException422 -> {
                    // For 401 and 422, the message goes to a modal dialog built from the clicked
                    // view's context.
                    val error = throwable as ResponseKnownException
                    makeAlertDialog(v, error.detail?.message.orEmpty())
                }
                // other known response errors are not reported
                is ResponseKnownException -> Unit
                else -> {
                    // Only errors that are not ResponseKnownException are logged, followed by a
                    // generic error toast.
                    Logger.log(throwable)
                    toastProvider.showMessage(R.string.error_unknown)
                }
            }
        })
    }

    fun onClickSearchCompany() {
        baseSubscribe(
            _navigationProvider.navigateTo(
                NavigationTargets.SearchCompany,
                bundleOf("mode" to "companyGroup", "userDirectInput" to false),
                requireResult = true
            )
        ) { result ->
            if (!result.success) return@baseSubscribe

            // A missing "companyGroup" extra leaves company and companyGroupId unchanged, just
            // like a cancelled search.
            result.intent.getParcelableExtra<CompanyGroup>("companyGroup")?.let {
                company = it.companyName
                companyGroupId = it.id
            }
        }
    }
}
