/*
 * Declares a Hilt entry point in the singleton component that also acts as an Android injector for
 * the application class, letting code outside injected classes fetch shared singletons.
 */
package app.di.component

import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.android.AndroidInjector
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import preference.PreferenceStore

/**
 * Besides injecting CaldetixApplication, exposes these three dependencies to code holding the
 * component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppComponent : AndroidInjector<CaldetixApplication> {

    /**
     * Each accessor is resolved from SingletonComponent bindings, so a missing binding fails at
     * compile time.
     */
    fun getPreferenceStore(): PreferenceStore

    fun getToastPresenter(): ToastPresenter

    fun getAnalyticsManager(): AnalyticsManager

}
