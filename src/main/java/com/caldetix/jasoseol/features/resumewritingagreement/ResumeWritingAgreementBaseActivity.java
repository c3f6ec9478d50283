/*
 * Base activity that connects its subclass to Hilt-generated dependency injection. The constructor
 * registers a context listener. When androidx dispatches the context at the start of onCreate,
 * injectActivity gets the generated component from the lazily built ActivityComponentManager and
 * injects this instance as a ResumeWritingAgreementDialogActivity, at most once. onCreate then
 * gives view model creation extras to a SavedStateHandleHolder, which onDestroy clears. View
 * models come from Hilt's activity factory, which wraps the default factory.
 */
package com.caldetix.jasoseol.features.resumewritingagreement;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ResumeWritingAgreementBaseActivity<T extends ViewDataBinding> extends HiltInjectedBaseActivity<T> implements GeneratedComponentManager<Object> {

  /**
   * Marked volatile so that the double-checked read in getComponentManager sees a fully built
   * manager even when another thread created it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  ResumeWritingAgreementBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
   * check stops two threads that both saw null from creating two managers.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Members are injected only once, on the first available context.
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ResumeWritingAgreementActivityComponent) generatedComponent()).injectActivity((ResumeWritingAgreementDialogActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder lifecycleHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setUpViewModelExtras();
  }

  // Hands the view model creation extras to the holder while it is still unset.
  private void setUpViewModelExtras() {
    // The holder is fetched only when the application is itself a generated component manager.
    // Otherwise lifecycleHelper stays null, and onDestroy checks for that before clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
