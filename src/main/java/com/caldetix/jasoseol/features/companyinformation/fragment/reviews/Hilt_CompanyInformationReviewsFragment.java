/*
 * Injects the reviews fragment through Hilt. The fragment wraps its host context for itself,
 * creates a single FragmentComponentManager on first use, and on attach hands itself to
 * ReviewsFragmentInjector no more than once. Because of the shared fields, super.onAttach must
 * supply the context before the wrapper is built, and injection must follow the wrapper.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contexts.BaseContexts;

import viewmodels.HiltViewModelFactories;

import components.ActivityUnwrapper;
import components.Checks;
import components.GeneratedComponentOwner;

public abstract class Hilt_CompanyInformationReviewsFragment<T extends ViewDataBinding> extends HiltBaseFragment<T> implements GeneratedComponentOwner {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first injection, so later onAttach calls, from either overload, skip inject.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext() to reach the real host context; calling getContext() here would
      // loop through the override below.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      hasBaseContext = BaseContexts.isBaseContext(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before inject is called, so an exception inside inject or a nested call does not
      // trigger a second attempt.
      injected = true;
      ((ReviewsFragmentInjector) generatedComponent()).inject((CompanyInformationReviewsFragment) ActivityUnwrapper.unwrap(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, with no base context recorded, this returns null rather than wrapping a null
    // context; after the first wrap, the cached wrapper is returned regardless.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see a context bound to this fragment rather than the bare
    // host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field lets later calls skip the lock; the second check inside the lock ensures
    // only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects an attach to a different activity than the one the existing wrapper was built from.
    Checks.require(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
    initContextWrapper();
    injectIfNeeded();
  }
}
