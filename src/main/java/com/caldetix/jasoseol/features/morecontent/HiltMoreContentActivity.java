/*
 * Wires MoreContentActivity into its generated component: a listener registered in the constructor
 * calls injectActivity when the context-available callback fires, and a one-time flag stops later
 * callbacks from injecting again. A component manager, created lazily under a lock, yields the
 * generated component and, after onCreate, a holder whose a() runs on destroy. View models come
 * from a factory built by HiltViewModelFactories over the superclass default.
 */
package com.caldetix.jasoseol.features.morecontent;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity;

import context.OnContextAvailableCallback;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.f_2;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentOwner;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class HiltMoreContentActivity<T extends ViewDataBinding> extends HiltInjectedBaseActivity<T> implements GeneratedComponentOwner {
    /**
     * volatile so a manager written inside the lock is seen fully built by threads that read it
     * without locking.
     */
    private volatile a_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays null when the application does not implement GeneratedComponentOwner, so onDestroy
     * then skips it.
     */
    private f_2 savedStateHandleHolder;
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; registering in the
     * constructor puts the listener in place before any lifecycle callback.
     */
    HiltMoreContentActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableCallback() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentOwner) {
            this.savedStateHandleHolder = this.getComponentManager().b();
            // c() receives the default view model creation extras only when b() on the holder
            // returns true.
            if (this.savedStateHandleHolder.b()) {
                this.savedStateHandleHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 getComponentManager() {
        // Double-checked: the unlocked test skips the lock once set, and the second test inside
        // stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Override point, called inside the lock only while no manager is stored.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // Set before inject runs, so a repeat callback skips it; the casts throw
            // ClassCastException unless the component implements MoreContentActivityComponent and
            // the unwrapped activity is a MoreContentActivity.
            this.injected = true;
            ((MoreContentActivityComponent)this.generatedComponent()).inject((MoreContentActivity) ActivityUnwrapper.unwrap(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.a();
        }

    }
}
