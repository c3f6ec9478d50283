/*
 * Base activity for UserInfoModificationActivity that fills its fields through Hilt. A
 * context-available listener added in the constructor injects once, using the component of an
 * ActivityComponentManager built lazily under a lock. After super.onCreate, and only when the
 * application implements m9.b_2, the activity keeps a SavedStateHandleHolder from the manager and
 * may give it the default view model creation extras; onDestroy then calls back into that holder.
 * The default ViewModel factory is the superclass factory wrapped through j9.a_2.a.
 */
package com.caldetix.jasoseol.features.userinfomodification;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class HiltUserInfoModificationActivity<T extends ViewDataBinding> extends HiltInjectedBaseActivity<T>
    implements m9.b_2 {
  /**
   * A private monitor for the double-checked creation of componentManager, so no outside code can
   * hold this lock.
   */
  private final Object componentLock = new Object();

  /**
   * volatile, so a reader outside the lock that sees a non-null value also sees a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder retainedComponentManager;

  /**
   * Keeps injectActivity from injecting twice if the context-available listener fires again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the listener is registered
   * before any context exists.
   */
  HiltUserInfoModificationActivity() {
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
    // First check skips the lock once the manager exists; the second, inside the lock, stops two
    // threads that both saw null from each creating a manager.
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
    // The flag flips before inject runs, so a nested call during injection returns without
    // injecting again.
    if (!injected) {
      injected = true;
      ((UserInfoModificationActivityComponent)generatedComponent()).inject((UserInfoModificationActivity)m9.d_2.a(HiltUserInfoModificationActivity.this));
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
    // For an application that is not an m9.b_2, no holder is kept and retainedComponentManager
    // stays null.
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
    // Null whenever onCreate kept no holder, so this check avoids a NullPointerException on
    // destroy.
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }
}
