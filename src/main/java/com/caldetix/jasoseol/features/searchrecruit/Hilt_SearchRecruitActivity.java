/*
 * Connects SearchRecruitActivity to its Hilt component. The constructor registers a
 * context-available listener that calls inject(), which takes the component from a lazily created
 * ActivityComponentManager and injects the activity at most once. After super.onCreate, the
 * activity gets the manager's SavedStateHandleHolder and gives it the default creation extras if
 * the holder reports itself invalid. onDestroy clears that holder. The component manager is state
 * shared across threads and is created through double-checked locking.
 */
package com.caldetix.jasoseol.features.searchrecruit;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import m9.b_2;
import m9.d_2;

public abstract class Hilt_SearchRecruitActivity<T extends ViewDataBinding> extends HiltInjectedBaseActivity<T> implements b_2 {

    private SavedStateHandleHolder viewModelLifecycle;

    /**
     * The field is volatile so that a thread which reads a non-null manager also sees it fully
     * built. componentLock makes sure only one manager is ever created.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_SearchRecruitActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is taken only when the application also implements b_2. Otherwise
        // viewModelLifecycle stays null, and the null check in onDestroy skips clearing it.
        if (getApplication() instanceof b_2) {
            viewModelLifecycle = getComponentManager().getSavedStateHandleHolder();

            if ((viewModelLifecycle.isInvalid()))
                viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag turns repeated calls into no-ops, so a second context-available callback cannot
        // inject the fields twice.
        if (!injected) {
            injected = true;
            ((SearchRecruitActivityComponent) generatedComponent()).inject((SearchRecruitActivity) d_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j9.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }
}
