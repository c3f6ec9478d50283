/*
 * Abstract binding for a calendar layout with an included tab-bar binding, a ViewPager2 and two
 * LinearLayouts. It declares a CalendarViewModel and a CalendarMonthAdapter as bindable variables
 * for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calendar.CalendarMonthAdapter;

import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarViewModel;

public abstract class CalendarPagerBinding extends ViewDataBinding {

  // views
    @NonNull
    public final app.databinding.CalendarBinding2 tabBar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final android.widget.LinearLayout dayLayout;
    @NonNull
    public final android.widget.LinearLayout monthLayout;
  // variables
      @Bindable
      protected CalendarViewModel mCalendarViewModel;

      @Bindable
      protected CalendarMonthAdapter mDayItem;


  // parent constructor
  protected CalendarPagerBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull app.databinding.CalendarBinding2 tabBar
        , @NonNull androidx.viewpager2.widget.ViewPager2 pager
        , @NonNull android.widget.LinearLayout dayLayout
        , @NonNull android.widget.LinearLayout monthLayout
        ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tabBar = tabBar;
      this.pager = pager;
      this.dayLayout = dayLayout;
      this.monthLayout = monthLayout;
  }
}
