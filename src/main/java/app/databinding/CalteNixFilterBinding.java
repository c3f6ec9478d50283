/*
 * Declares the base binding for a filter header that holds a nested horizontal-scroll binding, an
 * arrow image and a title text, with two view-model variables that a concrete binding sets through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.recruit.caltenix.CalteNixViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class CalteNixFilterBinding extends ViewDataBinding {
  /**
   * A nested binding, so the included layout's views are reached through this object.
   */
  public final VelmeVexHorizontalScrollBinding calendarView;

  public final ImageView arrowImage;

  public final AnchorTextView titleText;

  /**
   * Marked bindable so that changes to this variable can be announced to observers of the binding.
   */
  @Bindable
  protected VelmeVexHorizontalScrollViewModel mFilterViewModel;

  @Bindable
  protected CalteNixViewModel mCalendarViewModel;

  protected CalteNixFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VelmeVexHorizontalScrollBinding calendarView, ImageView arrowImage,
      AnchorTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
  }

  public abstract void setFilterViewModel(
      VelmeVexHorizontalScrollViewModel filterViewModel);

  public abstract void setCalendarViewModel(CalteNixViewModel calendarViewModel);
}
