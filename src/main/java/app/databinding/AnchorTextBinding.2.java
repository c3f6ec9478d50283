/*
 * Abstract binding for a layout whose only exposed view is an AnchorTextView, which a concrete
 * subclass passes in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AnchorTextBinding extends ViewDataBinding {

  // views
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView text;

  // parent constructor
  protected AnchorTextBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView text
        ) {
      // The base class takes the component, root and observable slot count before the view field
      // is set.
      super(_bindingComponent, _root, _localFieldCount);
      this.text = text;
  }

}
