package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIGraduateSchoolsAdapter;

/**
 * Exposes no views. setSchoolsAdapter is abstract, so the concrete binding decides how a new
 * adapter, or null, reaches the layout.
 */
public abstract class AiGraduateSchoolsBinding extends androidx.databinding.ViewDataBinding {
    @Nullable
    @Bindable
    protected AIGraduateSchoolsAdapter schoolsAdapter;

    protected AiGraduateSchoolsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSchoolsAdapter(@Nullable AIGraduateSchoolsAdapter schoolsAdapter);
}
