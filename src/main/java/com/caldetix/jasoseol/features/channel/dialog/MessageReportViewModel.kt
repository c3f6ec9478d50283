/*
 * Keeps a message-report dialog's state: the chosen ReportType, the typed reason and a check flag
 * that must be true before sending. The category and reason setters recompute check. NOTHING never
 * passes, ETC passes only with a long enough reason, and any other category passes.
 * onClickSendReport sends the report through chatRepository, shows the reply with the policy text
 * linked, and posts the outcome to finish. onSaveState and onRestoreState carry category and
 * reason in a Bundle.
 */
package com.caldetix.jasoseol.features.channel.dialog

import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import androidx.databinding.Bindable
import api.ChatRepository
import app.dialog.RxAlertDialogBuilder
import logging.Logger
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.channel.dialog.model.ReportType
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import resource.ResourceProvider
import ui.livedata.SingleLiveEvent
import java.util.Locale
import java.util.regex.Pattern

class MessageReportViewModel(
    private val chatRepository: ChatRepository,
    private val resourceProvider: ResourceProvider,
    private val navigationProvider: NavigationController,
): BaseViewModel() {

    val finish = SingleLiveEvent<Boolean>()

    @get:Bindable
    var reason: String by bind("") { _, new ->
        if (category == ReportType.ETC) {
            check = checkReasonLimit(new)
        }
    }

    @get:Bindable
    var category: ReportType by bind(ReportType.NOTHING) { _, new ->
        check = when (new) {
            ReportType.NOTHING -> false
            ReportType.ETC -> checkReasonLimit(reason)
            else -> true
        }
    }

    @get:Bindable
    var check: Boolean by bind(false)

    /**
     * Needs non-blank text of at least 10 chars: "hello" fails on length, and ten spaces fail as
     * blank.
     */
    private fun checkReasonLimit(reason: String): Boolean {
        return reason.isNotBlank() && reason.length >= 10
    }

    /**
     * Rebuilt on every read from the base web URL by adding the policy path segment and the
     * jss_webview=default query.
     */
    private val communityPolicyUrl: String
        get() = Uri.parse(WebUrlProvider.getWebUrl()).buildUpon()
            .appendPath("policy")
            .appendQueryParameter("jss_webview", "default")
            .build().toString()

    private fun getLinkMessage(message: String): SpannableString {
        return SpannableString.valueOf(message).apply {
            // The community_policy string is compiled as a regex. The transform filter returns an
            // empty string, so each match links to the custom_url_link string alone.
            Linkify.addLinks(
                this,
                Pattern.compile(resourceProvider.getString(R.string.community_policy)),
                resourceProvider.getString(R.string.custom_url_link),
                null
            ) { _, _ -> "" }
        }
    }

    fun close(dialog: MessageReportDialogFragment) {
        if (reason.isBlank()) {
            dialog.dismissAllowingStateLoss()
        } else if (dialog.isAdded && dialog.context != null) {
            val builder = RxAlertDialogBuilder.create(dialog.requireContext())
            baseSubscribe(builder.setTitle(R.string.popup_title_info).setCancelable(false)
                .buildSingle(R.string.btn_confirm, R.string.btn_cancel), {
                if (it) dialog.dismissAllowingStateLoss()
            })
        }
    }

    fun onClickPolicy() {
        subscribeWithHandler(navigationProvider.navigateToUrl(communityPolicyUrl), {
        })
    }

    fun onClickSendReport(view: View, messageId: Int) {
        if (!check) return

        val reason = reason
        // The enum name is sent in lowercase, e.g. DISCOMFORT is sent as "discomfort".
        val type = category.name.lowercase(Locale.getDefault())
        subscribeWithHandler(
            this.chatRepository.reportMessage(reason, messageId, type),
            { message ->
                baseSubscribe(
                    view.context.run {
                        RxAlertDialogBuilder.create(this)
                            .setMessage(getLinkMessage(message))
                            .buildSingle(R.string.btn_ok)
                    }
                ) {
                    finish.postValue(true)
                }
            }, {
                Logger.error(it)
                finish.postValue(false)
            })
    }

    fun onRestoreState(savedState: Bundle) {
        // Missing keys fall back to NOTHING and an empty reason. Setting reason after category
        // lets the reason setter redo the ETC check with the restored text.
        category = ReportType.get(savedState.getString("report_type", "NOTHING"))
        reason = savedState.getString("content", "")
    }

    fun onSaveState(outState: Bundle) {
        outState.putString("report_type", category.name)
        outState.putString("content", reason)
    }

    fun setCategoryType(type: ReportType) {
        // Choosing the current category again clears it, e.g. ETC then ETC gives NOTHING and check
        // becomes false.
        category = if (category == type) ReportType.NOTHING else type
    }

}
