/*
 * Binds a channel list: a RecyclerView set up with the list adapter and a drawn divider, and a
 * frame layout whose visibility follows the view model's loading state. The adapter and view model
 * setters, plus the observed loading property, set dirty bits and request a rebind.
 * executeBindings snapshots the bits and reapplies only what they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.searchchannel.adapter.SearchChannelListAdapter;
import com.caldetix.jasoseol.features.searchchannel.morechannel.SearchChannelsViewModel;

import recyclerview.DecorationFactory;

public class SearchChannelsBinding2 extends SearchChannelsBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdToIndex = null;

  private final ConstraintLayout rootLayout;

  private final FrameLayout frameLayout;

  /**
   * Bits: 0x1 view model replaced, 0x2 adapter replaced, 0x4 loading changed, 0x8 full
   * invalidation.
   */
  private long dirtyFlags = -1L;

  public SearchChannelsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
  }

  private SearchChannelsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RecyclerView) bindings[1] );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.frameLayout = (FrameLayout) bindings[2];
    this.frameLayout.setTag(null);
    this.channelList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
	SearchChannelListAdapter listAdapter = this.mListAdapter;
	SearchChannelsViewModel viewModel = this.mViewModel;
	// Stays false when the view model is null, so the frame layout is bound as not loading.
	boolean viewModelLoading = false;

	// 0xd is 0x8|0x4|0x1: a loading change alone rereads loading and rebinds visibility without
	// redoing the recycler setup.
	if ((dirtyFlags & 0xdL) != 0) {
		if (viewModel != null) {
			// read viewModel.loading
			viewModelLoading = viewModel.getLoading();
		}
	}
    if ((dirtyFlags & 0xdL) != 0) {
        ViewBindingAdapters2.bindVisibility(this.frameLayout, viewModelLoading);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Runs only when the adapter is replaced or on full invalidation (0xa is 0x8|0x2); each
        // run builds a new divider from a color and two dimensions read through this view's
        // resources.
        RecyclerViewBindingAdapters.setupRecyclerView(this.channelList, listAdapter, null, DecorationFactory.createDrawableDivider(getColorFromResource(this.channelList, 2131099798), this.channelList.getResources().getDimension(2131165266), false, false, this.channelList.getResources().getDimension(2131165277)));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 283 routes to the adapter setter and 529 to the view model setter; other ids return
    // false.
    if (283 == variableId) {
      setChannelListAdapter((SearchChannelListAdapter) variable);
      variableSet = true;
    }
    else if (529 == variableId) {
      setViewModel((SearchChannelsViewModel) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChannelListAdapter(SearchChannelListAdapter listAdapter) {
    this.mListAdapter = listAdapter;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }
  public void setViewModel(SearchChannelsViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((SearchChannelsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SearchChannelsViewModel ViewModel, int fieldId) {
    // Field id 0 means all properties changed and is handled like a replaced view model; 285 marks
    // loading; any other id returns false and causes no rebind.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 285) {
        // loading
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
}
