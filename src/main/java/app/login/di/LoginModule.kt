/*
 * Supplies the login screen's dependencies to Dagger. It builds a Retrofit from a base URL string
 * resource and exposes LoginActivity itself as the NavigationController. It constructs
 * LoginViewModel from eleven injected collaborators, returned as a plain ViewModel. It also
 * obtains the screen's LoginViewModel through a ViewModelProvider bound to LoginActivity and an
 * injected factory.
 */
package app.login.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.AuthService
import api.ChatRepository
import api.UserService
import preference.PreferenceStore
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.network.RetrofitFactory
import com.caldetix.jasoseol.features.login.LoginActivity
import com.caldetix.jasoseol.features.login.LoginViewModel
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import resource.ResourceProvider
import retrofit2.Retrofit

@Module
object LoginModule {

    @Provides
    fun provideRetrofit(gson: Gson, resourceProvider: ResourceProvider): Retrofit {
        // No scope annotation is present, so Dagger calls this method again for each request,
        // re-reading the string resource and calling RetrofitFactory.create each time.
        return RetrofitFactory.create(gson, resourceProvider.getString(R.string.base_url_chat))
    }

    @Provides
    fun provideNavigationProvider(activity: LoginActivity): NavigationController = activity

    /**
     * The return type is ViewModel, not LoginViewModel, so this binding does not satisfy a request
     * for LoginViewModel; that type comes from obtainLoginViewModel below.
     */
    @Provides
    fun createLoginViewModel(
        socialManager: SocialManager,
        signRepo: AuthService,
        chatRepo: ChatRepository,
        userRepo: UserService,
        resourceProvider: ResourceProvider,
        toastProvider: ToastPresenter,
        navigationProvider: NavigationController,
        pref: PreferenceStore,
        analyticsManager: AnalyticsManager,
        gson: Gson,
        retrofit: Retrofit
    ): ViewModel = LoginViewModel(socialManager, signRepo, chatRepo, userRepo, resourceProvider, toastProvider, navigationProvider, pref, analyticsManager, gson, retrofit)

    /**
     * ViewModelProvider.get returns the instance already held in the activity's ViewModelStore and
     * asks the factory only when none exists, so the view model outlives configuration changes.
     */
    @Provides
    fun obtainLoginViewModel(viewModelProvider: ViewModelProvider): LoginViewModel = viewModelProvider.get(LoginViewModel::class.java)

    /**
     * LoginActivity serves as the ViewModelStoreOwner here; the factory passed with it decides how
     * a missing LoginViewModel is created.
     */
    @Provides
    fun provideViewModelProvider(viewModelStoreOwner: LoginActivity, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
