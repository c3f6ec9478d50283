/*
 * Shows a full-screen, transparent-backed screen that asks the user to accept the resume terms and
 * reports the choice to the caller through the activity result. The layout reaches the two public
 * actions through the dialog binding variable. Accepting builds a resume-terms agreement, appends
 * it to the stored agreements and saves the combined list. A successful save returns RESULT_OK and
 * declining returns RESULT_CANCELED. A loading flag blocks both actions while a save is in flight.
 */
package com.caldetix.jasoseol.features.resumewritingagreement

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.UserAgreement
import app.databinding.ResumeWritingAgreementBinding
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class ResumeWritingAgreementDialogActivity(
    override val layoutId: Int = R.layout.activity_resume_writing_agreement_dialog
) : Hilt_ResumeWritingAgreementDialogActivity<ResumeWritingAgreementBinding>() {

    /**
     * Set when the save subscribes and cleared in doFinally, so a second tap cannot start a
     * duplicate update or close the screen mid-request.
     */
    private var loading = false

    override val pendingAction: () -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDialogWindow()

        binding.run {
            // The layout calls cancelAndFinish and requestAgreement through this variable, and
            // executePendingBindings applies it right away.
            setVariable(BR.dialog, this@ResumeWritingAgreementDialogActivity)
            executePendingBindings()
        }
    }

    // Back presses are ignored; the dialog is closed through its own actions.
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() = Unit

    /**
     * Stretching the window and giving it a transparent background lets the layout draw its own
     * dialog over the previous screen.
     */
    private fun applyDialogWindow() {
        window.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(InsetDrawable(ColorDrawable(getColor(R.color.transparent)), 0, 0, 0, 0))
        }
    }

    fun cancelAndFinish() {
        if (loading) return
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    // Adds the resume terms to the current agreements and saves the result.
    fun requestAgreement() {
        if (loading) return

        // Loading turns on at subscription, the new agreement is appended to the current list
        // before the update, and doFinally resets loading on success, error or disposal.
        val request = loadResumeTerms()
            .doOnSubscribe { setLoading(true) }
            .flatMap { userRepository.updateUserAgreements(userRepository.getAgreements() + it) }
            .doFinally { clearLoading() }
        subscribeSingle(request) { onAgreementsLoaded(it) }
    }

    private fun loadResumeTerms() =
        userRepository.createUserAgreement(UserAgreement.UserAgreementPolicy.RESUME_TERMS)

    /**
     * The returned list is not read here; any successful update closes with RESULT_OK.
     */
    private fun onAgreementsLoaded(agreementItems: List<UserAgreement>) {
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun setLoading(value: Boolean) {
        loading = value
    }

    private fun clearLoading() {
        loading = false
    }
}
