/*
 * Binds the channel-creation screen to a ChannelCreateViewModel. It caches views from the mapped
 * layout, pushes view-model values into them, and sends clicks, focus changes and typed text back
 * to the view model. Property changes on the observed view model set bits in mDirtyFlags through
 * onChangeViewModel. executeBindings later takes and clears those bits under the lock, reads only
 * the values whose mask was hit and updates only the matching views. Click and focus listeners are
 * built once in the constructor with numeric source ids, the two callback methods switch on those
 * ids, and they read the current viewModel field when the event fires.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.base.BaseViewModel;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.features.channelcreate.ChannelCreateViewModel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import callback.ClickListener;
import callback.FocusChangeListener;

import java.util.List;

public class ChannelCreateBinding2 extends ChannelCreateBinding implements
  ClickListener.ClickHandler, FocusChangeListener.FocusHandler {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 14 to 28 hold views located by id rather than by a binding tag; the mapped array has
    // 29 slots in total, numbered 0 to 28.
    sViewsWithIds.put(R.id.appBarLayout, 14);
    sViewsWithIds.put(R.id.toolbar, 15);
    sViewsWithIds.put(R.id.cancelBar, 16);
    sViewsWithIds.put(R.id.cancelText, 17);
    sViewsWithIds.put(R.id.cardOne, 18);
    sViewsWithIds.put(R.id.companyText, 19);
    sViewsWithIds.put(R.id.iconOne, 20);
    sViewsWithIds.put(R.id.cardTwo, 21);
    sViewsWithIds.put(R.id.nameInput, 22);
    sViewsWithIds.put(R.id.iconTwo, 23);
    sViewsWithIds.put(R.id.cardThree, 24);
    sViewsWithIds.put(R.id.descriptionInput, 25);
    sViewsWithIds.put(R.id.iconThree, 26);
    sViewsWithIds.put(R.id.topicsLayout, 27);
    sViewsWithIds.put(R.id.loadingContainer, 28);
  }
  // views
  private final CoordinatorLayout coordinatorLayout;
  private final androidx.appcompat.widget.Toolbar toolbar;
  private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView companyText;
  private final android.widget.FrameLayout loadingContainer;
  private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView cancelText;
  private final android.widget.EditText nameInput;
  private final android.widget.EditText descriptionInput;
  private final com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout topicsLayout;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener searchCompanyListener;
  @NonNull
  private final android.view.View.OnClickListener cancelListener;
  @NonNull
  private final android.view.View.OnClickListener clearCompanyListener;
  @NonNull
  private final android.view.View.OnFocusChangeListener nameFocusListener;
  @NonNull
  private final android.view.View.OnClickListener createListener;
  @NonNull
  private final android.view.View.OnClickListener clearNameListener;
  @NonNull
  private final android.view.View.OnFocusChangeListener descriptionFocusListener;

  // Inverse Binding Event Handlers

  @NonNull private InverseBindingListener nameListener
      = new InverseBindingListener() {
          // The setTextWatcher call in executeBindings registers this listener on nameInput. On
          // every text change it copies the field's current text into setName, forming the
          // view-to-model half of the two-way name binding.
          @Override
          public void onChange() {
              // Inverse of viewModel.getName()
              String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);

              ChannelCreateViewModel viewModel = ChannelCreateBinding2.this.viewModel;
              // The view model is looked up when the event fires, so text typed before setModel is
              // called is dropped, and after a model swap it goes to the new model.
              if (viewModel != null) {
                  viewModel.setName(callbackArg_0);
              }
          }
      };

  @NonNull private InverseBindingListener descriptionListener
      = new InverseBindingListener() {
          // Same flow for descriptionInput feeding setDescription; the model-to-view half is the
          // setText call guarded by mask 0x109 in executeBindings.
          @Override
          public void onChange() {
              // Inverse of viewModel.getDescription()
              String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionInput);

              ChannelCreateViewModel viewModel = ChannelCreateBinding2.this.viewModel;
              if (viewModel != null) {
                  viewModel.setDescription(callbackArg_0);
              }
          }
      };

  /**
   * Bit 0x1 marks the whole view model, and bits 0x2 to 0x80 each mark one property as mapped in
   * onChangeViewModel. Bit 0x100 marks the one-time listener setup. Starting at -1 keeps every bit
   * set until the constructor's invalidateAll replaces the value with 0x100.
   */
  private long mDirtyFlags = -1L;

  public ChannelCreateBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root,
        (ViewDataBinding.mapBindings(bindingComponent, root, 29,
            ChannelCreateBinding2.sIncludes, ChannelCreateBinding2.sViewsWithIds)));
  }

  private ChannelCreateBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root, 
      @NonNull final Object[] bindings) {
    // The third argument is the number of observed local fields: one, the view model under local
    // id 0.
    super(bindingComponent, root, 1
        
        , (com.google.android.material.button.MaterialButton) bindings[12]
        
        , (android.view.View) bindings[28]
        
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        
        , (com.google.android.material.card.MaterialCardView) bindings[25]
        
        , (android.view.View) bindings[16]
        
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        
        , (androidx.core.widget.NestedScrollView) bindings[14]
        
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[24]
        
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[20]
        
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[15]
        
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[17]
        
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[22]
        
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[19]
        
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[27]
        );
    // Throws during construction if no binding component was supplied, rather than failing later
    // when executeBindings calls getClickBinding for five views.
    ensureBindingComponentIsNotNull(
        com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
    // initialize view variables
    this.submitButton.setTag(null);
    this.cardOne.setTag(null);
    this.cardTwo.setTag(null);
    this.cardThree.setTag(null);
    this.iconTwo.setTag(null);
    this.iconThree.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
    this.toolbar.setTag(null);
    this.companyText =
        (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10];
    this.companyText.setTag(null);
    this.loadingContainer = (android.widget.FrameLayout) bindings[13];
    this.loadingContainer.setTag(null);
    this.cancelText =
        (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
    this.cancelText.setTag(null);
    this.nameInput = (android.widget.EditText) bindings[4];
    this.nameInput.setTag(null);
    this.descriptionInput = (android.widget.EditText) bindings[7];
    this.descriptionInput.setTag(null);
    this.topicsLayout =
        (com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout) bindings[8];
    this.topicsLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    this.searchCompanyListener = new ClickListener(this, 5);
    this.cancelListener = new ClickListener(this, 1);
    this.clearCompanyListener = new ClickListener(this, 6);
    this.nameFocusListener = new FocusChangeListener(this, 2);
    this.createListener = new ClickListener(this, 7);
    this.clearNameListener = new ClickListener(this, 3);
    this.descriptionFocusListener = new FocusChangeListener(this, 4);
    // Sets bit 0x100 and schedules the first rebind, which is the pass that attaches these
    // listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings pass clears the flags.
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x100 is set, yet every value mask in executeBindings includes that bit, so one full
      // pass reads every value and attaches all listeners.
      this.mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Local id 0 is the view model registered by setModel; any other id is not observed and is
    // reported as unhandled.
    switch (localFieldId) {
      case 0 : {
        return onChangeViewModel((com.caldetix.jasoseol.features.channelcreate.ChannelCreateViewModel) object, fieldId);
      }
    }
    return false;
  }

  // Maps the view model's changed property ids to dirty flags.
  private boolean onChangeViewModel(
      final com.caldetix.jasoseol.features.channelcreate.ChannelCreateViewModel ChannelCreateViewModel, final int fieldId) {
    // Property id 0 sets bit 0x1, which every value mask in executeBindings includes, so all
    // view-model values are read again and every bound view is updated.
    if (fieldId == 0) {
      synchronized (this) {
          this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Each specific id maps to one bit; for example 316 sets 0x2, which only mask 0x103 tests, so
    // only the two card strokes are refreshed.
    if (fieldId == 316) {
      synchronized (this) {
          this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == 315) {
      synchronized (this) {
          this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == 143) {
      synchronized (this) {
          this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == 84) {
      synchronized (this) {
          this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == 105) {
      synchronized (this) {
          this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    if (fieldId == 182) {
      synchronized (this) {
          this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    if (fieldId == 285) {
      synchronized (this) {
          this.mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // Unmapped property ids leave the flags untouched and return false, so no rebind is requested
    // for them.
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Only variable id 529 belongs to this layout; returning false tells the caller the id was not
    // used here.
    if (529 == variableId) {
      setModel((ChannelCreateViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(
      @Nullable final ChannelCreateViewModel ViewModel) {
    // Moves the property-change registration under local id 0 to the new model, so the previous
    // model no longer marks this binding dirty.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x1 is set, so values are read again but the 0x100 listener block is skipped; the
      // listeners still reach the new model because they read viewModel when they fire.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes arriving during the pass set fresh
      // bits for the next rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChannelCreateViewModel viewModel = this.viewModel;
    Function3 viewModelOnClickChip = null;
    Function1 viewModelChipFunctor = null;
    int submitButtonTintColor = 0;
    com.caldetix.jasoseol.core.ui.common.TextFieldStatus viewModelNameField = null;
    java.lang.String viewModelDescription = null;
    List viewModelChannelTopics = null;
    java.lang.String viewModelCompany = null;
    boolean viewModelNameNotEmpty = false;
    boolean viewModelLoading = false;
    java.lang.String viewModelName = null;
    boolean viewModelEnabled = false;
    boolean viewModelCompanyNotEmpty = false;
    // 0x1ff covers bits 0x1 through 0x100; the bits 0x200 and 0x400 set further down exist only in
    // this local copy.
    if ((dirtyFlags & 0x1ffL) != 0) {
      // Each value follows this pattern: its getter runs only when its mask was hit and a model
      // exists, and otherwise the local keeps its default. The matching apply block below tests
      // the same mask, so a default reaches the views only when the model is null.
      if ((dirtyFlags & 0x111L) == 0 || (viewModel) == null) {
        viewModelOnClickChip = null;
        viewModelChipFunctor = null;
        viewModelChannelTopics = null;
      } else {
        viewModelOnClickChip = viewModel.getOnClickChip();
        viewModelChipFunctor = viewModel.getChipFunctor();
        viewModelChannelTopics = viewModel.getChannelTopics();
      }
      if ((dirtyFlags & 0x103L) == 0 || (viewModel) == null) {
        viewModelNameField = null;
      } else {
        viewModelNameField = viewModel.getNameField();
      }
      if ((dirtyFlags & 0x109L) == 0 || (viewModel) == null) {
        viewModelDescription = null;
      } else {
        viewModelDescription = viewModel.getDescription();
      }
      if ((dirtyFlags & 0x121L) != 0) {
        if (viewModel != null) {
          viewModelCompany = viewModel.getCompany();
        }
        // isEmpty is consulted only for a non-null company. An empty string gives false and "a"
        // gives true, while null, including when no model is set, also gives true, which shows
        // iconTwo.
        viewModelCompanyNotEmpty = !(viewModelCompany != null ? viewModelCompany.isEmpty() : false);
      }
      if ((dirtyFlags & 0x181L) == 0 || (viewModel) == null) {
        viewModelLoading = false;
      } else {
        viewModelLoading = viewModel.getLoading();
      }
      if ((dirtyFlags & 0x105L) != 0) {
        if (viewModel != null) {
          viewModelName = viewModel.getName();
        }
        // Same rule for the name, which drives iconThree's visibility.
        viewModelNameNotEmpty = !(viewModelName != null ? viewModelName.isEmpty() : false);
      }
      if ((dirtyFlags & 0x141L) != 0) {
        if (viewModel != null) {
          viewModelEnabled = viewModel.getEnabled();
        }
        if ((dirtyFlags & 0x141L) != 0) {
          if (viewModelEnabled) {
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }
        // Chooses between two color resources by the enabled state and resolves the chosen one
        // through submitButton.
        submitButtonTintColor = getColorFromResource(this.submitButton,
            viewModelEnabled ? 2131100302 : 2131099802);
      }
    }
    if ((dirtyFlags & 0x141L) != 0) {
      // setBackgroundTintList exists only from API 21, so on older devices only the enabled state
      // is updated.
      if (getBuildSdkInt() >= 21) {
        this.submitButton.setBackgroundTintList(Converters.convertColorToColorStateList(submitButtonTintColor));
      }
      this.submitButton.setEnabled(viewModelEnabled);
    }
    // Only invalidateAll sets bit 0x100, so listeners and text watchers are attached once per full
    // rebind and not again when the model changes.
    if ((dirtyFlags & 0x100L) != 0) {
      mBindingComponent.getClickBinding().bindThrottledClick(
          this.submitButton, ChannelCreateBinding2.this.createListener,
          null);
      mBindingComponent.getClickBinding().bindThrottledClick(
          this.cardOne, ChannelCreateBinding2.this.searchCompanyListener,
          null);
      mBindingComponent.getClickBinding().bindThrottledClick(
          this.iconTwo, ChannelCreateBinding2.this.clearCompanyListener,
          null);
      mBindingComponent.getClickBinding().bindThrottledClick(
          this.iconThree, ChannelCreateBinding2.this.clearNameListener,
          null);
      ToolbarBindingAdapters.setHomeIndicator(this.toolbar, null);
      mBindingComponent.getClickBinding().bindThrottledClick(
          this.cancelText, ChannelCreateBinding2.this.cancelListener,
          null);
      this.nameInput.setOnFocusChangeListener(nameFocusListener);
      // The inverse listener goes in the last slot, which fires on each text change; the before,
      // on-change and after callbacks are passed as null.
      TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameListener);
      this.descriptionInput.setOnFocusChangeListener(descriptionFocusListener);
      TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.descriptionListener);
    }
    if ((dirtyFlags & 0x103L) != 0) {
        // Both cards take their stroke from the same name field status value, refreshed when bit
        // 0x1 or 0x2 is dirty.
        CardStrokeBindingAdapter.applyTextFieldStatusStroke(
            this.cardTwo, viewModelNameField, null, null, null);
        CardStrokeBindingAdapter.applyTextFieldStatusStroke(
            this.cardThree, viewModelNameField, null, null, null);
    }
    if ((dirtyFlags & 0x121L) != 0) {
        ViewBindingAdapters2.bindVisibility(this.iconTwo, viewModelCompanyNotEmpty);
        TextViewBindingAdapter.setText(this.companyText, viewModelCompany);
    }
    if ((dirtyFlags & 0x105L) != 0) {
        ViewBindingAdapters2.bindVisibility(this.iconThree, viewModelNameNotEmpty);
        // setText returns without touching the field when the text already matches, so text echoed
        // back from nameListener neither loops nor resets the cursor.
        TextViewBindingAdapter.setText(this.nameInput, viewModelName);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        ViewBindingAdapters2.bindVisibility(this.loadingContainer, viewModelLoading);
    }
    if ((dirtyFlags & 0x109L) != 0) {
        TextViewBindingAdapter.setText(this.descriptionInput, viewModelDescription);
    }
    if ((dirtyFlags & 0x111L) != 0) {
        // A null topic list is replaced by an empty list, so the flow layout is cleared rather
        // than given null; the numeric argument is the layout resource used for each chip.
        ViewBindingAdapters.bindChips(
            this.topicsLayout, 2131558506,
            viewModelChannelTopics != null ? viewModelChannelTopics : java.util.Collections.emptyList(),
            viewModelChipFunctor, viewModelOnClickChip);
    }
  }

  // Listener Stub Implementations

  // Focus changes on either text field refresh the whole view model.
  @Override
  public final void _internalCallbackOnFocusChange(final int sourceId , final android.view.View callbackArg_0,
      final boolean callbackArg_1) {
    // Focus gain and focus loss both reach this switch because the focus flag is never checked;
    // with no model set the event is ignored.
    switch(sourceId) {
      case 2: {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.notifyChange();
        }
        break;
      }
      case 4: {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.notifyChange();
        }
        break;
      }
    }
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
    // Source ids match those given to the ClickListener instances in the constructor; each case
    // reads viewModel at click time and skips the call when it is null.
    switch(sourceId) {
      case 1: {
        ChannelCreateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickCancel();
        }
        break;
      }
      case 3: {
        ChannelCreateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.clearName();
        }
        break;
      }
      case 5: {
        ChannelCreateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickSearchCompany();
        }
        break;
      }
      case 6: {
        ChannelCreateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.clearCompany();
        }
        break;
      }
      case 7: {
        ChannelCreateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // Only the create action receives the clicked view, which is submitButton here.
          viewModel.onClickCreate(callbackArg_0);
        }
        break;
      }
    }
  }
}
