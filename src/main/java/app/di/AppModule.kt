/*
 * Supplies the app-wide objects that every screen's graph draws on, and their wiring follows the
 * providers' parameters: the one Gson goes into the ApiProvider and the remote config provider,
 * and the one PreferenceStore goes into the Retrofit factory and the AnalyticsManager. The
 * AnalyticsManager in turn reaches the backend through the ApiProvider. Providers marked Singleton
 * are built once per application component. The unmarked ones (Context, permission requester,
 * transaction runner, dispatcher, notification manager) run again for each injection. Dagger
 * orders the calls from these parameters, so nothing here must be called by hand.
 */
package app.di

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.core.app.NotificationManagerCompat
import app.database.TransactionRunner
import app.permission.PermissionRequester
import app.permission.RxPermissionRequester
import com.caldetix.jasoseol.MessageConverter
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.RealmExclusionStrategy
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.ApiProviderImpl
import com.caldetix.jasoseol.core.network.RetrofitFactory
import com.caldetix.jasoseol.core.network.api.AnalyticsApi
import com.caldetix.jasoseol.core.pref.SharedPreferenceManagerImpl
import com.caldetix.jasoseol.newer.utils.QnaUpdater
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.utils.provider.impl.ToastProviderImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mixpanel.android.mpmetrics.MixpanelAPI
import api.ResumeService
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjectionModule
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import network.ConnectivityNetworkProvider
import network.NetworkProvider
import preference.PreferenceStore
import remoteconfig.AssetRemoteConfigProvider
import remoteconfig.RemoteConfigProvider
import resource.ResourceProvider

/**
 * App-wide objects: network (Gson, ApiProvider with its Retrofit and OkHttp client), preferences,
 * analytics, toasts, settings providers. dagger-android's injector map comes from
 * AndroidInjectionModule; each activity's subcomponent adds its own entry.
 */
@Module(includes = [AndroidInjectionModule::class])
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Rebinds the Hilt-qualified application context as a plain Context, so these providers and
     * the activity graphs can ask for Context without the qualifier. It is unscoped, but each call
     * returns the same application object.
     */
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context

    /** The backend's keys are snake_case where a DTO names no other. */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setExclusionStrategies(RealmExclusionStrategy())
        .registerTypeAdapter(Message::class.java, MessageConverter())
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .create()

    /**
     * The backend's Retrofit (with its OkHttp client) lives inside the ApiProvider; screens that talk
     * to another host bind a Retrofit of their own (SignModule, LoginModule).
     */
    @Provides
    @Singleton
    fun provideApiProvider(
        context: Context,
        gson: Gson,
        pref: PreferenceStore,
        resourceProvider: ResourceProvider,
    ): ApiProvider =
        ApiProviderImpl(RetrofitFactory.create(gson, context.getString(R.string.base_url), pref), resourceProvider, gson)

    /**
     * One SharedPreferenceManagerImpl for the app, so the Retrofit factory, analytics and the
     * screens read and write through the same store.
     */
    @Provides
    @Singleton
    fun providePreferenceStore(context: Context): PreferenceStore = SharedPreferenceManagerImpl(context)

    /**
     * Analytics goes to Firebase and Mixpanel, and server logs go through the lambda. That lambda
     * calls createService on every event, not once at injection. It casts its argument to
     * HashMap<String, Any>; the Suppress only hides the compiler warning, and a map of any other
     * class throws ClassCastException at that cast.
     */
    @Provides
    @Singleton
    @Suppress("UNCHECKED_CAST")
    fun provideAnalyticsManager(context: Context, pref: PreferenceStore, apiProvider: ApiProvider): AnalyticsManager =
        AnalyticsManager(
            FirebaseAnalytics.getInstance(context),
            MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", false),
            pref,
        ) { apiProvider.createService(AnalyticsApi::class.java).analyticsLog(it as HashMap<String, Any>) }

    /**
     * Singleton, so the themed wrapper is made once and held by the one presenter for the app's
     * life.
     */
    @Provides
    @Singleton
    // The toast's card is a Material view; the application context carries the system's theme, not the app's.
    fun provideToastPresenter(context: Context): ToastPresenter = ToastProviderImpl(ContextThemeWrapper(context, R.style.AppTheme))

    /**
     * One QnaUpdater over ResumeService, shared by every screen that injects it.
     */
    @Provides
    @Singleton
    fun provideQnaUpdater(resumeRepository: ResumeService): QnaUpdater = QnaUpdater(resumeRepository)

    /**
     * Gets the shared Gson, with its snake_case naming policy and date format.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigProvider(context: Context, gson: Gson): RemoteConfigProvider =
        AssetRemoteConfigProvider(context, gson)

    /**
     * One connectivity-backed NetworkProvider for the whole app.
     */
    @Provides
    @Singleton
    fun provideNetworkProvider(context: Context): NetworkProvider = ConnectivityNetworkProvider(context)

    /**
     * Unscoped: every injection gets a new RxPermissionRequester over the application context.
     */
    @Provides
    fun providePermissionRequester(context: Context): PermissionRequester = RxPermissionRequester(context)

    /**
     * The anonymous object overrides nothing, so every call runs the interface's own default
     * members. A new object is made per injection.
     */
    @Provides
    fun provideTransactionRunner(): TransactionRunner = object : TransactionRunner {}

    /**
     * Unqualified, so any class that injects a CoroutineDispatcher gets Dispatchers.IO, a pool for
     * blocking work rather than the main thread.
     */
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * A new compat wrapper over the application context on each injection.
     */
    @Provides
    fun provideNotificationManager(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)
}
