/*
 * Hilt module in the singleton component that binds each data-layer interface to a concrete
 * implementation. Nineteen of its twenty-one bindings take ApiProvider. Some also take
 * PreferenceStore, a dispatcher, Gson or TransactionRunner, which Hilt resolves by type from the
 * singleton graph. One binding, ChatRepository, depends on another binding in this module,
 * UserService, so Hilt builds the user repository first when a chat repository is first needed.
 */
package repository.di

import com.caldetix.jasoseol.core.data.datasource.recentsearch.RecentSearchLocalDataSource
import com.caldetix.jasoseol.core.data.datasource.recentsearch.RecentSearchRemoteDataSource
import com.caldetix.jasoseol.core.data.repository.impl.AdvertisementRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.AlarmSettingRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.ChatRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.CompanyCurationRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.CompanyRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.ConfigRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.DatalabRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.DutyRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.EmploymentRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.InquiryRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.RecentSearchRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.ResumeRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.SearchMessageRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.SignRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.SurveyRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.TemporaryEventRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.TrainingRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.UiRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.UserRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.UserRepositoryImpl2
import com.caldetix.jasoseol.core.data.repository.impl.VerificationCodeRepositoryImpl
import com.caldetix.jasoseol.core.network.ApiProvider
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import remoteconfig.RemoteConfigProvider
import app.database.TransactionRunner
import kotlinx.coroutines.CoroutineDispatcher
import preference.PreferenceStore
import api.AlarmService
import api.AuthService
import api.BannerRepository
import api.ChatRepository
import api.ChatService
import api.CompanyCurationRepository
import api.CompanyRepository
import api.DatalabsRepository
import api.DutyGroupRepository
import api.EducationSurveyService
import api.EmploymentService
import api.FloatingActionBarService
import api.InquiryService
import api.RecentSearchRepository
import api.ResumeService
import api.SettingsRepository
import api.SignUpService
import api.TemporaryEventService
import api.TrainingBannerService
import api.UserService
import api.VerificationService

/**
 * 애플리케이션의 데이터 레이어에 대한 의존성 제공
 */
