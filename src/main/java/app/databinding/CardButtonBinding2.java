/*
 * Abstract binding that exposes the single MaterialButton of its layout, stored once by the
 * constructor after ViewDataBinding is initialised with the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardButtonBinding2 extends ViewDataBinding {
  public final MaterialButton button;

  protected CardButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
