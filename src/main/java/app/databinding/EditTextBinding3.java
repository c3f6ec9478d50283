/*
 * Minimal binding base whose only referenced view is an EditText kept as inputField; it declares
 * no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding3 extends ViewDataBinding {
  public final EditText inputField;

  protected EditTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
  }
}
