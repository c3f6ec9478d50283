/*
 * Base fragment for UserHistoricalInfoFragment that injects it through Hilt when it attaches. Each
 * onAttach overload builds a context wrapper from the superclass context, then injects once
 * through the component of a lazily created FragmentComponentManager. getContext returns that
 * wrapper instead of the raw context, and onGetLayoutInflater clones the superclass inflater into
 * the context FragmentComponentManager.c returns for it. The default ViewModel factory is the
 * superclass factory passed through j9.a_2.b.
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

public abstract class Hilt_UserHistoricalInfoFragment<T extends ViewDataBinding> extends HiltBaseFragment<T> implements b_2 {
  /**
   * A private monitor used only when creating componentManager, so outside code cannot contend on
   * it.
   */
  private final Object componentLock = new Object();

  /**
   * volatile, so the unlocked null check in getComponentManager never observes a partly
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Once true, later attaches and the second onAttach overload skip injection.
   */
  private boolean injected = false;

  /**
   * Created once on first attach or first getContext with a context, then reused for the rest of
   * this fragment's life.
   */
  private ContextWrapper contextWrapper;

  /**
   * Recorded from g9.a_2.a on the superclass context when the wrapper is built; getContext uses it
   * to decide whether to return null.
   */
  private boolean hasBaseContext;

  /**
   * Only the first call builds the wrapper; after that both the wrapper and the recorded
   * hasBaseContext stay fixed.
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
    // Outer check avoids locking on later calls; inner check keeps two threads that both saw null
    // from building two managers.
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
    // The flag is set before inject is called, so a re-entrant call during injection does nothing.
    if (!injected) {
      injected = true;
      ((UserHistoricalInfoFragmentComponent)generatedComponent()).inject((UserHistoricalInfoFragment)m9.d_2.a(Hilt_UserHistoricalInfoFragment.this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before the first attach the superclass context is null and hasBaseContext is false,
    // so this returns null; once a wrapper was built with hasBaseContext true, that wrapper is
    // returned even if the superclass context is null.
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
    // If both onAttach overloads run for one attach, the wrapper null check and the injected flag
    // make the second run a no-op.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or when FragmentComponentManager.d of the existing wrapper
    // is this same activity; otherwise c_2.c gets false with the message about a different
    // Context.
    c_2.c(wrapper == null || FragmentComponentManager.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext yields a new inflater, leaving the superclass inflater unchanged.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }
}
