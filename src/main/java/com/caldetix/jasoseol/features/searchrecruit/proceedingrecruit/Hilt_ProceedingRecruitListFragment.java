/*
 * Connects ProceedingRecruitListFragment to Hilt. Attaching builds a context wrapper once from the
 * host context, then asks the lazily created FragmentComponentManager for its component and
 * injects the fragment a single time. getContext returns the wrapper, and onGetLayoutInflater
 * clones the inflater so that inflated views see a context wrapped for this fragment.
 * onAttach(Activity) adds a check that a wrapper kept from an earlier attach belongs to the same
 * activity.
 */
package com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import g9.a_2;

import m9.b_2;
import m9.c_2;
import m9.d_2;

public abstract class Hilt_ProceedingRecruitListFragment<T extends ViewDataBinding> extends HiltBaseFragment<T> implements b_2 {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject(), and this flag limits the component's inject call to
     * one per fragment instance.
     */
    private boolean injected = false;
    private boolean needsContextFix;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only together with the wrapper, so later calls keep the value computed for the
            // first context.
            needsContextFix = a_2.a(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ProceedingRecruitListFragmentComponent) generatedComponent()).inject((ProceedingRecruitListFragment) d_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and needsContextFix is false. Otherwise
        // it returns the wrapper and builds it first if needed.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapped for this fragment,
        // not the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two threads racing past the first check
                // still create only one manager.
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

    // Ensures the fragment is not attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContext so the activity comparison uses the wrapper from an
        // earlier attach, if one exists.
        ContextWrapper wrappedContext = componentContext;
        c_2.c(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        inject();
    }

}
