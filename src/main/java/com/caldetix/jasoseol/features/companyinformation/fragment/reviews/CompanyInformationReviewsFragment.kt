/*
 * Shows a company's reviews and, once loaded, a list of competitor companies in one RecyclerView.
 * The data-bound adapter and item decoration are swapped depending on whether any reviews exist.
 * Reviews come from the activity-scoped CompanyInformationViewModel. Competitors and event logging
 * come from this fragment's own view model. A scroll listener logs an exposure event once per card
 * and index, and it is dropped in onDestroyView so the next view starts with a fresh record.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.applicant.ApplicantInformation
import app.cards.CompanyCompetitorItem
import app.cards.FinalReviewItem
import app.cards.PlaceholderAdapter
import app.cards.SpannableTextAdapter
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter.CompanyCompetitorListAdapter
import com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter.CompanyCompetitorViewHolder
import com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter.CompanyDetailReviewListAdapter
import com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter.CompanyDetailReviewViewHolder
import com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationFlows
import com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CompanyInformationBinding2
import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment
import decoration2.DecorationSpec
import decoration2.Margin
import decoration2.MarginItemDecoration
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import recyclerview.DecorationFactory

@AndroidEntryPoint(HiltBaseFragment::class)
class CompanyInformationReviewsFragment(
	override val layoutId: Int = R.layout.company_information_reviews,
) : Hilt_CompanyInformationReviewsFragment<CompanyInformationBinding2>() {
	/**
	 * Fragment-scoped view model that supplies competitorsFlow and logEvent, separate from the
	 * activity-scoped parentViewModel.
	 */
	private val viewModel: CompanyInformationReviewsViewModel by viewModels()
	private var scrollListener: RecyclerView.OnScrollListener? = null

	@Inject
	lateinit var companyDetailReviewItemViewModelProvider: Provider<FinalReviewItem>

	@Inject
	lateinit var companyDetailCompetitorItemViewModelProvider: Provider<CompanyCompetitorItem>

	/**
	 * Single-row adapter for the competitor heading. bindTitle fills it, and it joins the lists
	 * only once competitors arrive.
	 */
	private val title: SpannableTextAdapter by lazy {
		SpannableTextAdapter(SpannableStringBuilder())
	}

	/**
	 * Single-row adapter holding the styled review count, shown first when reviews exist.
	 */
	private val count: SpannableTextAdapter by lazy {
		SpannableTextAdapter(SpannableStringBuilder())
	}

	/**
	 * Assigned in onViewCreated from the activity's ViewModelProvider, so it must not be read
	 * before that call.
	 */
	private lateinit var parentViewModel: CompanyInformationFlows

	private val companyDetailReviewAdapter: CompanyDetailReviewListAdapter by lazy {
		CompanyDetailReviewListAdapter(companyDetailReviewItemViewModelProvider)
	}

	private val companyDetailCompetitorListAdapter: CompanyCompetitorListAdapter by lazy {
		CompanyCompetitorListAdapter(companyDetailCompetitorItemViewModelProvider)
	}

	private val placeholderAdapter: PlaceholderAdapter by lazy {
		PlaceholderAdapter()
	}

	/**
	 * Bound when the review list is non-empty. It starts as the count row plus reviews, and title
	 * and competitors are appended later, giving the four slots decorationWithReviews describes.
	 */
	private val concatAdapterWithCompetitors: ConcatAdapter by lazy {
		val config = ConcatAdapter.Config.Builder().build()
		ConcatAdapter(
			config,
			count,
			companyDetailReviewAdapter,
		)
	}

	/**
	 * Bound when there are no reviews. It starts with only the placeholder, and the later title
	 * and competitors give the three slots decorationWithoutReviews describes.
	 */
	private val concatAdapterWithoutCompetitors: ConcatAdapter by lazy {
		val config = ConcatAdapter.Config.Builder().build()
		ConcatAdapter(
			config,
			placeholderAdapter,
		)
	}

	// Spacing used while reviews are shown: count, reviews, title, competitors
	private val decorationWithReviews: MarginItemDecoration by lazy {
		// The four entries follow the order of the adapters inside concatAdapterWithCompetitors,
		// so reordering adapters there means renumbering here.
		MarginItemDecoration(
			mutableListOf(
				DecorationSpec.MarginVerticalItemDecorationSpec(
					adapterPosition = 0,
					left = Margin(margin = 8f),
				),
				DecorationSpec.VerticalItemDecorationSpec(
					adapterPosition = 1,
					margin = 12f,
					firstTopMargin = 12f,
				),
				DecorationSpec.MarginVerticalItemDecorationSpec(
					adapterPosition = 2,
					left = Margin(margin = 8f),
					top = Margin(true, 12f, 40f),
					bottom = Margin(margin = 12f),
				),
				DecorationSpec.VerticalItemDecorationSpec(
					adapterPosition = 3,
					margin = 8f,
					firstTopMargin = 12f,
				),
			),
		)
	}

	// Spacing used without reviews: placeholder, title, competitors
	private val decorationWithoutReviews: MarginItemDecoration by lazy {
		MarginItemDecoration(
			mutableListOf(
				DecorationSpec.VerticalItemDecorationSpec(
					adapterPosition = 0,
					firstTopMargin = 32f,
				),
				DecorationSpec.MarginVerticalItemDecorationSpec(
					adapterPosition = 1,
					left = Margin(margin = 8f),
					top = Margin(true, includeMargin = 40f),
				),
				DecorationSpec.VerticalItemDecorationSpec(
					adapterPosition = 2,
					margin = 8f,
					firstTopMargin = 12f,
				),
			),
		)
	}

	/**
	 * Each call builds a listener with its own empty recorded set, so exposures are logged again
	 * only after a new listener replaces the old one.
	 */
	private fun createScrollListener() =
		object : RecyclerView.OnScrollListener() {
			/**
			 * 뷰 노출 기록용 Set<요소명, 위치>
			 */
			private val recordedViews = HashSet<Pair<String, Int>>()

			override fun onScrollStateChanged(
				recyclerView: RecyclerView,
				newState: Int,
			) {
				super.onScrollStateChanged(recyclerView, newState)

				// The cast requires the bound RecyclerView to use a LinearLayoutManager; any other
				// layout manager throws here.
				val layoutManager = recyclerView.layoutManager as LinearLayoutManager
				val firstVisible = layoutManager.findFirstVisibleItemPosition()
				val lastVisible = layoutManager.findLastVisibleItemPosition()

				// Nothing is logged while no item is visible, for example when the list is empty.
				if (firstVisible == RecyclerView.NO_POSITION ||
					lastVisible == RecyclerView.NO_POSITION
				) {
					return
				}

				// Walks the attached child views and reads each holder's position inside its own
				// sub-adapter.
				for (i in 0 until layoutManager.childCount) {
					val childView = layoutManager.getChildAt(i) ?: continue
					val holder = recyclerView.getChildViewHolder(childView)
					val adapterPosition = holder.bindingAdapterPosition
					if (adapterPosition == RecyclerView.NO_POSITION) return

					// One-based index within the card's own adapter. For example, the third review
					// card has bindingAdapterPosition 2 and is logged as index 3.
					val displayIndex = adapterPosition + 1

					when {
						holder is CompanyDetailReviewViewHolder -> {
							val key = Pair("합격후기 카드", displayIndex)

							// The key pairs the element label with the index, so each card
							// position is logged at most once per listener even across repeated
							// scroll stops.
							if (key !in recordedViews) {
								viewModel.logEvent(
									EventNames.EXPOSE,
									mapOf(
										EventParams.ELEMENT to "합격후기 카드",
										EventParams.INDEX to displayIndex,
									),
								)
								recordedViews.add(key)
							}
						}

						holder is CompanyCompetitorViewHolder -> {
							val key = Pair("추천 기업 카드", displayIndex)

							if (key !in recordedViews) {
								// bindingAdapterPosition is relative to the competitor adapter, so
								// it indexes currentList directly regardless of the rows ahead of
								// it.
								val data =
									companyDetailCompetitorListAdapter.currentList[adapterPosition]

								viewModel.logEvent(
									EventNames.EXPOSE,
									mapOf(
										EventParams.ELEMENT to "추천 기업 카드",
										EventParams.COMPANY_GROUP_ID to data.companyGroupId,
										EventParams.COMPANY_NAME to data.name,
										EventParams.INDEX to displayIndex,
									),
								)
								recordedViews.add(key)
							}
						}
					}
				}
			}
		}

	/**
	 * Removing and nulling the listener makes attachScrollListener build a fresh one, with an
	 * empty exposure record, for the next view.
	 */
	override fun onDestroyView() {
		scrollListener?.let {
			binding.recyclerView.removeOnScrollListener(it)
		}
		scrollListener = null
		super.onDestroyView()
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)

		// Keyed on the activity, so this returns the CompanyInformationViewModel instance held by
		// that activity's store rather than a fragment-owned one.
		val parent = ViewModelProvider(requireActivity())
		parentViewModel = parent[CompanyInformationViewModel::class.java]

		// Initial divider decoration. The first applicant emission replaces it with one of the
		// margin decorations.
		if (isAdded && context != null) {
			binding.setVariable(
				BR.decoration,
				DecorationFactory.createSpacedDivider(DisplayUtils.dpToPx(12)),
			)
		}

		binding.also {
			it.setVariable(BR.viewModel, parentViewModel)
			it.executePendingBindings()
		}

		// Filled before the title is added to any adapter, so the heading is ready when
		// competitors arrive.
		bindTitle()
		collectViewModel()
	}

	override fun onResume() {
		super.onResume()

		logScreenView(Screen.COMPANY_INFORMATION_REVIEWS)
	}

	private fun bindTitle() {
		val titleText = getResources().getString(R.string.company_information_reviews_title)
		title.text =
			SpannableStringBuilder(titleText.trim()).apply {
				setSpan(
					TextAppearanceSpan(
						requireContext(),
						R.style.TextAppearance_Jasoseol_Title_Medium600,
					),
					0,
					length,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
				)
			}
		// The title adapter has its single row at position 0.
		title.notifyItemChanged(0)
	}

	/**
	 * Formats the count into the string resource and colors only the digits, starting at a fixed
	 * offset of 11 in the trimmed text. With 25 reviews the digits take two characters, so offsets
	 * 11 and 12 (end 13, exclusive) get the blue span. A text appearance then covers the whole
	 * text.
	 */
	private fun bindRequiredCompetencies(reviewCount: Int) {
		val requiredCompetenciesText =
			getResources().getString(
				R.string.company_information_reviews_count_format,
				reviewCount,
			)
		val prefixLength = 11
		val reviewCountLength = "$reviewCount".length

		count.text =
			SpannableStringBuilder(requiredCompetenciesText.trim()).apply {
				setSpan(
					ForegroundColorSpan(
						ContextCompat.getColor(
							requireContext(),
							R.color.jasoseol_primary_blue,
						),
					),
					prefixLength,
					prefixLength + reviewCountLength,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
				)
				setSpan(
					TextAppearanceSpan(
						requireContext(),
						R.style.TextAppearance_Jasoseol_Body_Large600,
					),
					0,
					length,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
				)
			}
		count.notifyItemChanged(0)
	}

	/**
	 * Runs two collectors side by side: one picks the layout and reviews, the other appends
	 * competitors.
	 */
	private fun collectViewModel() =
		repeatOnResumed {
			launch {
				collectFlow(parentViewModel.applicantInformationStateFlow) {
						applicantInformation: ApplicantInformation,
					->

					if (applicantInformation.reviews.isNotEmpty()) {
						// The count row is refreshed only when reviews exist; with none, the count
						// adapter is not bound.
						bindRequiredCompetencies(applicantInformation.reviews.size)
						binding.setVariable(
							BR.adapter,
							concatAdapterWithCompetitors,
						)
						binding.setVariable(
							BR.decoration,
							decorationWithReviews,
						)
					} else {
						binding.setVariable(
							BR.adapter,
							concatAdapterWithoutCompetitors,
						)
						binding.setVariable(
							BR.decoration,
							decorationWithoutReviews,
						)
					}

					// Submitted in both branches. With an empty list the review adapter holds
					// nothing, and it is not part of the no-review adapter.
					companyDetailReviewAdapter.submitList(applicantInformation.reviews)

					// Flushes the adapter and decoration variables now, so the RecyclerView has
					// them before the listener attaches.
					binding.executePendingBindings()
					attachScrollListener()
				}
			}

			// Empty competitor lists are filtered out, so the title row appears only with at least
			// one competitor.
			launch {
				collectFlow(
					viewModel.competitorsFlow
						.filter { it.isNotEmpty() },
				) {
					// Title and competitor adapters go into both concatenated adapters, so
					// whichever one is bound shows them after its count/reviews or placeholder
					// rows.
					concatAdapterWithCompetitors.addAdapter(title)
					concatAdapterWithCompetitors.addAdapter(companyDetailCompetitorListAdapter)

					concatAdapterWithoutCompetitors.addAdapter(title)
					concatAdapterWithoutCompetitors.addAdapter(companyDetailCompetitorListAdapter)

					companyDetailCompetitorListAdapter.submitList(it)
				}
			}
		}

	/**
	 * Called on every applicant emission. Removing before adding keeps a single registration of
	 * the same listener instead of stacking duplicates.
	 */
	private fun attachScrollListener() {
		if (scrollListener == null) {
			scrollListener = createScrollListener()
		}

		scrollListener?.let {
			binding.recyclerView.removeOnScrollListener(it)
			binding.recyclerView.addOnScrollListener(it)
		}
	}

	companion object {
		/**
		 * Creates the fragment with its default layout and the given arguments, which may be null.
		 */
		fun newInstance(arguments: Bundle?): CompanyInformationReviewsFragment =
			CompanyInformationReviewsFragment().apply {
				this.arguments = arguments
			}
	}
}
