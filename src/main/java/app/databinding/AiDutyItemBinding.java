/*
 * Abstract binding base that holds the layout's icon image view, fixed in the constructor, and a
 * nullable bindable item view model that stays null until assigned and that subclasses read when
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel.AIDutyItemViewModel;

public abstract class AiDutyItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @Nullable
    @Bindable
    protected AIDutyItemViewModel viewModel;

    protected AiDutyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
