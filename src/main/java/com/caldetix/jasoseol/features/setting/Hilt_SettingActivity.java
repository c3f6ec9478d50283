/*
 * Connects SettingActivity to its Hilt component. A context-available listener registered in the
 * constructor calls inject(), which injects the activity once through the component of a lazily
 * created ActivityComponentManager. When onCreate runs, after the superclass step, the activity
 * takes the manager's SavedStateHandleHolder and supplies the default creation extras if the
 * holder is invalid. onDestroy clears the holder again. The manager is created under componentLock
 * and published through a volatile field.
 */
package com.caldetix.jasoseol.features.setting;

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

public abstract class Hilt_SettingActivity<T extends ViewDataBinding> extends HiltInjectedBaseActivity<T> implements b_2 {

    /**
     * Stays null unless onCreate ran while the application implemented b_2, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder viewModelLifecycle;

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_SettingActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // The listener is registered in the constructor so it is in place before any context
        // becomes available to the activity.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof b_2) {
            viewModelLifecycle = getComponentManager().getSavedStateHandleHolder();

            // The extras are set only when the holder reports itself invalid, and a valid holder
            // is left as it is.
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
        // Setting the flag before injecting makes later calls return without touching the
        // component.
        if (!injected) {
            injected = true;
            ((SettingActivityComponent) generatedComponent()).inject((SettingActivity) d_2.a(this));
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
