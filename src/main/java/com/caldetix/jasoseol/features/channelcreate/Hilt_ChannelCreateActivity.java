/*
 * Injects ChannelCreateActivity through a generated component, which comes from one a_2 manager
 * created on first use. The constructor registers a context-available listener that calls
 * injectInternal, and the injected flag keeps injection to one run per instance. In onCreate,
 * after super runs, an f_2 is kept from the manager only when the application is a
 * GeneratedComponentOwner. onDestroy calls a() on that f_2 if one was kept. View models come from
 * HiltViewModelFactories wrapping the default factory.
 */
package com.caldetix.jasoseol.features.channelcreate;

import android.content.Context;
import android.os.Bundle;

import activitycontext.OnContextAvailableCallback;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.f_2;

import hiltcomponents.ActivityUnwrapper;
import hiltcomponents.GeneratedComponentOwner;

import hiltviewmodels.HiltViewModelFactories;

public abstract class Hilt_ChannelCreateActivity<T extends ViewDataBinding> extends HiltInjectedBaseActivity<T> implements GeneratedComponentOwner {
  /**
   * volatile, so a thread that reads a non-null value outside the lock sees a fully constructed
   * manager.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so later context callbacks do nothing, and neither does a retry
   * after a throwing injection.
   */
  private boolean injected = false;

  Hilt_ChannelCreateActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableCallback() {
      @Override
      public void onContextAvailable(Context context) {
        injectInternal();
      }
    });
  }

  private f_2 savedComponentManager;

  private void injectIfNeeded() {
    // Only when the application hosts a generated component; pass the creation extras on while the holder needs them.
    if (getApplication() instanceof GeneratedComponentOwner) {
      savedComponentManager = getComponentManager().b();
      if (savedComponentManager.b()) {
        savedComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Lazily creates the component manager, guarded by a lock.
   */
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock, so two threads that both saw null before locking still
        // create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Injects this activity once through its generated component.
   */
  protected void injectInternal() {
    if (!injected) {
          injected = true;
          ((ChannelCreateComponent) generatedComponent()).injectChannelCreateActivity((ChannelCreateActivity) ActivityUnwrapper.unwrap(this));
        }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory rather than replacing it, by handing both that factory and this
    // activity to HiltViewModelFactories.forActivity.
    return HiltViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedComponentManager != null)
        savedComponentManager.a();
  }
}
