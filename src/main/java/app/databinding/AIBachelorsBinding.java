/*
 * Abstract data-binding base for a layout with no referenced child views and one bindable
 * AIBachelorsAdapter variable, which callers assign through the abstract setAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIBachelorsAdapter;

public abstract class AIBachelorsBinding extends ViewDataBinding {

    /**
     * Left protected so a subclass can assign and read it when it binds views.
     */
    @Bindable
    protected AIBachelorsAdapter adapter;

    protected AIBachelorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(AIBachelorsAdapter adapter);

}
