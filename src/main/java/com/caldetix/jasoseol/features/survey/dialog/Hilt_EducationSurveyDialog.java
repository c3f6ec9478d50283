/*
 * Full-screen bottom-sheet base for EducationSurveyDialog that injects it through Hilt when it
 * attaches. Either onAttach overload first builds a context wrapper from the superclass context
 * and then injects once, through the component of a lazily created FragmentComponentManager.
 * getContext hands out that wrapper in place of the raw context, and onGetLayoutInflater clones
 * the inflater into the context that FragmentComponentManager.c returns for it. The default
 * ViewModel factory is the superclass factory passed through j9.a_2.b.
 */
package com.caldetix.jasoseol.features.survey.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltFullScreenBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import g9.a_2;

import m9.b_2;
import m9.c_2;
import m9.d_2;

public abstract class Hilt_EducationSurveyDialog<VDB extends ViewDataBinding> extends HiltFullScreenBottomSheetDialog<VDB> implements b_2 {
  /**
   * A private monitor used only for the double-checked creation of componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * volatile, so the unlocked null check in getComponentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Stays true after the first injectDialog, so later attaches and the second onAttach overload do
   * not inject again.
   */
  private boolean injected = false;

  /**
   * Built once from the superclass context and then returned by getContext for as long as this
   * dialog lives.
   */
  private ContextWrapper contextWrapper;

  /**
   * Recorded from g9 a_2.a on the superclass context when the wrapper is built; getContext reads
   * it to decide whether to return null.
   */
  private boolean hasBaseContext;

  /**
   * Only the first call builds anything; later calls keep both the first wrapper and the
   * hasBaseContext value recorded with it.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.getContext(), this);
      hasBaseContext = a_2.a(super.getContext());
    }
  }

  /**
   * Returns the component manager for this Dialog Fragment, creating the instance first if necessary.
   */
  public final FragmentComponentManager getComponentManager() {
    // The outer check avoids taking the lock once the manager exists; the inner check keeps two
    // racing threads from creating two managers.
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
   * Creates the Dialog Fragment component manager. This method can be overridden to provide a custom component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the dialog once, when it is attached.
   */
  protected void injectDialog() {
    // The flag is set before inject runs, so a re-entrant call during injection does nothing.
    if (!injected) {
      injected = true;
      ((EducationSurveyDialogComponent)generatedComponent()).inject((EducationSurveyDialog)d_2.a(Hilt_EducationSurveyDialog.this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before the first attach, super.getContext() is null and hasBaseContext is false, so
    // null is returned; once a wrapper was built with hasBaseContext true, that wrapper is
    // returned even when the superclass context is null.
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
    // If both onAttach overloads run for one attach, the null check in ensureContextWrapper and
    // the injected flag turn the second run into a no-op.
    ensureContextWrapper();
    injectDialog();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check passes when no wrapper exists yet or when FragmentComponentManager.d of the
    // existing wrapper is this same activity instance; otherwise c_2.c receives false along with
    // the message about differing Contexts.
    c_2.c(wrapper == null || FragmentComponentManager.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectDialog();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, so the superclass inflater itself is left unchanged.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }
}
