/*
 * Abstract data-binding base for a layout whose only bound value is an AIExperiencesAdapter. The
 * root view and counts go to ViewDataBinding, and subclasses must implement setAdapter, the only
 * way callers supply the adapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIExperiencesAdapter;

public abstract class AIExperiencesBinding extends ViewDataBinding {
  @Bindable
  protected AIExperiencesAdapter adapter;

  protected AIExperiencesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable AIExperiencesAdapter adapter);
}
