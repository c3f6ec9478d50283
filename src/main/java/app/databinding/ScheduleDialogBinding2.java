/*
 * Abstract ViewDataBinding for a layout that exposes one ViewPager2 and declares a single
 * @Bindable ScheduleDialogViewModel, which stays null until subclass code sets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogViewModel;

public abstract class ScheduleDialogBinding2 extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    protected ScheduleDialogViewModel scheduleViewModel;
    /**
     * Forwards the component, root and field count unchanged to ViewDataBinding, then stores the
     * pager.
     */
    protected ScheduleDialogBinding2(@NonNull java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
