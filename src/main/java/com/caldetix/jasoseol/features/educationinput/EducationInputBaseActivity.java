/*
 * Ties field injection for a data-bound education input activity to its lifecycle. The constructor
 * registers a listener that calls inject() once, casting the lazily created component to
 * EducationInputDialogInjector. onCreate then keeps the object from getComponentManager().b() and
 * passes it ViewModel creation extras, and onDestroy calls a() on that same object.
 */
package com.caldetix.jasoseol.features.educationinput;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity;

import dagger.hilt.android.internal.managers.f_2;

public abstract class EducationInputBaseActivity<T extends ViewDataBinding> extends
        HiltInjectedBaseActivity<T>
        implements m9.b_2 {
    /**
     * Read without the lock in getComponentManager, so volatile makes a fully built instance
     * visible to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays null unless the Application implements m9.b_2, which is why onDestroy checks it before
     * calling a().
     */
    private f_2 savedComponentManager;
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend this class.
     */
    EducationInputBaseActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        Application app = getApplication();
        boolean isHiltEnabled = app instanceof m9.b_2;
        if (isHiltEnabled) {
            savedComponentManager = getComponentManager().b();
            if (savedComponentManager.b()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                savedComponentManager.c(creationExtras);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock stops two threads from each creating a
                // component manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so repeated listener calls skip the cast and the injection.
            injected = true;
            // Requires the component to implement EducationInputDialogInjector and m9.d_2.a(this)
            // to return an EducationInputDialogActivity; otherwise the casts throw
            // ClassCastException.
            EducationInputDialogInjector injector = (EducationInputDialogInjector) generatedComponent();
            injector.inject(((EducationInputDialogActivity) m9.d_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        if (savedComponentManager != null) {
            savedComponentManager.a();
        }
    }
}
