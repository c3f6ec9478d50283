/*
 * Injects CompanyInformationAnalyticsFragment through a generated component from an e_2 manager
 * created on first use. Either onAttach overload builds the context wrapper once and then injects,
 * and the injected flag keeps injection to one run even if both overloads run. getContext returns
 * that wrapper instead of the host context. onGetLayoutInflater clones the inflater into the
 * context that e_2.c returns. View models come from HiltViewModelFactories.forFragment wrapping
 * the default factory.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import companyanalytics.CompanyInformationAnalyticsComponent;

import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment;

import dagger.hilt.android.internal.managers.e_2;

import fragmentcontext.GetContextFixFlag;

import hiltcomponents.ActivityUnwrapper;
import hiltcomponents.GeneratedComponentOwner;
import hiltcomponents.StateChecks;

import hiltviewmodels.HiltViewModelFactories;

public abstract class Hilt_CompanyInformationAnalyticsFragment<T extends ViewDataBinding> extends HiltBaseFragment<T> implements GeneratedComponentOwner {
  private volatile e_2 componentManager;

  private final Object componentManagerLock = new Object();
  /**
   * Created at most once, by initContextWrapper, and never reset to null here, so a later attach
   * still sees the first wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from GetContextFixFlag when the first wrapper is created; it stays false until then.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Lazily creates the component manager, guarded by a lock.
   */
  public final e_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected e_2 createComponentManager() {
    return new e_2(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or when e_2.d of the existing wrapper is this same
    // activity; a second attach to a different activity hands false to StateChecks.check.
    StateChecks.check(wrapper == null || e_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = e_2.b(super.getContext(), this);
      disableGetContextFix = GetContextFixFlag.isDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment once through its generated component.
   */
  protected void injectFragment() {
    if (!injected) {
          injected = true;
          ((CompanyInformationAnalyticsComponent) generatedComponent()).injectFragment((CompanyInformationAnalyticsFragment) ActivityUnwrapper.unwrap(this));
        }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled this returns null;
    // with it disabled it returns the wrapper made earlier, since the flag can only be true once a
    // wrapper exists.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(e_2.c(inflater, this));
  }
}
