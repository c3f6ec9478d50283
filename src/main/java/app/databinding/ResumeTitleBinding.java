/*
 * Shows a resume's title and forwards taps on its container to the view model. setViewModel
 * observes the model in slot 0 and sets a dirty bit, and a notification for property 406 sets
 * another; either one, or a full rebind, makes executeBindings read the resume title and write it
 * into the text view. The throttled click is attached on the full rebind and dispatched through
 * ClickListener to _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.resume.item.ResumeItemViewModel;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class ResumeTitleBinding extends ViewModelHolderBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 view model replaced, 0x2 property 406, 0x4 full rebind.
   */
  private long dirtyFlags = -1L;

  private final FrameLayout rootFrame;

  private final LinearLayout resumeContainer;

  private final AnchorTextView titleView;

  private final View.OnClickListener clickListener;

  public ResumeTitleBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three tagged view slots: root frame, resume container and title view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
  }

  private ResumeTitleBinding(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 1
    );
    // Throws unless the binding component supplies a ClickBinding, which executeBindings calls on
    // the full rebind.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.resumeContainer = (android.widget.LinearLayout) bindings[1];
    this.resumeContainer.setTag(null);
    this.titleView = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    // Id 1 comes back as __internalId when the container is clicked.
    this.clickListener = new ClickListener(this, 1);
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
    if (529 == variableId) {
      setViewModel((ResumeItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ResumeItemViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mScreenState = ViewModel;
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
        return onViewModelChanged((ResumeItemViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 and property 406 both rerun the title, since mask 0x7 covers bits 0x1 and 0x2; any
   * other id returns false.
   */
  private boolean onViewModelChanged(ResumeItemViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 406) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.caldetix.jasoseol.core.model.model.Resume javaLangObjectResume2 = null;
    java.lang.String viewModelResume2Title = null;
    ResumeItemViewModel viewModel = this.mScreenState;

    // A null view model or a null resume leaves the title null, and null is what gets passed to
    // setText.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.resume2
                javaLangObjectResume2 = viewModel.getResume();
            }


            if (javaLangObjectResume2 != null) {
                // read viewModel.resume2.title
                viewModelResume2Title = javaLangObjectResume2.getTitle();
            }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // The throttled click is attached only on a full rebind. Later view-model swaps keep
        // working because onClick reads this.mScreenState at click time.
        this.mBindingComponent.getClickBinding().bindThrottledClick(this.resumeContainer, this.clickListener, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelResume2Title);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int __internalId, android.view.View resumeContainer) {
    // localize variables for thread safety
    ResumeItemViewModel viewModel = this.mScreenState;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A tap before any view model is set is ignored.
    if (viewModelJavaLangObjectNull) {



      viewModel.onResumeCardClicked();
    }
  }

}
