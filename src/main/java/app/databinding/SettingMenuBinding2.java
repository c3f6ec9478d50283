/*
 * Abstract binding that exposes no views and declares one bindable variable, a SettingMenu,
 * leaving all view work to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.SettingMenu;

public abstract class SettingMenuBinding2 extends ViewDataBinding {

  // variables
      @Bindable
      protected SettingMenu mSettingMenu;


  // parent constructor
  protected SettingMenuBinding2(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
      super(_bindingComponent, _root, _localFieldCount);
  }
}
