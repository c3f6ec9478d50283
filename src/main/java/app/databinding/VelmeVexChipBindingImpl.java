/*
 * Concrete binding for a chip drawn as a MaterialCardView. Both variables are registered as
 * observables, the view model in slot 0 and the ChipFilterValue in slot 1, and their changes raise
 * dirty bits 0x1, 0x2 or 0x4 through onFieldChange. executeBindings recolours the card from the
 * chip's checked state when the chip, its checked bit or a full invalidation is dirty. On a full
 * invalidation it also binds a throttled click that calls the view model's onClickApplyChip.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;

public class VelmeVexChipBindingImpl extends VelmeVexChipBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final com.google.android.material.card.MaterialCardView card;

  private final android.view.View.OnClickListener clickListener;

  public VelmeVexChipBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private VelmeVexChipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 reserves the two observable slots used by setViewModel (slot 0) and
    // setChipFilterValue (slot 1).
    super(bindingComponent, root, 2);
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.card.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 alone triggers both the card colour, since the 0xe mask includes it, and the
        // click binding.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (529 == variableId) {
      setViewModel((VelmeVexHorizontalScrollViewModel) variable);
    }
    else if (97 == variableId) {
      setChipFilterValue((ChipFilterValue) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChipFilterValue(ChipFilterValue ChipFilterValue) {
    // Registering slot 1 moves the change listener from the previous chip value to this one. A
    // null value only unregisters, and the next pass paints the unchecked colour.
    updateRegistration(1, ChipFilterValue);
    this.chipFilterValue = ChipFilterValue;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }
  @Override
  public void setViewModel(VelmeVexHorizontalScrollViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((VelmeVexHorizontalScrollViewModel) object, fieldId);
      case 1 :
        return onChipFilterValueChanged((ChipFilterValue) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(VelmeVexHorizontalScrollViewModel viewModel,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Field id 0, a change of all properties, dirties the whole chip (0x2). Field id 93 sets bit
   * 0x4, which the flag map lists as chipFilterValue.checked. Both lead to the same recolouring,
   * and any other property change is ignored.
   */
  private boolean onChipFilterValueChanged(ChipFilterValue chipFilterValue, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 93: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The view model is read at click time, so the one set most recently is called; with none set,
    // the click does nothing.
    com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onClickApplyChip();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue chipFilterValue = this.chipFilterValue;
    // Defaults to false, so a null ChipFilterValue paints the card with the unchecked colour.
    boolean chipFilterValueChecked = false;
    int cardAndroidColorUnCheckedCardAndroidColorCheckedChecked = 0;
    long dirtyFlags_0xeL = dirtyFlags & 0xeL;

    if (dirtyFlags_0xeL != 0) {
      if (chipFilterValue != null) {
        // read chipFilterValue.checked
        chipFilterValueChecked = chipFilterValue.isChecked();
      }
      if((dirtyFlags_0xeL) != 0) {
        if(chipFilterValueChecked) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // The chosen colour resource is resolved to a colour int with the card's context. Example:
      // setChipFilterValue with a checked value sets 0x2, 0x2 & 0xe is non-zero, isChecked returns
      // true, and the first resource's colour becomes the card background.
      cardAndroidColorUnCheckedCardAndroidColorCheckedChecked = ((chipFilterValueChecked) ? (2131100316) : (2131100354));
      cardAndroidColorUnCheckedCardAndroidColorCheckedChecked = getColorFromResource(this.card, cardAndroidColorUnCheckedCardAndroidColorCheckedChecked);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.card.setCardBackgroundColor(cardAndroidColorUnCheckedCardAndroidColorCheckedChecked);
    }
    // Only invalidateAll sets 0x8, so the click is bound once per full rebind and not on every
    // chip change.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mBindingComponent.getClickBinding().bindThrottledClick(
            this.card, this.clickListener, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): chipFilterValue
      flag 2 (0x4L): chipFilterValue.checked
      flag 3 (0x8L): null
      flag 4 (0x10L): chipFilterValue.checked is false
      flag 5 (0x20L): chipFilterValue.checked is true
    flag mapping end*/
}
