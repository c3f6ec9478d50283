/*
 * Abstract binding for a layout whose only variable is an AILanguageExamsAdapter. Subclasses
 * implement setAdapter, and the constructor just passes the root view and local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AILanguageExamsAdapter;

public abstract class AILanguageExamsBinding2 extends ViewDataBinding {
  @Bindable
  protected AILanguageExamsAdapter adapter;

  protected AILanguageExamsBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable AILanguageExamsAdapter adapter);
}
