/*
 * Abstract binding exposing the EditText of a frame layout, stored once by the constructor after
 * ViewDataBinding receives the root view and observable-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextFrameBinding extends ViewDataBinding {
  public final EditText editText;

  protected EditTextFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}
