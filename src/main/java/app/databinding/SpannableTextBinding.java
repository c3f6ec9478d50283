/*
 * Abstract binding that exposes no views and declares one bindable SpannableStringBuilder, leaving
 * its use to subclasses.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannableTextBinding extends ViewDataBinding {

  // variables
      @Bindable
      protected SpannableStringBuilder mText;


  // parent constructor
  protected SpannableTextBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
      super(_bindingComponent, _root, _localFieldCount);
  }
}
