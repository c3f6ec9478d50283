/*
 * Dagger module for the sign-in screen. It builds a Retrofit client whose base URL comes from a
 * string resource, and it exposes SignActivity as the NavigationController. newSignViewModel
 * constructs a SignViewModel from its eleven dependencies, including that Retrofit and navigator,
 * and returns it typed as ViewModel. Injecting SignViewModel runs createViewModelProvider first
 * and then obtainSignViewModel. The instance therefore comes from the activity's ViewModelProvider
 * rather than from a direct call to the constructor.
 */
package app.sign.di

import api.AuthService
import api.ChatRepository
import api.UserService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.network.RetrofitFactory
import com.caldetix.jasoseol.features.sign.SignActivity
import com.caldetix.jasoseol.features.sign.SignViewModel
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import preference.PreferenceStore
import resource.ResourceProvider
import retrofit2.Retrofit

/**
 * [SignModule]
 */
@Module
object SignModule {

    //region Repository 영역

    /**App Engine 용 Retrofit*/
    @Provides
    fun provideRetrofit(gson: Gson, resourceProvider: ResourceProvider): Retrofit =
        RetrofitFactory.create(gson, resourceProvider.getString(R.string.base_url_app_engine))

    //endregion

    //region Provider/Translator/Navigator 영역

    @Provides
    fun provideNavigationProvider(activity: SignActivity): NavigationController = activity

    //endregion

    //region ViewModel 영역

    @Provides
    fun newSignViewModel(
        socialManager: SocialManager,
        signRepository: AuthService,
        chatRepository: ChatRepository,
        userRepository: UserService,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
        pref: PreferenceStore,
        toastProvider: ToastPresenter,
        gson: Gson,
        retrofit: Retrofit,
        navigationProvider: NavigationController
    ): ViewModel = SignViewModel(socialManager, signRepository, chatRepository, userRepository, resourceProvider, analyticsManager, pref, toastProvider, gson, retrofit, navigationProvider)

    /**
     * Going through the provider keeps one instance in the activity's ViewModelStore, so it is
     * reused across configuration changes instead of being rebuilt for each injection.
     */
    @Provides
    fun obtainSignViewModel(viewModelProvider: ViewModelProvider): SignViewModel = viewModelProvider[SignViewModel::class.java]

    /**
     * Pairs the activity, as store owner, with the injected Factory, which builds SignViewModel
     * only on the first request.
     */
    @Provides
    fun createViewModelProvider(viewModelStoreOwner: SignActivity, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    //endregion
}
