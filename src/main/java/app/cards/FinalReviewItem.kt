/*
 * Prepares a final review card for data binding. bind turns a CompanyFinalReview into display
 * strings, using "-" for empty or missing fields, and keeps a one-based position for the tap event
 * sent by onReviewClick. The employment info text is split at its first slash: the part after it
 * becomes the employment line, and the part before it is parsed into a year and a half for the
 * suffix.
 */
package app.cards

import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyFinalReview
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import logging.Logger as ErrorLogger
import resource.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class FinalReviewItem @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager
): ObservableViewModel() {
    
    /**
     * Stays -1 until bind runs, then holds the one-based index logged by onReviewClick.
     */
    private var position = -1
    
    @get:Bindable
    var content: String by bindProperty("-")
    
    @get:Bindable
    var date: String by bindProperty("-")
    
    @get:Bindable
    var employmentInfo: String by bindProperty("")
    
    @get:Bindable
    var suffix: String by bindProperty("-")
    
    @get:Bindable
    var userInfo: String by bindProperty("-")
    
    @get:Bindable
    var userSpec: String by bindProperty("-")
    
    fun bind(item: CompanyFinalReview, position: Int) {
        this.position = position + 1
        // Uses the device's default locale and is created anew on each bind.
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val employmentInfoFirstSlashIndex = item.employmentInfo.indexOf('/')
        // For "2023년 상 / Sales", the employment line becomes "Sales". Text with no slash gives
        // "-".
        val employmentInfo = if (employmentInfoFirstSlashIndex != -1) {
            item.employmentInfo
                .substring(employmentInfoFirstSlashIndex + 1)
                .trim()
        } else {
            "-"
        }
        this.employmentInfo = employmentInfo
        userSpec = item.userSpec ?: "-"
        userInfo = item.userInfo.takeIf { it.isNotEmpty() } ?: "-"
        content = item.content.takeIf { it.isNotEmpty() } ?: "-"
        date = simpleDateFormat.format(item.createdAt)
        try {
            // 슬래시 앞부분을 '년'으로 나눠 연도와 반기를 얻는다
            val firstChunkInfo = item.employmentInfo
                .split("/")
                .first()
                .split("년")
            // For "2023년 상 / Sales", the chunk splits into "2023" and " 상 ", giving year 2023 and
            // quarter "상반기". With no slash, the whole text is parsed the same way.
            val year = Integer.parseInt(firstChunkInfo[0])
            val quarter = "${firstChunkInfo[1].trim()}반기"
            suffix = resourceProvider.getFormattedString(R.string.suffix_peed_info, year, quarter)
        } catch (e: Exception) {
            // A non-numeric year or a missing '년' throws here and is only logged. suffix is left
            // unchanged, so it keeps its "-" default or whatever an earlier bind set.
            ErrorLogger.logException(e)
        }
    }
    
    fun onReviewClick() {
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "합격후기 카드",
                EventParams.INDEX to position
            )
        )
    }
    
    companion object
}
