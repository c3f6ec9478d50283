/*
 * Abstract data-binding base whose one bindable property is an AISubDutyAdapter, kept protected so
 * a concrete binding can assign it and read it while binding views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.AISubDutyAdapter;

public abstract class AiDutySubListBinding extends ViewDataBinding {

    @Bindable
    protected AISubDutyAdapter adapter;

    protected AiDutySubListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
