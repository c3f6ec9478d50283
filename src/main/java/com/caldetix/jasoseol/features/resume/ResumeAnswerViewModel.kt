/*
 * Holds the editing state for a list of question-and-answer items. setQnas and setAnswers load
 * lists that are read by the same index. Setting currentPosition then moves edited text in and out
 * of answerList. Each bound property runs a callback when it changes. So moving the position,
 * editing the text or changing focus rebuilds the countOption limit label and the answerCount
 * counter. Both lists must be loaded, with at least currentPosition + 1 entries, before
 * currentPosition is set to a non-negative index.
 */
package com.caldetix.jasoseol.features.resume

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.replaceAllArrayList
import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import logging.Logger
import resource.ResourceProvider
import app.savedstate2.StateSaver

class ResumeAnswerViewModel(
    bundleDelegator: StateSaver,
    private val resourceProvider: ResourceProvider,
    private val expandListener: (Boolean) -> Unit
) : BaseViewModel(), StateSaver by bundleDelegator {

    /**
     * The origin lists keep the loaded data for limits and first-load text, while answerList takes
     * the edits written back when the position moves.
     */
    private val originAnswerList: ArrayList<String> = arrayListOf()
    private val originQnaList: ArrayList<QnA> = arrayListOf()
    private val answerList: ArrayList<String> = arrayListOf()
    private val qnaList: ArrayList<QnA> = arrayListOf()
    /**
     * Receives the position and new text, but only when the text changes from a non-null value
     * while answerFocus is true.
     */
    var onAnswerChanged: ((Int, String) -> Unit)? = null

    @get:Bindable
    var answerExpanded: Boolean by bind(false) { _, expanded ->
        expandListener.invoke(expanded)
    }

    /**
     * A negative position is ignored. On a move, the text still in currentAnswer is written back
     * to the previous index. If currentAnswer is still null, the counter is built from the new
     * item's loaded answer instead. Assigning currentAnswer last fires its own callback, which
     * rebuilds the counter for the new text.
     */
    var currentPosition: Int by bind(-1) { prevPosition, position ->
        if (position < 0) return@bind
        currentAnswer?.also {
            if (prevPosition > -1) {
                answerList[prevPosition] = it
            }
        } ?: run {
            answerCount = updateCounter(originQnaList[position].answer, originQnaList[position])
        }
        countOption = strCountOption(originQnaList[position])
        currentAnswer = answerList[position]
    }

    @get:Bindable
    var currentAnswer: String? by bind(null) { prevAnswer, answer ->
        if (currentPosition < 0) return@bind
        // The null check skips the first text loaded into the editor, so onAnswerChanged fires
        // only for later edits.
        prevAnswer?.also {
            if (answerFocus) onAnswerChanged?.invoke(currentPosition, answer.orEmpty())
        }
        answerCount = updateCounter(answer.orEmpty(), originQnaList[currentPosition])
    }

    /**
     * Focus decides the counter colour in updateCounter, so the counter is rebuilt with the
     * unchanged text.
     */
    var answerFocus: Boolean by bind(false) { _, answerFocus ->
        if (currentPosition < 0) return@bind
        answerCount = updateCounter(currentAnswer.orEmpty(), originQnaList[currentPosition])
    }

    @get:Bindable
    var countOption: SpannableStringBuilder by bind(SpannableStringBuilder())

    @get:Bindable
    var answerCount: SpannableStringBuilder by bind(SpannableStringBuilder())

    fun setAnswers(answers: List<String>) {
        originAnswerList.replaceAllArrayList(answers.toList())
        answerList.replaceAllArrayList(answers.toList())
    }

    fun setQnas(qnas: List<QnA>) {
        originQnaList.replaceAllArrayList(qnas.toList())
        qnaList.replaceAllArrayList(qnas.toList())
    }

    /**
     * Returns an empty label when totalCount is null or 0. For totalCount 500, countMode 3 and
     * includeSpace false, it yields the limit text, then "3byte, ", then the not-include text. A
     * null includeSpace is treated like true.
     */
    private fun strCountOption(item: QnA): SpannableStringBuilder {
        val countBuilder = SpannableStringBuilder()
        val countConfig = item.totalCount
        val byteLimit = item.countMode
        val spaceCount = item.includeSpace

        countBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, countBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (countConfig == null || countConfig == 0) countBuilder.append("")
        else {
            when {
                byteLimit == 2 || byteLimit == 3 -> {
                    countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_limit_count)).append(byteLimit.toString())
                        .append("byte, ")
                }
                else -> countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_limit_count))
            }
            when {
                spaceCount == null -> countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_limit_include))
                spaceCount -> countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_limit_include))
                else -> countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_limit_not_include))
            }
        }

        return countBuilder
    }

    /**
     * Counts the answer according to countMode, colours the number by answerFocus, then appends
     * the limit. With includeSpace false, "a b\n" becomes "ab". A countMode of 1 then gives 2. The
     * single Hangul syllable "가" counts 3 under countMode 3 (UTF-8) and 2 under countMode 2
     * (EUC-KR).
     */
    private fun updateCounter(currentAnswer: String, qna: QnA): SpannableStringBuilder {
        val countBuilder = SpannableStringBuilder()
        val cnt: Int

        val answer = if (qna.includeSpace == false) currentAnswer.replace(" ", "").replace("\n", "").replace("\t", "").replace("\r", "") else currentAnswer
        val modeCount = qna.countMode

        // countMode 3 counts UTF-8 bytes, 2 counts EUC-KR bytes, anything else counts characters
        cnt = try {
            when {
                modeCount == 3 -> answer.toByteArray(StandardCharsets.UTF_8).size
                modeCount == 2 -> answer.toByteArray(Charset.forName("euc-kr")).size
                else -> {
                    answer.length
                }
            }
        } catch (e: UnsupportedEncodingException) {
            Logger.logException(e)
            0
        }
        countBuilder.append(cnt.toString())

        when {
            answerFocus -> countBuilder.setSpan(ForegroundColorSpan(resourceProvider.getColor(R.color.jasoseol_text_primary_color)), 0, countBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            else -> countBuilder.setSpan(ForegroundColorSpan(resourceProvider.getColor(R.color.jasoseol_text_hint_disable_color)), 0, countBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // A null or 0 total appends the unlimited text and no unit. Otherwise it appends the max
        // text and the total, then the byte unit for modes 2 and 3 or the character unit for any
        // other mode, including null.
        val totalCount = qna.totalCount
        when {
            totalCount == null || totalCount == 0 -> countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_limit_limited))
            else -> countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_max_count)).append(totalCount.toString())
        }
        when {
            totalCount == null || totalCount == 0 -> countBuilder.append("")
            else -> when {
                modeCount == null -> countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_limit_count_text))
                modeCount != 2 && modeCount != 3 -> countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_limit_count_text))
                else -> countBuilder.append(resourceProvider.getString(R.string.jasoseol_txt_limit_bite))
            }
        }

        return countBuilder
    }

    /**
     * Flipping the bound flag also reaches expandListener through its callback.
     */
    fun onClickHandle() {
        answerExpanded = !answerExpanded
    }

}
