/*
 * Declares the calendar layout's view handles and one adapter variable for a day's employment
 * list, and leaves setAdapter to a concrete subclass. The constructor passes the root view and
 * local field count on to ViewDataBinding, then keeps the seven views it was given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.recruit.caltenix.adapter.BottomDayEmploymentListAdapter;
import com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview.CalendarView;
import com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview.CollapsingCalendarView;
import com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview.CalteNixContainerView;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class CalteNixBinding4 extends ViewDataBinding {
  @NonNull
  public final AnchorTextView emptyText;

  @NonNull
  public final AnchorTextView monthTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CalendarView calendar;

  /**
   * Unlike the other handles, header is the binding object of an included layout, so its own views
   * are reached through it.
   */
  @NonNull
  public final LinearContainerBinding2 header;

  @NonNull
  public final CollapsingCalendarView collapsingCalendar;

  @NonNull
  public final CalteNixContainerView calendarContainer;

  @Bindable
  protected BottomDayEmploymentListAdapter adapter;

  /**
   * The subclass locates the views and passes them in; because the fields are final, the same
   * views stay attached for the binding's whole lifetime.
   */
  protected CalteNixBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView emptyText, AnchorTextView monthTitle, RecyclerView recyclerView,
      CalendarView calendar, LinearContainerBinding2 header,
      CollapsingCalendarView collapsingCalendar, CalteNixContainerView calendarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.monthTitle = monthTitle;
    this.recyclerView = recyclerView;
    this.calendar = calendar;
    this.header = header;
    this.collapsingCalendar = collapsingCalendar;
    this.calendarContainer = calendarContainer;
  }

  public abstract void setAdapter(@Nullable BottomDayEmploymentListAdapter adapter);
}