@Suppress("Unused")
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
  /**
   * Each binding is built once for the app (@Singleton). Look bindings up by return type, e.g. AlarmService comes from
   * provideAlarmSettingRepository.
   */
  @Provides
  @Singleton
  fun provideAdvertisementRepository(apiProvider: ApiProvider): BannerRepository =
    AdvertisementRepositoryImpl(apiProvider)

  /**
   * userRepository is the UserService singleton from provideUserRepository, so chat and user code
   * share one UserRepositoryImpl. Making UserRepositoryImpl's provider depend on ChatRepository
   * would create a cycle that Dagger rejects at compile time.
   */
  @Provides
  @Singleton
  fun provideChatRepository(
    apiProvider: ApiProvider,
    pref: PreferenceStore,
    userRepository: UserService,
  ): ChatRepository = ChatRepositoryImpl(apiProvider, pref, userRepository)

  @Provides
  @Singleton
  fun provideCompanyCurationRepository(apiProvider: ApiProvider): CompanyCurationRepository =
    CompanyCurationRepositoryImpl(apiProvider)

  @Provides
  @Singleton
  fun provideCompanyRepository(apiProvider: ApiProvider): CompanyRepository =
    CompanyRepositoryImpl(apiProvider)

  /**
   * The only binding built from RemoteConfigProvider instead of ApiProvider. It receives the same
   * PreferenceStore binding as the chat, sign and user repositories.
   */
  @Provides
  @Singleton
  fun provideConfigRepository(
    configProvider: RemoteConfigProvider,
    pref: PreferenceStore,
  ): SettingsRepository = ConfigRepositoryImpl(configProvider, pref)

  @Provides
  @Singleton
  fun provideDatalabRepository(apiProvider: ApiProvider): DatalabsRepository =
    DatalabRepositoryImpl(apiProvider)

  @Provides
  @Singleton
  fun provideDutyRepository(apiProvider: ApiProvider): DutyGroupRepository =
    DutyRepositoryImpl(apiProvider)

  /**
   * The dispatcher is unqualified, so the graph must hold exactly one unqualified
   * CoroutineDispatcher binding. If there is none or more than one, Dagger fails with a missing or
   * duplicate binding error.
   */
  @Provides
  @Singleton
  fun provideEmploymentRepository(
    dispatcher: CoroutineDispatcher,
    gson: Gson,
    apiProvider: ApiProvider,
  ): EmploymentService = EmploymentRepositoryImpl(dispatcher, gson, apiProvider)

  @Provides
  @Singleton
  fun provideInquiryRepository(apiProvider: ApiProvider): InquiryService =
    InquiryRepositoryImpl(apiProvider)

  /**
   * One of two bindings here with no ApiProvider. It combines a remote and a local data source,
   * each resolved by type from the graph.
   */
  @Provides
  @Singleton
  fun provideRecentSearchRepository(
    remoteDataSource: RecentSearchRemoteDataSource,
    localDataSource: RecentSearchLocalDataSource,
  ): RecentSearchRepository = RecentSearchRepositoryImpl(remoteDataSource, localDataSource)

  @Provides
  @Singleton
  fun provideResumeRepository(apiProvider: ApiProvider): ResumeService =
    ResumeRepositoryImpl(apiProvider)

  /**
   * Returns ChatService, not ChatRepository, so this is a separate object from
   * provideChatRepository's. Callers pick one or the other only by the interface type they inject.
   */
  @Provides
  @Singleton
  fun provideSearchMessageRepository(apiProvider: ApiProvider): ChatService =
    SearchMessageRepositoryImpl(apiProvider)

  @Provides
  @Singleton
  fun provideAlarmSettingRepository(apiProvider: ApiProvider): AlarmService =
    AlarmSettingRepositoryImpl(apiProvider)

  /**
   * AuthService comes from SignRepositoryImpl, while SignUpService comes from UserRepositoryImpl2,
   * so the two sign-related types are distinct singletons.
   */
  @Provides
  @Singleton
  fun provideSignRepository(
    apiProvider: ApiProvider,
    pref: PreferenceStore,
  ): AuthService = SignRepositoryImpl(apiProvider, pref)

  @Provides
  @Singleton
  fun provideSurveyRepository(apiProvider: ApiProvider): EducationSurveyService =
    SurveyRepositoryImpl(apiProvider)

  @Provides
  @Singleton
  fun provideTemporaryEventRepository(
    apiProvider: ApiProvider,
  ): TemporaryEventService = TemporaryEventRepositoryImpl(apiProvider)

  @Provides
  @Singleton
  fun provideTrainingRepository(apiProvider: ApiProvider): TrainingBannerService =
    TrainingRepositoryImpl(apiProvider)

  @Provides
  @Singleton
  fun provideUiRepository(apiProvider: ApiProvider): FloatingActionBarService =
    UiRepositoryImpl(apiProvider)

  /**
   * UserRepositoryImpl2 here and UserRepositoryImpl in provideUserRepository are different
   * classes. Each is held as its own singleton, so injecting SignUpService never yields the
   * UserService object.
   */
  @Provides
  @Singleton
  fun provideSignUpRepository(apiProvider: ApiProvider): SignUpService =
    UserRepositoryImpl2(apiProvider)

  /**
   * The TransactionRunner parameter is named realmProvider and is passed as the second constructor
   * argument. The UserService built here is also the one handed to provideChatRepository.
   */
  @Provides
  @Singleton
  fun provideUserRepository(
    apiProvider: ApiProvider,
    realmProvider: TransactionRunner,
    pref: PreferenceStore,
  ): UserService = UserRepositoryImpl(apiProvider, realmProvider, pref)

  /**
   * Like every binding in this module, it is created on first injection and then reused for the
   * rest of the app's life.
   */
  @Provides
  @Singleton
  fun provideVerificationCodeRepository(apiProvider: ApiProvider): VerificationService =
    VerificationCodeRepositoryImpl(apiProvider)
}
