/*
 * Binds a recent-search panel: a keyword list with an empty-state text, a chip flow of topics, a
 * banner carousel, a clickable frame and a container whose visibility follows the channel search
 * type. Five setters store variables and set one dirty bit each. Three of the variables are
 * observables that are also registered, so their property changes set further bits through
 * onFieldChange. executeBindings takes and clears the bits under the lock, reads values from the
 * view models, then calls only the binding adapters whose masks match. A click on the frame
 * reaches _internalCallbackOnClick and removes all recent keywords.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.binding2.BannerImageListAdapter;
import app.binding2.CarouselBindingAdapters;
import callback.ClickListener;
import app.main.viewmodels.BannerViewModel;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentKeywordListAdapter;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragmentViewModel;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelVisibilityType;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchDefaultViewModel;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import java.util.List;

@SuppressWarnings("RestrictedApi")
public class SearchChannelRecentBinding extends SearchChannelBinding implements  ClickListener.ClickHandler {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static{
		// Maps two view ids to slots 6 and 7, so mapBindings finds those views by id as well as by
		// tag; the table is filled once when the class loads.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.frameLayoutRecentRemoveAll, 6);
		sViewsWithIds.put(R.id.textViewListEmptyState, 7);
	}
	// views
	@NonNull
	private final FrameLayout frameLayout;
	@NonNull
	private final RecyclerView recyclerView;
	@NonNull
	private final AnchorTextView emptyStateView;
	@NonNull
	private final LinearLayout linearLayout;
	// callback listeners
	private final View.OnClickListener clickListener;

	// pending dirty flags
	private long mDirtyFlags = -1L;

	@SuppressLint("RestrictedApi")
	public SearchChannelRecentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots: indices 0 to 5 come from tagged views and 6 to 7 from sViewsWithIds, and
		// the private constructor reads them by these indices.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Dispatches on the variable id to the matching setter. An unknown id leaves every field
		// untouched and returns false, and a value of the wrong type throws ClassCastException at
		// the cast.
		if (434 == variableId) {
			setDefaultViewModel((SearchDefaultViewModel) variable);
		}
		else if (384 == variableId) {
			setRecentKeywordAdapter((ChannelRecentKeywordListAdapter) variable);
		}
		else if (41 == variableId) {
			setListItem((BannerViewModel) variable);
		}
		else if (66 == variableId) {
			setCarouselModel((BannerImageListAdapter) variable);
		}
		else if (529 == variableId) {
			setChannelViewModel((SearchChannelFragmentViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDefaultViewModel(@Nullable SearchDefaultViewModel DefaultViewModel) {
		// Slot 0 stops observing the previous view model and observes this one, so its changes
		// reach onFieldChange as localFieldId 0. Slots 0 to 2 must stay below the count of 3 given
		// to the super constructor.
		updateRegistration(0, DefaultViewModel);
		this.defaultViewModel = DefaultViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(434);
		super.requestRebind();
	}
	@Override
	public void setRecentKeywordAdapter(@Nullable ChannelRecentKeywordListAdapter RecentKeywordAdapter) {
		// The adapter is not registered as an observable, so only calling this setter again sets
		// bit 0x8 and re-runs the keyword list setup.
		this.recentKeywordAdapter = RecentKeywordAdapter;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(384);
		super.requestRebind();
	}
	@Override
	public void setListItem(@Nullable BannerViewModel ListItem) {
		// Registered in slot 1, so changes to the list item arrive at onChangeListItem.
		updateRegistration(1, ListItem);
		this.listItem = ListItem;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(41);
		super.requestRebind();
	}
	@Override
	public void setCarouselModel(@Nullable BannerImageListAdapter CarouselModel) {
		// Like the keyword adapter this is not observed, and bit 0x10 re-runs only the carousel
		// adapter block.
		this.carouselModel = CarouselModel;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(66);
		super.requestRebind();
	}
	@Override
	public void setChannelViewModel(@Nullable SearchChannelFragmentViewModel ChannelViewModel) {
		// Registered in slot 2; bit 0x4 drives the container visibility block.
		updateRegistration(2, ChannelViewModel);
		this.channelViewModel = ChannelViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(529);
		super.requestRebind();
	}

	/**
	 * Bits: 0x1 default view model, 0x2 list item, 0x4 channel view model, 0x8 keyword adapter,
	 * 0x10 carousel adapter, 0x20 and 0x40 two fields of the default view model, 0x80 a field of
	 * the channel view model, 0x100 full invalidation. Each mask below is the OR of the bits whose
	 * values its block reads, and every mask includes 0x100.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// variables
		SearchDefaultViewModel defaultViewModel = this.defaultViewModel;
		List DefaultViewModelTopicsFlow = null;
		boolean DefaultViewModelRecentKeywordsIsEmpty = false;
		boolean DefaultViewModelRecentKeywordsIsEmptyNot = false;
		Function1 DefaultViewModelTopicsChipContentFunctor = null;
		Function3 DefaultViewModelOnClickTopic = null;
		ChannelRecentKeywordListAdapter recentKeywordAdapter = this.recentKeywordAdapter;
		BannerViewModel listItem = this.listItem;
		Function2 listItemLineBannerClick = null;
		Function2 listItemBannerModel = null;
		BannerImageListAdapter carouselModel = this.carouselModel;
		SearchChannelFragmentViewModel channelViewModel = this.channelViewModel;
		SearchChannelVisibilityType channelViewModelSearchTypeVisibility = null;
		boolean channelViewModelSearchTypeVisibilityJavaLangObjectNullable = false;

		// 0x161 joins the two default-view-model masks below. For example, if only field id 385
		// changes, the flags are 0x20: 0x121 matches but 0x141 does not, so the topic chips are
		// not re-read.
		if ((dirtyFlags & 0x161L) != 0) {
			if ((dirtyFlags & 0x121L) != 0) {


				// With no view model the flag stays false, so its negation is true: the recycler
				// is passed true and the empty-state view false.
				if (defaultViewModel != null) {
					// read defaultViewModel.recentKeywordsIsEmpty
					DefaultViewModelRecentKeywordsIsEmpty = defaultViewModel.getRecentKeywordsIsEmpty();
				}
				// read !defaultViewModel.recentKeywordsIsEmpty
				DefaultViewModelRecentKeywordsIsEmptyNot = !DefaultViewModelRecentKeywordsIsEmpty;
			}
			if ((dirtyFlags & 0x141L) != 0) {

					// Without a view model the three chip inputs stay null and are still passed to
					// bindChips.
					if (defaultViewModel != null) {
						// read defaultViewModel.getTopicsFlow()
						DefaultViewModelTopicsFlow = defaultViewModel.getTopicsFlow();
						// read defaultViewModel.getTopicsChipContentFunctor()
						DefaultViewModelTopicsChipContentFunctor = defaultViewModel.getTopicsChipContentFunctor();
						// read defaultViewModel.getOnClickTopic()
						DefaultViewModelOnClickTopic = defaultViewModel.getOnClickTopic();
					}
			}
		}
		if ((dirtyFlags & 0x112L) != 0) {


				// The impression callback depends only on the list item (0x2). The click callback
				// below is read when either the list item or the carousel adapter changes, because
				// both go together to setCarouselAdapterAndListener.
				if((dirtyFlags & 0x102L) != 0) {
					if(listItem != null) {
							// read listItem.getOnLineBannerImpression()
							listItemBannerModel = listItem.getOnLineBannerImpression();
					}
				}
				if (listItem != null) {
					// read listItem.getOnLineBannerClick()
					listItemLineBannerClick = listItem.getOnLineBannerClick();
				}
		}
		if ((dirtyFlags & 0x184L) != 0) {

				// A null channel view model leaves the type null, so the comparison with DEFAULT
				// gives false.
				if (channelViewModel != null) {
					// read channelViewModel.getSearchTypeVisibility()
					channelViewModelSearchTypeVisibility = channelViewModel.getSearchTypeVisibility();
				}


				// read channelViewModel.getSearchTypeVisibility() == com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelVisibilityType.DEFAULT
				channelViewModelSearchTypeVisibilityJavaLangObjectNullable = (channelViewModelSearchTypeVisibility) == (SearchChannelVisibilityType.DEFAULT);
		}
		// batch finished

		if ((dirtyFlags & 0x102L) != 0) {

			CarouselBindingAdapters.setAddOnChangeListener(this.carouselView, listItemBannerModel);

		}
		if ((dirtyFlags & 0x112L) != 0) {

			CarouselBindingAdapters.setCarouselAdapterAndListener(this.carouselView, carouselModel, listItemLineBannerClick);

		}
		if ((dirtyFlags & 0x184L) != 0) {

			ViewBindingAdapters2.bindVisibility(this.linearLayout, channelViewModelSearchTypeVisibilityJavaLangObjectNullable);

		}
		if ((dirtyFlags & 0x100L) != 0) {

			// Bit 0x100 is set only by invalidateAll, which the constructor calls. The throttled
			// listener is therefore attached on the first bind and again only after another
			// invalidateAll, using the ClickBinding the constructor checked for.
			this.mBindingComponent.getClickBinding().bindThrottledClick(this.frameLayout, this.clickListener, null);
		}
		if ((dirtyFlags & 0x121L) != 0) {

			// The recycler and the empty-state view receive opposite flags, so exactly one of them
			// is passed true.
			ViewBindingAdapters2.bindVisibility(this.recyclerView, DefaultViewModelRecentKeywordsIsEmptyNot);
			ViewBindingAdapters2.bindVisibility(this.emptyStateView, DefaultViewModelRecentKeywordsIsEmpty);
		}
		if ((dirtyFlags & 0x108L) != 0) {

			RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, recentKeywordAdapter, null, null);
		}
		if ((dirtyFlags & 0x141L) != 0) {

			// Uses the item_search_recent layout together with the topic list, content functor and
			// topic click callback read above.
			ViewBindingAdapters.bindChips(this.flowLayout, R.layout.item_search_recent, DefaultViewModelTopicsFlow, DefaultViewModelTopicsChipContentFunctor, DefaultViewModelOnClickTopic);
		}
	}

	// callback listeners
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// localize variables for thread safety
		// defaultViewModel
		SearchDefaultViewModel defaultViewModel = this.defaultViewModel;
		// defaultViewModel != null
		boolean defaultViewModelJavaLangObjectNull = false;



		// sourceId is not checked because clickListener, built with id 1, is the only listener
		// routed here. With no default view model the click does nothing.
		defaultViewModelJavaLangObjectNull = (defaultViewModel) != (null);
		if (defaultViewModelJavaLangObjectNull) {


			defaultViewModel.removeAllRecentKeywords();
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This assigns the flags rather than OR-ing them. Every mask includes 0x100, so the
			// next bind re-runs every block whatever bits were replaced.
			mDirtyFlags = 0x100L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the registration slot: 0 default view model, 1 list item, 2 channel view
		// model. Any other slot returns false, so no rebind is requested.
		switch(localFieldId) {
			case 0 :
				return onChangeDefaultViewModel((SearchDefaultViewModel) object, fieldId);
			case 1 :
				return onChangeListItem((BannerViewModel) object, fieldId);
			case 2 :
				return onChangeChannelViewModel((SearchChannelFragmentViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Field id 0 marks the whole object and sets 0x1, which matches every default-view-model
	 * block. Ids 385 and 501 set the narrower bits 0x20 (keyword empty state) and 0x40 (topic
	 * chips). Other ids return false and cause no rebind.
	 */
	private boolean onChangeDefaultViewModel(SearchDefaultViewModel DefaultViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 385) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		else if (fieldId == 501) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeListItem(BannerViewModel ListItem, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeChannelViewModel(SearchChannelFragmentViewModel ChannelViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 442) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
@SuppressLint("RestrictedApi")
	private SearchChannelRecentBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 3 observable slots and the views in slots 4 to 7 to the superclass; slots 0 to 3
		// become this class's private fields.
		super(bindingComponent, root, 3
			, (CarouselView) bindings[5]
			, (FlowLayout) bindings[4]
			, (AnchorTextView) bindings[7]
			, (AnchorTextView) bindings[6]
		);
		// Fails at construction when no binding component was given, instead of failing later when
		// executeBindings asks it for the ClickBinding.
		ensureBindingComponentIsNotNull(ClickBinding.class);

		// initialize fields
		this.carouselView.setTag(null);
		this.linearLayout = (LinearLayout) bindings[0];
		this.linearLayout.setTag(null);
		this.frameLayout = (FrameLayout) bindings[1];
		this.frameLayout.setTag(null);
		this.recyclerView = (RecyclerView) bindings[2];
		this.recyclerView.setTag(null);
		this.emptyStateView = (AnchorTextView) bindings[3];
		this.emptyStateView.setTag(null);
		this.flowLayout.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new ClickListener(this, 1);
		invalidateAll();
	}
}
