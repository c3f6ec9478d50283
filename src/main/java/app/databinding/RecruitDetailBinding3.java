/*
 * Binds a layout whose root FrameLayout holds a RecruitDetailWebView and exposes the web view
 * through the base class. It declares no variables and observes nothing. The web view is located
 * by view id through includedViewIds and the root by its binding tag. executeBindings only clears
 * the dirty bits, because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.layout.RecruitDetailWebView;

public class RecruitDetailBinding3 extends RecruitDetailWebBinding {

   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray includedViewIds = new SparseIntArray();
   private final FrameLayout webViewContainer;

   static {
      // Maps that view id to slot 1 of the bindings array, which the constructor casts to
      // RecruitDetailWebView.
      includedViewIds.put(2131363221, 1);
   }

   public RecruitDetailBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, includedViewIds));
   }

   private RecruitDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 means no observable fields, so onFieldChange never has a change to report.
      super(bindingComponent, root, 0
            , (RecruitDetailWebView) bindings[1]
            );
      this.webViewContainer = (FrameLayout) bindings[0];
      this.webViewContainer.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // Nothing is pushed to the views, so a pass just marks the binding up to date.
         mDirtyFlags = 0;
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
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // Returns true for every id without storing anything.
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   // dirty flag
   private  long mDirtyFlags = 0xffffffffffffffffL;
}
