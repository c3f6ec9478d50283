/*
 * Connects ClosedCompanyGroupListFragment to Hilt. On attach, it wraps the host context once in a
 * FragmentComponentManager wrapper and then injects the fragment at most once through a lazily
 * built component manager. getContext hands out that wrapper in place of the raw context, and
 * onGetLayoutInflater clones the inflater over a wrapper tied to this fragment. Both onAttach
 * overloads run the same wrap-then-inject steps. The Activity overload first checks that the
 * fragment is not being reattached to a different activity.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist;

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

public abstract class Hilt_ClosedCompanyGroupListFragment<T extends ViewDataBinding> extends HiltBaseFragment<T> implements b_2 {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;
    private boolean needsContextFix;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // needsContextFix is computed only here, together with the wrapper, so it reflects the
            // context the fragment had when the wrapper was first built.
            needsContextFix = a_2.a(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ClosedCompanyGroupListFragmentComponent) generatedComponent()).inject((ClosedCompanyGroupListFragment) d_2.a(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() returns null. If needsContextFix was false,
        // this method returns null; if it was true, it keeps returning the wrapper cached at the
        // first attach.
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
        // ensureContext has to come after super.onAttach, because the wrapper is built from
        // super.getContext().
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Read before ensureContext so the check sees the wrapper left by any earlier attach. On a
        // first attach it is null and the condition holds.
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
