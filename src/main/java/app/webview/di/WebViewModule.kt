/*
 * Dagger module that supplies WebViewActivity with its WebViewModel. A ViewModelProvider is built
 * on the activity's store with the injected factory, and the view model is obtained through it.
 * The activity itself is also provided as the StateSaver.
 */
package app.webview.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.SettingsRepository
import com.caldetix.jasoseol.features.webview.WebViewActivity
import com.caldetix.jasoseol.features.webview.WebViewModel
import dagger.Module
import dagger.Provides
import preference.PreferenceStore
import app.savedstate2.StateSaver

@Module
object WebViewModule {
    /**
     * get returns the instance already in the activity's store, or has the factory create one.
     */
    @Provides
    fun provideWebViewModel(
        viewModelProvider: ViewModelProvider
    ) = viewModelProvider.get(WebViewModel::class.java)

    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: WebViewActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    /**
     * Unlike provideWebViewModel, this constructs a new instance on every call without using any
     * store.
     */
    @Provides
    fun createWebViewModel(
        configRepository: SettingsRepository,
        pref: PreferenceStore,
        bundleDelegator: StateSaver
    ): ViewModel = WebViewModel(configRepository, pref, bundleDelegator)

    @Provides
    fun provideBundleDelegator(activity: WebViewActivity): StateSaver = activity
}
