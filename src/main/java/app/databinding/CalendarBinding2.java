/*
 * Gives typed access to an image view and two text views of a bound layout, and declares one
 * bindable variable, mCalendarViewModel. The constructor first passes the binding component, root
 * view and observed-field count to ViewDataBinding, then stores the three views. Concrete
 * subclasses supply setCalendarViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class CalendarBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView todayButton;

  @Bindable
  protected CalendarViewModel mCalendarViewModel;

  protected CalendarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addButton, AnchorTextView titleText, AnchorTextView todayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.titleText = titleText;
    this.todayButton = todayButton;
  }

  public abstract void setCalendarViewModel(CalendarViewModel calendarViewModel);
}
