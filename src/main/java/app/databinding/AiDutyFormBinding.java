/*
 * Binds the AI duty form: an industry text field inside a stroked card, plus a tab row linked to a
 * pager of duty groups. The view model and pager adapter setters, and property changes from the
 * observed view model, each OR a bit into dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and pushes only the affected values to the views. Typing flows
 * back into setIndustry through the inverse listener, and focus changes reach industryFocusChange
 * through the focus callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.caldetix.jasoseol.features.airesumecreate.aiduty.AIDutyViewModel;
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.AIDutyGroupsPagerAdapter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import callback.FocusChangeListener;

public class AiDutyFormBinding extends AIDutyBinding implements
    FocusChangeListener.FocusHandler {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdToIndex = null;

  // writes the edited text back to viewModel.industry
  private InverseBindingListener industryInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each text edit; with a null view model the value is dropped, so edits made before
      // setViewModel are not stored.
      String industry = TextViewBindingAdapter.getTextString(inputText);
      AIDutyViewModel viewModel = AiDutyFormBinding.this.mViewModel;
      if (viewModel != null) {
        viewModel.setIndustry(industry);
      }
    }
  };

  private final NestedScrollView scrollView;

  private final MaterialCardView cardView;

  private final View.OnFocusChangeListener industryFocusListener;

  /**
   * Bits: 0x1 view model replaced, 0x2 pager adapter replaced, 0x4 industryStrokeColor, 0x8
   * industry, 0x10 tabItems, 0x20 full invalidation; starts at -1 so bindings are pending until
   * the constructor's invalidateAll narrows it to 0x20.
   */
  private long dirtyFlags = -1L;

  public AiDutyFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
  }

  private AiDutyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the text field, 3 the tab row and 4 the pager, out of the five slots from
    // mapBindings; the 1 is the count of observed local fields, matching the view model registered
    // at slot 0.
    super(bindingComponent, root, 1, (EditText) bindings[2], (ViewPager2) bindings[4], (TabLayout) bindings[3] );
    this.inputText.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.cardView = (MaterialCardView) bindings[1];
    this.cardView.setTag(null);
    this.groupsPager.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    // listeners
    industryFocusListener = new FocusChangeListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so a setter running during binding sets fresh bits for the
    // next pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
	AIDutyGroupsPagerAdapter pagerAdapter = this.mPagerAdapter;
	AIDutyViewModel viewModel = this.mViewModel;
	List viewModelTabItems = null;
	int viewModelIndustryStrokeColor = 0;
	String viewModelIndustry = null;

	// 0x3d gathers every bit that needs a view model read; e.g. an industry change sets only 0x8,
	// so 0x8 & 0x29 is nonzero and getIndustry runs, while 0x8 & 0x25 and 0x8 & 0x31 are zero and
	// the stroke and tab reads are skipped.
	if ((dirtyFlags & 0x3dL) != 0) {
		if ((dirtyFlags & 0x31L) != 0) {
			if (viewModel != null) {
				// read viewModel.tabItems
				viewModelTabItems = viewModel.getTabItems();
			}
		}
		if ((dirtyFlags & 0x25L) != 0) {
			if (viewModel != null) {
				// read viewModel.industryStrokeColor
				viewModelIndustryStrokeColor = viewModel.getIndustryStrokeColor();
			}
		}
		if ((dirtyFlags & 0x29L) != 0) {
			if (viewModel != null) {
				// read viewModel.industry
				viewModelIndustry = viewModel.getIndustry();
			}
		}
	}
    // One-time setup, only on full invalidation: focus listener, done-key handling, the inverse
    // text watcher, and the pager configured with user input off at page 0.
    if ((dirtyFlags & 0x20L) != 0) {
        this.inputText.setOnFocusChangeListener(industryFocusListener);
        EditTextBindingAdaptersKt.setDoneAndClearFocus(this.inputText, true);
        TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.industryInverseListener);
        // The pager gets no page-selected callback (the layout binds none).
        ViewPagerBindingAdapters.setUserInputAllowed(this.groupsPager, false);
        ViewPagerBindingAdapters.setCurrentPage(this.groupsPager, 0, true, false, null);
        ViewPagerBindingAdapters.setTabTextColors(this.tabLayout, 2131100312, null);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        TextViewBindingAdapter.setText(this.inputText, viewModelIndustry);
    }
    if ((dirtyFlags & 0x25L) != 0) {
        CardStrokeBindingAdapter.setCardStrokeColor(this.cardView, viewModelIndustryStrokeColor);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        ViewPagerBindingAdapters.setPagerAdapter(this.groupsPager, pagerAdapter);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // Tabs are rebuilt whenever the view model is replaced or its tabItems change; with a null
        // view model a null list is passed.
        ViewPagerBindingAdapters.setTabsWithPager(this.groupsPager, this.tabLayout, 2131558492, viewModelTabItems);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 alone suffices because every mask tested in
        // executeBindings includes it.
        dirtyFlags = 0x20L;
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
    // Ids 349 and 529 route to the two typed setters; other ids return false so the caller knows
    // this layout does not use them.
    if (349 == variableId) {
      setPagerAdapter((AIDutyGroupsPagerAdapter) variable);
      variableSet = true;
    }
    else if (529 == variableId) {
      setViewModel((AIDutyViewModel) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPagerAdapter(AIDutyGroupsPagerAdapter pagerAdapter) {
    this.mPagerAdapter = pagerAdapter;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(349);
    super.requestRebind();
  }
  public void setViewModel(AIDutyViewModel viewModel) {
    // Observes the new view model at local slot 0, so its property changes arrive in onFieldChange
    // with localFieldId 0.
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
            return onChangeViewModel((AIDutyViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AIDutyViewModel ViewModel, int fieldId) {
    // Field id 0 means all properties changed and is handled like a replaced view model; unknown
    // ids return false and cause no rebind.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 243) {
        // industryStrokeColor
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == 242) {
        // industry
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 481) {
        // tabItems
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    AIDutyViewModel viewModel = this.mViewModel;

    if (viewModel != null) {
        viewModel.industryFocusChange(callbackArg_1);
    }
  }
}
