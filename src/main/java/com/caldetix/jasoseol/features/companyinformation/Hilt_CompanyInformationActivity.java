/*
 * Gives CompanyInformationActivity its injection. A listener registered in the constructor calls
 * injectInternal once a context is available. injectInternal casts the generated component, built
 * by an a_2 manager created on first use, to CompanyInformationComponent, and the injected flag
 * limits this to one run per instance. When the application is a GeneratedComponentOwner, onCreate
 * keeps the f_2 from the manager after super runs, and onDestroy calls a() on it after
 * super.onDestroy. The default view model factory is wrapped through HiltViewModelFactories.
 */
package com.caldetix.jasoseol.features.companyinformation;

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

public abstract class Hilt_CompanyInformationActivity<T extends ViewDataBinding> extends HiltInjectedBaseActivity<T> implements GeneratedComponentOwner {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before injecting, so a later callback does not retry an injection that threw.
   */
  private boolean injected = false;

  Hilt_CompanyInformationActivity() {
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

  /**
   * Null unless injectIfNeeded ran with a GeneratedComponentOwner application; onDestroy skips a()
   * in that case.
   */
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
        // Second null check under the lock; without it, threads that raced past the first check
        // would each build a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply its own a_2; getComponentManager calls this at most once
   * per instance.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Injects this activity once through its generated component.
   */
  protected void injectInternal() {
    if (!injected) {
          injected = true;
          ((CompanyInformationComponent) generatedComponent()).injectCompanyInformationActivity((CompanyInformationActivity) ActivityUnwrapper.unwrap(this));
        }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
