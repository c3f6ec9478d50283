/*
 * Base activity for EducationSurveyActivity that fills its fields through Hilt. The constructor
 * adds a context-available listener, and that listener injects once, using the component of an
 * ActivityComponentManager that is created lazily and shared by all callers. onCreate, when the
 * application implements m9.b_2, keeps a SavedStateHandleHolder from that manager and may give it
 * the default view model creation extras; onDestroy calls back into the same holder. The default
 * ViewModel factory is the superclass factory wrapped through j9.a_2.a.
 */
package com.caldetix.jasoseol.features.survey;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class HiltEducationSurveyActivity<T extends ViewDataBinding> extends HiltInjectedBaseActivity<T>
    implements m9.b_2 {
  /**
   * A private monitor for the double-checked creation in getComponentManager, so no outside code
   * can hold this lock.
   */
  private final Object componentLock = new Object();

  /**
   * volatile, so a thread that reads a non-null value outside the lock also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder retainedComponentManager;

  /**
   * Set on the first injection so that a later context-available callback does not inject the
   * fields a second time.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the listener is in place
   * before the activity has any context.
   */
  HiltEducationSurveyActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Returns the component manager for this Activity, creating the instance first if necessary.
   */
  public final ActivityComponentManager getComponentManager() {
    // The outer check skips locking once the manager exists; the inner check stops two threads
    // that both saw null from each creating a manager.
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
   * Creates the Activity component manager. This method can be overridden to provide a custom component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the activity once, when its context becomes available.
   */
  protected void injectActivity() {
    // The flag is set before inject is called, so a call that arrives while injection is still
    // running returns at once.
    if (!injected) {
      injected = true;
      ((EducationSurveyActivityComponent)generatedComponent()).inject((EducationSurveyActivity)m9.d_2.a(HiltEducationSurveyActivity.this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return j9.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  private void injectIfNeeded() {
    // When the application is not an m9.b_2, no holder is taken, retainedComponentManager stays
    // null, and onDestroy skips it.
    if (getApplication() instanceof m9.b_2) {
      retainedComponentManager = getComponentManager().b();
      if (retainedComponentManager.b()) {
        retainedComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate took no holder, so this check avoids a NullPointerException on destroy.
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }
}
