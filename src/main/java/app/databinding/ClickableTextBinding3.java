/*
 * Binds a clickable text whose display depends on a direct-input flag. When the flag is off, the
 * label shows as is; when it is on, the label is wrapped in backticks with a fixed suffix and a
 * different text style is applied. On a full refresh the container is wired to a throttled click
 * that hands the current label to a Function1 callback. Setters mark bit 0x1 for the label, 0x2
 * for the flag and 0x4 for the callback, and 0x8 is the full refresh. Bits 0x10 to 0x80 record
 * which way the flag went during one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ClickableTextBinding3 extends StringActionBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final AnchorTextView mText;

  @NonNull
  private final FrameLayout mContainer;

  // listeners
  private final View.OnClickListener mClickListener;

  private long mDirtyFlags = -1L;

  public ClickableTextBinding3(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ClickableTextBinding3(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // The click wiring in executeBindings reads ClickBinding from the component, so one must be
    // supplied.
    this.ensureBindingComponentIsNotNull(ClickBinding.class);
    this.mContainer = (FrameLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mText = (AnchorTextView) bindings[1];
    this.mText.setTag(null);
    setRootTag(root);
    // listeners
    mClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Bit 0x1 recomputes the shown text but not the style.
   */
  public void setText(
      @Nullable final String Label) {
    this.label = Label;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(final int code, final View view) {
    // The raw label, not the decorated text, is passed to the callback; a null callback makes the
    // click do nothing.
    final String label = this.label;
    final Function1<String, kotlin.Unit> listener = this.listener;

    if (listener != null) {
      final Unit applyResult = listener.invoke(label);
    }
  }

  /**
   * Bit 0x2 recomputes both the text and the style.
   */
  public void setDirectInput(
      final boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  /**
   * Bit 0x4 appears in no mask in executeBindings, because the callback is read only when a click
   * happens.
   */
  public void setTextCallback(
      @Nullable final Function1<String, kotlin.Unit> Listener) {
    this.listener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(339);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final String label = this.label;
    final boolean value = this.enabled;
    int textStyle = 0;

    // 0xb means label, flag or full refresh. 0xa leaves out the label, since the style depends
    // only on the flag.
    if ((dirtyFlags & 0xbL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= value ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 0xbL) != 0) {
        // 0x80 marks the direct-input branch, so the decorated string is built only when it will
        // be shown.
        dirtyFlags |= value ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 0xaL) != 0) {
        textStyle = value ? 2131951972 : 2131951901;
      }
    }
    // in direct-input mode the label is quoted and followed by a suffix
    final String directInputText;
    if ((dirtyFlags & 0xc0L) != 0 && (dirtyFlags & 0x80L) != 0) {
      // Example: the label abc gives a backtick, abc, a backtick, then the suffix; a null label is
      // concatenated as the word null.
      final String textBlankmLabel = "`" + label;
      directInputText = textBlankmLabel + "`" + " \uc9c1\uc811 \uc785\ub825";
    }
    else {
      directInputText = null;
    }
    final String text;
    if ((dirtyFlags & 0xbL) != 0) {
      text = value ? directInputText : label;
    }
    else {
      text = null;
    }
    // Only the full refresh wires the click, so the container is not rebound on each change.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mBindingComponent.getClickBinding().bindThrottledClick(this.mContainer, this.mClickListener, null);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      TextViewBindingAdapter.setText(this.mText, text);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextBindingAdapters.setTextStyleRes(this.mText, textStyle);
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (251 == variableId) {
      setText((String) variable);
    }
    else if (147 == variableId) {
      // The value is cast to Boolean and unboxed, so a null variable throws NullPointerException.
      setDirectInput((Boolean) variable);
    }
    else if (339 == variableId) {
      setTextCallback((Function1<String, kotlin.Unit>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
