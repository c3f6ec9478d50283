/*
 * Concrete binding for a toolbar-and-WebView layout. setMessage and setTitle store the string,
 * raise bit 0x1 or 0x2 and request a rebind, and setVariable routes ids 141 and 490 to them.
 * executeBindings writes the title through setToolbarTitle and the message into its text view, and
 * on a full invalidation also sets the toolbar's home indicator drawable. The WebView and the
 * action text are only exposed as fields; this binding writes nothing to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class ToolbarWebViewBindingImpl extends ToolbarWebViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_text, 3);
    sViewsWithIds.put(R.id.web_view, 4);
  }

  // views
  private final LinearLayout rootLayout;

  public ToolbarWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 5 sizes the array: slot 0 is the root LinearLayout, 1 and 2 are the toolbar and
    // the message text, and 3 and 4 are the action text and the WebView, placed there by the id
    // table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ToolbarWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
        , (android.webkit.WebView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x4 still refreshes the title and the message on that pass, because the 0x5
        // and 0x6 masks in executeBindings both contain it.
        mDirtyFlags = 0x4L;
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
    if (141 == variableId) {
      setMessage((String) variable);
    }
    else if (490 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessage(String Message) {
    // The old value is not compared, so setting the same string again still marks 0x1 dirty and
    // rebinds the message.
    this.message = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }

  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(490);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String message = this.message;
    java.lang.String title = this.title;
    // Example: after setTitle alone the flags are 0x2, so dirtyFlags_6 is 0x2 and dirtyFlags_5 is
    // 0. The toolbar title is updated, and the message text and home indicator are left as they
    // were.
    long dirtyFlags_5 = dirtyFlags & 0x5L;
    long dirtyFlags_6 = dirtyFlags & 0x6L;

    if ((dirtyFlags & 0x4L) != 0) {
      androidx.appcompat.widget.Toolbar toolbar = this.toolbar;
      ToolbarBindingAdapters.setHomeIndicator(toolbar, androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.getContext(), 2131231064));
    }
    if (dirtyFlags_6 != 0) {
      ToolbarBindingAdapters.setToolbarTitle(this.toolbar, title);
    }
    if (dirtyFlags_5 != 0) {
      TextViewBindingAdapter.setText(this.messageText, message);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
