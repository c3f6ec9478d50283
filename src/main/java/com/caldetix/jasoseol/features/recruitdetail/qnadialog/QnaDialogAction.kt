/*
 * Closed set of actions for the question dialog. Some are user input: dismissing, picking a
 * recruit field with its questions, or adding or writing a resume. Others are effects: opening an
 * activity or web page, showing a toast or snackbar, or reporting a failure.
 */
package com.caldetix.jasoseol.features.recruitdetail.qnadialog

import com.caldetix.jasoseol.core.model.model.EmploymentQuestion
import com.caldetix.jasoseol.core.model.model.ExistingResumeInfo
import com.caldetix.jasoseol.core.model.model.RecruitField

/**
 * Sealed, so a when over these actions can be checked as exhaustive.
 */
sealed class QnaDialogAction {
    object Dismiss : QnaDialogAction()
    data class ClickEmployment(
        val recruitField: RecruitField,
        val employmentQuestions: List<EmploymentQuestion>,
    ) : QnaDialogAction()

    data class ClickAddResumeToListButton(val existingResumeInfo: ExistingResumeInfo) : QnaDialogAction()
    data class ClickWriteButton(val existingResumeInfo: ExistingResumeInfo) : QnaDialogAction()
    data class MoveActivity(val resumeId: Int, val resumeTitle: String) : QnaDialogAction()
    data class ShowToast(val messageRes: Int) : QnaDialogAction()
    data class ShowSnackBar(val resumeId: Int, val resumeTitle: String) : QnaDialogAction()
    data class MoveWebView(val url: String) : QnaDialogAction()
    data class Failure(val throwable: Throwable) : QnaDialogAction()
}
