/*
 * Binds a label string and a one-argument callback to a frame holding one text view, and calls the
 * callback with the label when the frame is clicked. Neither variable is observable, so only the
 * two setters mark dirtyFlags: 0x1 for the callback and 0x2 for the label. 0x4 is the full pass
 * that also attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextActionBinding extends LabelBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null means every view is found through its binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  private final View.OnClickListener clickListener;

  // variables
  private long dirtyFlags = -1L;

  public TextActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(
        bindingComponent, root, 2, sIncludes, sViewsWithIds
    ));
  }

  private TextActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable slots are reserved, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (AnchorTextView) bindings[1]
    );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textLabel.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    // Replaces the -1 start value with 0x4 and schedules the first pass.
    invalidateAll();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 100 sets the callback and 251 the label; any other id returns false.
    if (100 == variableId) {
      setTextCallback((Function1<String, Unit>) variable);
    }
    else if (251 == variableId) {
      setLabel((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setTextCallback(Function1<String, Unit> onLabelClick) {
    this.onLabelClick = onLabelClick;
    synchronized(this) {
        // No block in executeBindings tests bit 0x1, because the callback is read only when a
        // click happens.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  public void setLabel(String labelText) {
    this.labelText = labelText;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String labelText = this.labelText;
    // The listener is attached only in a full pass.
    if ((dirtyFlags & 0x4L) != 0) {

        this.rootLayout.setOnClickListener(clickListener);
    }
    // 0x6 covers a label change and a full pass.
    if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(textLabel, labelText);
    }
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // onLabelClick
        Function1<String, Unit> onLabelClick = this.onLabelClick;
        // labelText
        String labelText = this.labelText;
        // onLabelClick != null
        boolean onLabelClickJavaLangObjectNull = false;

        // Passes the label held at click time, which may be null. Without a callback the click
        // does nothing.
        onLabelClickJavaLangObjectNull = (onLabelClick) != (null);
        if (onLabelClickJavaLangObjectNull) {
            // read onLabelClick.invoke(labelText)
            onLabelClick.invoke(labelText);
        }
    }
}
