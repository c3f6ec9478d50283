/*
 * Binds one keyword card: the text view shows the item's keyword, and two throttled click
 * listeners route taps back to the item view model. setKeywordItemViewModel and observed property
 * changes set dirty bits and request a rebind; executeBindings clears the bits, rebinds the
 * keyword text, and attaches the click handlers only on full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;
import search.keyword.KeywordItemViewModel;

public class CounterCardBinding extends ItemCardBinding implements
    ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdToIndex = null;

  private final FrameLayout frameLayout;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  /**
   * Bits: 0x1 item replaced, 0x2 field 269 changed, 0x4 full invalidation.
   */
  private long dirtyFlags = -1L;

  public CounterCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
  }

  private CounterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (MaterialCardView) bindings[0], (AnchorTextView) bindings[1] );
    // Fails at construction if no binding component was supplied, since executeBindings calls
    // getClickBinding on mBindingComponent.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.cardView.setTag(null);
    this.frameLayout = (FrameLayout) bindings[2];
    this.frameLayout.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    KeywordItemViewModel keywordItemViewModel = this.mItemState;
    String keywordItemViewModelKeyword2 = null;

    // 0x7 covers every bit, so the keyword is reread on any change; with a null item the text is
    // set to null.
    if ((dirtyFlags & 0x7L) != 0) {
        if (keywordItemViewModel != null) {
            keywordItemViewModelKeyword2 = keywordItemViewModel.getKeyword();
        }
    }
    // Attached once, since the callbacks read mItemState at click time; replacing the item needs
    // no reattachment.
    if ((dirtyFlags & 0x4L) != 0) {
        mBindingComponent.getClickBinding().bindThrottledClick(this.frameLayout, mCallback2, null);
        mBindingComponent.getClickBinding().bindThrottledClick(this.contentText, mCallback1, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.contentText, keywordItemViewModelKeyword2);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    // Only id 529 is accepted; the cast throws ClassCastException if the value is not a
    // KeywordItemViewModel.
    if (529 == variableId) {
      setKeywordItemViewModel((KeywordItemViewModel) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setKeywordItemViewModel(KeywordItemViewModel keywordItemViewModel) {
    updateRegistration(0, keywordItemViewModel);
    this.mItemState = keywordItemViewModel;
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
            return onChangeKeywordItemViewModel((KeywordItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeKeywordItemViewModel(KeywordItemViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 269) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    KeywordItemViewModel keywordItemViewModel = this.mItemState;

    // Id 1 comes from the text view and reports the recent keyword removed; id 2 comes from the
    // frame layout and reports a keyword click. A null item makes either click do nothing.
    switch(sourceId) {
      case 1: {
        if (keywordItemViewModel != null) {
                keywordItemViewModel.notifyRecentKeywordRemoved();
        }
        break;
      }
      case 2: {
        if (keywordItemViewModel != null) {
                keywordItemViewModel.notifyKeywordClicked();
        }
        break;
      }
    }
  }
}
