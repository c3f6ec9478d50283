/*
 * Binds a bottom-sheet ad dialog layout to its fragment and view model, and routes the two button
 * clicks back to the view model. Setters and view-model change callbacks record which inputs
 * changed as bits in dirtyFlags and request a rebind. executeBindings then takes those bits and
 * refreshes only the carousel listeners, carousel adapter and page text that depend on them. All
 * dirty-flag access happens under the instance lock, while view updates happen in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.binding2.CarouselAdapter;
import app.binding2.CarouselBindingAdapters;

import com.caldetix.jasoseol.R;
import com.google.android.material.card.MaterialCardView;

public class AdBottomSheetBinding2 extends AdBottomSheetBinding implements ClickListener.ClickHandler {
  /**
   * No included layouts, so mapBindings only collects views from this layout.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * The only id-based entry puts content_divider in slot 5 of the bindings array, which the
   * constructor passes to the superclass as the divider view.
   */
  private static final SparseIntArray viewIdToIndex;

  private final View.OnClickListener closeClickHandler;

  /**
   * Bits are 0x1 for the view model, 0x2 for the fragment, 0x4 and 0x8 for view-model fields 128
   * and 38, and 0x10 for a full rebind. The starting value of -1 is replaced by invalidateAll at
   * the end of the constructor.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final MaterialCardView rootCard;

  private final View.OnClickListener notAnymoreClickHandler;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.content_divider, 5);
  }

  @UiThread
  public AdBottomSheetBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
  }

  private AdBottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0, which setViewModel registers and
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView) bindings[1]
        , (android.view.View) bindings[5]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
        );
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    this.primaryButton.setTag(null);
    this.carousel.setTag(null);
    this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
    // listeners
    this.closeClickHandler = new ClickListener(this, 2);
    // The ids 1 and 2 given to the listeners are the sourceId values that _internalCallbackOnClick
    // switches on.
    this.notAnymoreClickHandler = new ClickListener(this, 1);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than OR'd, because 0x10 is part of every mask in
        // executeBindings, so this one bit makes the next pass refresh everything.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Variable id 145 goes to setFragment and 529 to setViewModel. Any other id returns false so
      // the caller knows the binding has no such variable.
      if (145 == variableId) {
          setFragment((com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment) variable);
      }
      else if (529 == variableId) {
          setViewModel((com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setFragment(@Nullable com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(145);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel ViewModel) {
    // Moves observer slot 0 to the new view model, so its property changes reach onFieldChange and
    // mark bits 0x1, 0x4 or 0x8.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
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
        return onChangeViewModel((com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel ViewModel, int fieldId) {
    // Field id 0 signals that all properties changed, so it sets the same bit as replacing the
    // view model.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 128) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 38) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    // Changes to other properties return false and mark nothing, because no binding here reads
    // them.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // viewModel
        com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored.
        if (viewModelJavaLangObjectNull) {

          viewModel.onClickNotAnymoreToday();
        }
        break;
      }
      case 2: {
        // viewModel
        com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.onClickClose();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits and requests another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // viewModelBannerPageInfo
    java.lang.String viewModelBannerPageInfo = null;
    // fragment.getAdapter()
    CarouselAdapter fragmentGetAdapter = null;
    // fragment
    com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment fragment = this.fragment;
    // viewModelOnBannerChange
    kotlin.jvm.functions.Function2 viewModelOnBannerChange = null;
    // viewModel
    com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel viewModel = this.viewModel;
    // viewModelOnBannerClick
    kotlin.jvm.functions.Function2 viewModelOnBannerClick = null;

    if ((dirtyFlags & 0x1fL) != 0) {

      // The click callback is re-read when the view model (0x1) or the fragment (0x2) changes,
      // because both feed the single adapter-and-listener call further down.
      if ((dirtyFlags & 0x13L) != 0) {
        if (viewModel != null) {
          // read viewModel.onBannerClick
          viewModelOnBannerClick = viewModel.getOnBannerClick();
        }
      }
      if ((dirtyFlags & 0x11L) != 0) {
        if (viewModel != null) {
          // read viewModel.onBannerChange
          viewModelOnBannerChange = viewModel.getOnBannerChange();
        }
      }
      // The mask is 0x1d, not 0x1f. For example, if only field 128 changes, flags are 0x4: 0x4 &
      // 0x1d is nonzero so the text is rebuilt, and 0x4 & 0x13 is zero so the carousel is left
      // alone. With no view model, both numbers format as 0.
      if ((dirtyFlags & 0x1dL) != 0) {
        int viewModelBannerCount = 0;
        int viewModelCurrentPage = 0;
        if (viewModel != null) {
          // read viewModel.getBannerCount()
          viewModelBannerCount = viewModel.getBannerCount();
          // read viewModel.getCurrentPage()
          viewModelCurrentPage = viewModel.getCurrentPage();
        }
        // page indicator text: current page and banner count
        viewModelBannerPageInfo = titleText.getResources().getString(2131886950, java.lang.Integer.valueOf(viewModelCurrentPage), java.lang.Integer.valueOf(viewModelBannerCount));
      }
    }
    if ((dirtyFlags & 0x13L) != 0) {

        if (fragment != null) {
          // read fragment.getAdapter()
          fragmentGetAdapter = fragment.getAdapter();
        }
    }
    // The handlers are final and never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {

        this.primaryButton.setOnClickListener(this.notAnymoreClickHandler);
        this.secondaryButton.setOnClickListener(this.closeClickHandler);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        CarouselBindingAdapters.setAddOnChangeListener(this.carousel, viewModelOnBannerChange);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        // The adapter and click callback are set together, so a change to either the fragment or
        // the view model re-applies both.
        CarouselBindingAdapters.setCarouselAdapterAndListener(this.carousel, fragmentGetAdapter, viewModelOnBannerClick);
    }
    if ((dirtyFlags & 0x1dL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBannerPageInfo);
    }
  }
}
