/*
 * Connects field injection for a data-bound inquiry activity to the activity lifecycle. The
 * constructor registers a listener whose callback runs inject() once, casting the lazily built
 * component to InquiryActivityInjector. onCreate keeps the object from getComponentManager().b()
 * and hands it ViewModel creation extras, and onDestroy calls a() on it. The component manager is
 * created at most once and shared by both paths.
 */
package com.caldetix.jasoseol.features.inquiry;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity;

import dagger.hilt.android.internal.managers.f_2;

/**
 * InquiryBaseActivity
 * - Hilt Android 방식으로 액티비티 생명주기 연결 및 의존성 주입 초기화
 */

public abstract class InquiryBaseActivity<T extends ViewDataBinding> extends HiltInjectedBaseActivity<T>
        implements m9.b_2 {

    /**
     * Volatile because getComponentManager reads it outside the lock; a thread that sees it
     * non-null also sees it fully constructed.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Remains null when the Application does not implement m9.b_2, so onDestroy skips a().
     */
    private f_2 savedComponentManager;

    private boolean injected = false;

    /**
     * The package-private constructor limits subclasses to this package.
     */
    InquiryBaseActivity() {
        super();
        registerContextListener();
    }

    // 컨텍스트 사용 가능 시 주입하는 리스너
    private void registerContextListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    // 저장 상태 보관 객체 초기화
    private void injectIfNeeded() {
        Application app = getApplication();
        boolean isHiltEnabled = app instanceof m9.b_2;
        if (isHiltEnabled) {
            savedComponentManager = getComponentManager().b();
            if (savedComponentManager.b()) {
                // ViewModel 생성용 extras 전달
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                savedComponentManager.c(creationExtras);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so two threads cannot each create a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first, so any later call returns without injecting again.
            injected = true;

            InquiryActivityInjector injector = (InquiryActivityInjector) generatedComponent();
            // Activity = Self → 문맥상 self injection
            injector.inject(((InquiryActivity) m9.d_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory and this activity to j9.a_2.a; ViewModels requested
        // without an explicit factory go through its result.
        return j9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        if (savedComponentManager != null) {
            savedComponentManager.a();
        }
    }
}
