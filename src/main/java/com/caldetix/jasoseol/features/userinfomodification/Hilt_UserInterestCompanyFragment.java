/*
 * Base fragment for UserInterestCompanyFragment that injects it through Hilt on attach. Either
 * onAttach overload first creates a context wrapper from the superclass context, then injects once
 * via the component of a FragmentComponentManager that is created lazily under a lock. getContext
 * hands back the wrapper rather than the raw context, and onGetLayoutInflater clones the
 * superclass inflater into the context that FragmentComponentManager.c supplies. The default
 * ViewModel factory is the superclass factory wrapped through j9.a_2.b.
 */
package com.caldetix.jasoseol.features.userinfomodification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import m9.b_2;
import m9.c_2;

public abstract class Hilt_UserInterestCompanyFragment<T extends ViewDataBinding> extends HiltBaseFragment<T> implements b_2 {
  /**
   * A private monitor used only to create componentManager, so no outside code can take this lock.
   */
  private final Object componentLock = new Object();

  /**
   * volatile, so a thread that reads it non-null without locking also sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * After the first injection this stays true, so a repeated attach or the second onAttach
   * overload does not inject again.
   */
  private boolean injected = false;

  /**
   * Built once from the superclass context and reused by getContext from then on.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from g9.a_2.a on the superclass context when the wrapper is built; getContext checks it
   * before returning null.
   */
  private boolean hasBaseContext;

  /**
   * Only the first call does any work; later calls keep the first wrapper and its recorded
   * hasBaseContext value.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.getContext(), this);
      hasBaseContext = g9.a_2.a(super.getContext());
    }
  }

  /**
   * Returns the component manager for this Fragment, creating the instance first if necessary.
   */
  public final FragmentComponentManager getComponentManager() {
    // Outer check avoids the lock once the manager exists; inner check stops two threads that both
    // saw null from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the Fragment component manager. This method can be overridden to provide a custom component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment once, when it is attached.
   */
  protected void injectFragment() {
    // The flag is set first, so a nested call made while inject runs returns at once.
    if (!injected) {
      injected = true;
      ((UserInterestCompanyFragmentComponent)generatedComponent()).inject((UserInterestCompanyFragment)m9.d_2.a(Hilt_UserInterestCompanyFragment.this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before the first attach the superclass context is null and hasBaseContext is false,
    // so null comes back; once a wrapper was built with hasBaseContext true, that wrapper is
    // returned even with a null superclass context.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return j9.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When both onAttach overloads run for one attach, the null check and the injected flag make
    // the second pass do nothing.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Holds when no wrapper exists yet or when FragmentComponentManager.d of the stored wrapper is
    // this same activity; otherwise c_2.c is given false and the message about differing Contexts.
    c_2.c(wrapper == null || FragmentComponentManager.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext builds a new inflater, so the one from the superclass is not modified.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }
}
