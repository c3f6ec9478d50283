/*
 * Binds a simple dialog with a title, a subtitle shown in actionText, and two buttons whose clicks
 * run caller-supplied Function0 callbacks. Setters store a value, set its bit in dirtyFlags and
 * request a rebind. executeBindings then updates only the text views whose bits are set, and
 * attaches throttled click handling on a full rebind. The click callbacks are read at click time,
 * not at bind time.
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

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.google.android.material.card.MaterialCardView;

public class SimpleDialogBinding extends DialogTextButtonsBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Title and close_button have no binding expressions, so they are found by id into slots 5 and 6
   * of the bindings array.
   */
  private static final SparseIntArray viewIdToIndex;

  private final View.OnClickListener closeClickHandler;

  /**
   * Bits are 0x1 for onPrimaryClick, 0x2 for the subtitle, 0x4 for the title, 0x8 for
   * onSecondaryClick, and 0x10 for a full rebind.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final MaterialCardView rootCard;

  private final View.OnClickListener primaryClickHandler;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.title, 5);
    viewIdToIndex.put(R.id.close_button, 6);
  }

  @UiThread
  public SimpleDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }

  private SimpleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
        );
    // executeBindings calls mBindingComponent.getClickBinding(), so a component without
    // ClickBinding fails here at construction, not on first bind.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.secondaryButton.setTag(null);
    this.actionText.setTag(null);
    this.primaryButton.setTag(null);
    this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.rootCard.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.closeClickHandler = new ClickListener(this, 2);
    // The ids 1 and 2 match the cases in _internalCallbackOnClick: 1 runs onPrimaryClick and 2
    // runs onSecondaryClick.
    this.primaryClickHandler = new ClickListener(this, 1);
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
        // Because 0x10 is in every mask used in executeBindings, this one bit refreshes both texts
        // and re-attaches the click handling.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Variable id 340 goes to setViewModel, 490 to setTitle, 141 to setSubtitle and 341 to
      // setSecondaryAction. Any other id returns false.
      if (340 == variableId) {
          setViewModel((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
      }
      else if (490 == variableId) {
          setTitle((java.lang.String) variable);
      }
      else if (141 == variableId) {
          setSubtitle((java.lang.String) variable);
      }
      else if (341 == variableId) {
          setSecondaryAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> ViewModel) {
    // Despite the setter's name, the value becomes the primary-button callback.
    this.onPrimaryClick = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(340);
    super.requestRebind();
  }
  public void setSubtitle(@Nullable java.lang.String Subtitle) {
    // The string goes to the subtitle field with bit 0x2, which executeBindings applies to
    // actionText.
    this.subtitle = Subtitle;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }
  public void setTitle(@Nullable java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(490);
    super.requestRebind();
  }
  public void setSecondaryAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> SecondaryAction) {
    // No binding tests bit 0x8 or 0x1. A new callback takes effect on the next click because the
    // click handler reads the field then.
    this.onSecondaryClick = SecondaryAction;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(341);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModel = onPrimaryClick;
        // viewModel.invoke()
        kotlin.Unit viewModelInvoke = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null callback makes the click do nothing. The Unit result is discarded.
        if (viewModelJavaLangObjectNull) {

          // read viewModel.invoke()
          viewModelInvoke = viewModel.invoke();
        }
        break;
      }
      case 2: {
        // viewModel
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModel = onSecondaryClick;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.invoke()
        kotlin.Unit viewModelInvoke = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // read viewModel.invoke()
          viewModelInvoke = viewModel.invoke();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock lets setters called during this pass queue
      // another one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String subtitle = this.subtitle;
    java.lang.String title = this.title;

    if ((dirtyFlags & 0x10L) != 0) {

        // The handlers are wrapped by the component's throttled-click binding, not set directly,
        // and only on a full rebind since they never change.
        mBindingComponent.getClickBinding().bindThrottledClick(this.primaryButton, this.primaryClickHandler, null);
        mBindingComponent.getClickBinding().bindThrottledClick(this.secondaryButton, this.closeClickHandler, null);
    }
    // 0x12 covers a subtitle change (0x2) or a full rebind (0x10). A title-only change (0x4)
    // leaves actionText untouched.
    if ((dirtyFlags & 0x12L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, subtitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
}
