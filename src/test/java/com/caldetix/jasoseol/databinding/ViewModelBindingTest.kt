/*
 * Inflates two data-bound layouts through DataBindingUtil with ClickBindingComponent and checks
 * that the bindings follow the variables set on them. The final-review card shows a placeholder
 * until CompanyFinalReviewItemViewModel is bound, then the review's content and period, then a
 * later edit to the content. The survey card starts an image load into its icon.
 * executePendingBindings follows each change so the views are updated before the assertions read
 * them.
 */
package com.caldetix.jasoseol.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.databinding.BottomBannerBinding
import app.databinding.SurveyCtaBinding
import app.review.item.CompanyFinalReviewItemViewModel
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.CompanyFinalReview
import com.caldetix.jasoseol.features.main.chat.model.SurveyCta
import databinding.ClickBindingComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ContextResourceProvider
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class ViewModelBindingTest {

    private val app = ApplicationProvider.getApplicationContext<CaldetixApplication>()

    /** The cards are Material views: they inflate in the app's theme, as in its activities. */
    private val context = ContextThemeWrapper(app, R.style.AppTheme)

    @Test
    fun finalReviewCardShowsItsViewModelAndFollowsItsChanges() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.item_company_final_review, FrameLayout(context), false,
            ClickBindingComponent(),
        )
        // Inflating item_company_final_review yields a BottomBannerBinding; this check guards the
        // cast on the next line.
        assertTrue(binding is BottomBannerBinding)
        val content = (binding as BottomBannerBinding).textView
        val viewModel = CompanyFinalReviewItemViewModel(
            ContextResourceProvider(app), app.appComponent.getAnalyticsManager(),
        )

        // setVariable returns true only when the layout declares a variable with that id.
        assertTrue(binding.setVariable(BR.viewModel, viewModel))
        binding.executePendingBindings()
        // With nothing bound yet the card shows a dash.
        assertEquals("-", content.text.toString())

        // bind sets the view model's bound properties; each change reaches the binding through
        // its property id, so the pending rebind shows the new values
        viewModel.bind(review("합격 후기", GregorianCalendar(2023, 8, 1).time), 0)
        binding.executePendingBindings()
        assertEquals("합격 후기", content.text.toString())
        // findTextContaining searches the whole view tree, so the period is checked without
        // knowing which view shows it.
        assertEquals("2023년 하반기", binding.root.findTextContaining("반기"))

        // Setting only content notifies its property id, so the next executePendingBindings shows
        // the new text.
        viewModel.content = "수정된 후기"
        binding.executePendingBindings()
        assertEquals("수정된 후기", content.text.toString())
    }

    @Test
    fun surveyCardLoadsItsImageIntoItsIcon() {
        val binding = DataBindingUtil.inflate<SurveyCtaBinding>(
            LayoutInflater.from(context), R.layout.layout_survey_ad, FrameLayout(context), false,
            ClickBindingComponent(),
        )
        // True here shows the layout declares an item variable of this type.
        assertTrue(binding.setVariable(BR.item, SurveyCta("교육 수요 조사", "듣고 싶은 교육을 알려 주세요", "https://img.example/survey.png")))
        binding.executePendingBindings()
        // Glide keeps the request on the view it loads into
        assertNotNull(binding.actionIcon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    /**
     * Only the content and date vary between calls; the other fields are fixed.
     */
    private fun review(content: String, date: java.util.Date) =
        CompanyFinalReview("2023년 하반기 / 신입", "지원자", null, content, date)

    /**
     * A depth-first search that returns the first TextView text containing part, or null when none
     * does.
     */
    private fun android.view.View.findTextContaining(part: String): String? = when (this) {
        is android.widget.TextView -> text.toString().takeIf { part in it }
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTextContaining(part) }
        else -> null
    }
}
