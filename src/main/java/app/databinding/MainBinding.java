/*
 * Abstract binding for the main screen: a BottomNavigationView and a FrameLayout container. It
 * also declares a bindable item-selected listener and a MainViewModel for a subclass to wire to
 * these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.MainViewModel;
import com.google.android.material.navigation.NavigationBarView;

public abstract class MainBinding extends ViewDataBinding {

  // views
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final android.widget.FrameLayout container;
  // variables
      @Bindable
      protected NavigationBarView.OnItemSelectedListener listener;

      @Bindable
      protected MainViewModel mainViewModel;


  // parent constructor
  protected MainBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
        , @NonNull android.widget.FrameLayout container
        ) {
      // The two views are assigned once, after the base constructor, and never reassigned.
      super(_bindingComponent, _root, _localFieldCount);
      this.bottomNavigation = bottomNavigation;
      this.container = container;
  }
}
