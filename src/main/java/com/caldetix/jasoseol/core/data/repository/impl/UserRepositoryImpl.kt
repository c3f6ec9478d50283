/*
 * Serves the user data layer: remote calls go through a UserApi built from the delegated
 * ApiProvider, responses are mapped to domain models, and the one local User record is kept in
 * Realm through the delegated read and transact calls, alongside values in PreferenceStore. A
 * cached managed User is checked for validity on every access and reloaded from Realm when stale.
 * Each reload attaches a Realm change listener, and both reloads and listener callbacks publish
 * UserChange events to observeUserChange subscribers. getCurrentUser is the path that writes the
 * user id, password flag and social provider to preferences and upserts the Realm User, so
 * getUserEntity, hasUser and saveUser only find a user after it or some other writer has stored
 * one. Agreements are kept as a JSON string in preferences rather than in Realm.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import app.database.TransactionRunner
import io.reactivex.rxjava3.functions.Function
import app.mapper.toCertificates
import app.mapper.toCompanyGroups
import app.mapper.toLanguageExams
import app.mapper.toMarketingSubscribe
import app.mapper.toReturnMessage
import app.mapper.toSpecs
import app.mapper.toUserAgreement
import app.mapper.toUserAgreements
import app.mapper.toUserAllPreferences
import app.mapper.toUserDetail
import app.mapper.toUserIdentity
import app.mapper.toUserNotifications
import app.mapper.toUserSpec
import app.mapper.toRetReceiver
import api.UserService
import com.caldetix.jasoseol.core.db.entity.User
import com.caldetix.jasoseol.core.model.model.Certificate
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.LanguageExam
import com.caldetix.jasoseol.core.model.model.MarketingSubscribe
import com.caldetix.jasoseol.core.model.model.RetReceiver
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserAgreement
import com.caldetix.jasoseol.core.model.model.UserAllPreferences
import com.caldetix.jasoseol.core.model.model.UserChange
import com.caldetix.jasoseol.core.model.model.UserDetail
import com.caldetix.jasoseol.core.model.model.UserEvent
import com.caldetix.jasoseol.core.model.model.UserIdentity
import com.caldetix.jasoseol.core.model.model.UserNotifications
import com.caldetix.jasoseol.core.model.model.UserSpec
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.UserApi
import com.caldetix.jasoseol.core.network.dto.ResponseAccountValidation
import com.caldetix.jasoseol.core.network.dto.ResponseCertificate
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseLanguageExam
import com.caldetix.jasoseol.core.network.dto.ResponseMarketingSubscribe
import com.caldetix.jasoseol.core.network.dto.ResponseRetReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseReturnMessage
import com.caldetix.jasoseol.core.network.dto.ResponseSpec
import com.caldetix.jasoseol.core.network.dto.ResponseUserAgreement
import com.caldetix.jasoseol.core.network.dto.ResponseUserAllPreferences
import com.caldetix.jasoseol.core.network.dto.ResponseUserDetail
import com.caldetix.jasoseol.core.network.dto.ResponseUserIdentity
import com.caldetix.jasoseol.core.network.dto.ResponseUserSpec
import com.caldetix.jasoseol.core.network.dto.ReturnMessage
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import preference.PreferenceStore
import com.caldetix.jasoseol.core.utils.RealmObjectChecker
import com.caldetix.jasoseol.core.utils.toMaybe
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.realm.ObjectChangeSet
import io.realm.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.NoSuchElementException

/**
 * Data repository for managing User resources.
 */
class UserRepositoryImpl(
    private val api: ApiProvider,
    private val realmProvider: TransactionRunner,
    private val pref: PreferenceStore
) : TransactionRunner by realmProvider,
    ApiProvider by api,
    UserService {

    /**
     * Obtained once when the repository is built; getCurrentUser uses it to tag crash reports with
     * the signed-in user id.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Built once from the delegated ApiProvider and shared by every network method below.
     */
    private val userApi: UserApi = api.createService(UserApi::class.java)

    // ---------------------------------------------
    // User entity access with lightweight caching
    // ---------------------------------------------

    private var cachedUser: User? = null

    /**
     * A PublishRelay replays nothing, so a subscriber only sees events published after it
     * subscribes, and relays never carry terminal error or completion events.
     */
    private val userChangeRelay = PublishRelay.create<UserChange>()

    /**
     * hide() stops callers from casting the stream back to the relay and pushing events, and
     * serialize() keeps calls to onNext ordered when the Realm listener and repository calls
     * publish from different threads.
     */
    private val userChanges: Observable<UserChange> = userChangeRelay.hide().serialize()

    /**
     * Returns the same shared stream on every call, so all observers see identical events.
     */
    override fun observeUserChange(): Observable<UserChange> = userChanges

    /**
     * Return the single User Entity persisted on disk.
     * Uses a small cache and attaches a change listener to keep it in sync.
     */
    override fun getUserEntity(): User {
        // A missing or invalid User is a hard error here; callers that must tolerate it should use
        // hasUser first.
        return getOrLoadUser() ?: throw NoSuchElementException("Couldn't find a realm object : User")
    }

    /**
     * Serves the cache when it is still valid; otherwise it queries Realm, and on a hit it caches
     * the object (emitting UserReplaced) and attaches a listener, so each reload resynchronises
     * both cache and listener.
     */
    private fun getOrLoadUser(): User? {
        // An invalid cached object, for example one whose Realm was closed or whose row was
        // deleted, falls through to a fresh query instead of being returned.
        getValidCachedUser()?.let { return it }
        val realmUser = queryUserFromRealm()
        return if (realmUser != null) {
            setCachedUser(realmUser)
            attachChangeListener(realmUser)
            realmUser
        } else {
            null
        }
    }

    /**
     * Runs inside the delegated read scope; the returned object is only usable while that Realm
     * instance stays open and valid.
     */
    private fun queryUserFromRealm(): User? = read { realm -> findFirstValidUser(realm) }

    private fun findFirstValidUser(realm: Realm): User? {
        // Takes the first row only, so the code assumes at most one User is stored; an empty table
        // returns null.
        val realmUser = realm.where(User::class.java).findFirst() ?: return null
        return realmUser.takeIf { RealmObjectChecker.isValid(it) }
    }

    /**
     * A null cache also yields null, since takeIf just reports whatever RealmObjectChecker.isValid
     * returns for it.
     */
    private fun getValidCachedUser(): User? = cachedUser.takeIf { RealmObjectChecker.isValid(it) }

    /**
     * Clearing with null changes the cache silently; only a non-null user publishes a UserReplaced
     * event.
     */
    private fun setCachedUser(newUser: User?) {
        cachedUser = newUser
        newUser?.let { user -> userChangeRelay.accept(UserChange(user, UserEvent.UserReplaced)) }
    }

    /**
     * Removing first keeps repeated reloads of the same object from stacking duplicate listeners
     * that would each dispatch every change; note it drops every listener on that object,
     * including any added elsewhere.
     */
    private fun attachChangeListener(user: User) {
        user.removeAllChangeListeners()
        user.addChangeListener<User> { u, changeSet -> dispatchUserChange(u, changeSet) }
    }

    /**
     * Maps Realm's change set to a single event in priority order: deletion wins over field
     * changes, and with no usable change set a still-valid object is reported as replaced.
     */
    private fun dispatchUserChange(user: User, changeSet: ObjectChangeSet?) {
        val event = when {
            changeSet?.isDeleted == true -> UserEvent.Deleted
            // For example, a transaction that edits name and phoneNumber produces FieldChanged
            // with both field names in the order Realm reports them.
            changeSet?.changedFields?.isNotEmpty() == true ->
                UserEvent.FieldChanged(changeSet.changedFields.toList())
            // Reached when the change set is null or lists no fields; an object that is also no
            // longer valid falls to None.
            RealmObjectChecker.isValid(user) -> UserEvent.UserReplaced
            else -> UserEvent.None
        }
        // Every callback publishes, so None events reach subscribers too.
        userChangeRelay.accept(UserChange(user, event))
    }

    /**
     * Returns whether the user DB table is empty.
     */
    fun isUserTableEmpty(): Boolean = read { realm -> isRealmUserEmpty(realm) }

    // ---------------------------------------------
    // Preferences-backed user info
    // ---------------------------------------------

    /** Returns cached user identifier from shared preferences. */
    override fun getUserIdentifier(): Int =
        pref.getValue(PreferenceKeys[PreferenceKeys.USER_ID], 0)

    /** Returns whether a stored user entity can be loaded. */
    override fun hasUser(): Boolean = try {
        // Any exception while loading, including a failure inside the read scope, is reported as
        // having no user rather than propagated.
        getOrLoadUser() != null
    } catch (e: Exception) {
        false
    }

    /** Indicates whether current account requires a password update. */
    override fun needPasswordUpdate(): Boolean =
        pref.getValue(PreferenceKeys[PreferenceKeys.NEED_PASSWORD_UPDATE], false)

    // ---------------------------------------------
    // Domain queries (network + mapping + side-effects)
    // ---------------------------------------------

    /** Fetch and cache current user, returning domain model. */
    override fun getCurrentUser(): Single<UserDetail> =
        userApi.getCurrentUser()
            .applySingle()
            .map(CurrentUserDetailMapper)
            .map { userDetail ->
                pref.putValue(PreferenceKeys[PreferenceKeys.USER_ID], userDetail.id)
                // Preferences are written before the Realm upsert below, so they are updated even
                // if that transaction later fails.
                pref.putValue(PreferenceKeys[PreferenceKeys.NEED_PASSWORD_UPDATE], userDetail.needPasswordUpdate)
                // Uses the first identity's provider; a user with no identities stores an empty
                // string.
                val provider = userDetail.identities.firstOrNull()?.provider.orEmpty()
                pref.putValue(PreferenceKeys[PreferenceKeys.SOCIAL_PROVIDER], provider)
                // The provider is written both under SOCIAL_PROVIDER and through
                // setSocialProvider, so both stores hold the same value.
                pref.setSocialProvider(provider)
                // Tags later crash reports with this user's id.
                crashlytics.setCustomKey("user_id", userDetail.id)
                // Returns the same detail so the next stage can persist it.
                userDetail
            }
            .map { userDetail ->
                transact { realm ->
                    val user = User().apply {
                        // The id is set on a fresh object, so copyToRealmOrUpdate below replaces
                        // any stored row with the same key rather than adding a second one.
                        id = userDetail.id
                        // With no identities the account email is kept; otherwise the first
                        // identity's login email is used, which can be null.
                        email = if (userDetail.identities.isEmpty()) userDetail.email else userDetail.identities.firstOrNull()?.loginEmail
                        name = userDetail.name
                        phoneNumber = userDetail.phoneNumber
                        createdAt = userDetail.createdAt
                    }
                    // The managed copy is paired with the detail so the next stage can cache the
                    // Realm object while still returning the domain model.
                    realm.copyToRealmOrUpdate(user) to userDetail
                }
            }
            .map { (managed, userDetail) ->
                setCachedUser(managed)
                // The listener is attached only if the managed object is still valid once the
                // transaction has returned; setCachedUser above has already published
                // UserReplaced.
                getValidCachedUser()?.let { attachChangeListener(it) }
                userDetail
            }

    /**
     * Maps the server's company groups directly to domain models with no local caching.
     */
    override fun getRecommendedCompanies(): Single<List<CompanyGroup>> =
        userApi.getRecommendedCompanies()
            .applySingle()
            .map(CompanyGroupListMapper)

    /**
     * The caller's list is wrapped under one key, so [{a: 1}] is sent as {"specs": [{a: 1}]}.
     */
    override fun createSpecs(specs: List<Map<String, Any>>): Single<List<Spec>> =
        userApi.createSpec(mapOf("specs" to specs).toJsonBody())
            .applySingle()
            .map(SpecListMapper)

    /**
     * The id list is passed to the API unchanged; an empty list is sent as is.
     */
    override fun getUserSpec(content_ids: List<Int>): Single<UserSpec> =
        userApi.getUserSpec(content_ids)
            .applySingle()
            .map(UserSpecMapper)

    /**
     * A plain fetch and map; nothing is stored locally.
     */
    override fun getCertificates(): Single<List<Certificate>> =
        userApi.getCertificates()
            .applySingle()
            .map(CertificateListMapper)

    /**
     * A plain fetch and map; nothing is stored locally.
     */
    override fun getLanguageExams(): Single<List<LanguageExam>> =
        userApi.getLanguageExams()
            .applySingle()
            .map(LanguageExamListMapper)

    /**
     * The flow is cold, so each collection performs a new request, and the response is mapped
     * after the useApi step.
     */
    override fun observeUserNotifications(): Flow<UserNotifications> =
        flow { emit(userApi.getUserNotification()) }
            .useApi()
            .map { response -> response.toUserNotifications() }

    /** Fetches the current user and updates the stored entity with the same id, if any. */
    override fun refreshUser(): Maybe<User> =
        userApi.getCurrentUser()
            .applySingle()
            .map(CurrentUserDetailMapper)
            .flatMapMaybe { userDetail ->
                transact { realm ->
                    realm.where(User::class.java)
                        .equalTo("id", userDetail.id)
                        .findFirst()
                        ?.let { user ->
                            user.email = if (userDetail.identities.isEmpty()) userDetail.email else userDetail.identities.firstOrNull()?.loginEmail
                            // Fields are assigned directly on the matched managed object inside
                            // the transaction, so the stored id stays the same; unlike
                            // getCurrentUser, this path does not touch preferences, the cache or
                            // Crashlytics.
                            user.name = userDetail.name
                            user.phoneNumber = userDetail.phoneNumber
                            user.createdAt = userDetail.createdAt
                            // When no row has the fetched id, the let block is skipped and
                            // transact yields null, which is what toMaybe receives.
                            realm.copyToRealm(user)
                        }
                }.toMaybe()
            }

    /**
     * A null policy sends a null name to the API; here the mapper runs before applySingle, the
     * reverse of most methods in this class.
     */
    override fun getUserAgreements(policy: UserAgreement.UserAgreementPolicy?): Single<List<UserAgreement>> =
        userApi.getUserAgreements(policy?.name)
            .map(UserAgreementListMapper)
            .applySingle()

    // ---------------------------------------------
    // Domain mutations (network + side-effects)
    // ---------------------------------------------

    override fun getAllUserPreferences(): Single<UserAllPreferences> =
        userApi.getAllUserPreferences()
                .applySingle()
                .map(UserAllPreferencesMapper)

    /**
     * The params map is serialised whole as the request body; only completion or failure is
     * reported.
     */
    override fun setUserPreference(params: Map<String, Any>): Completable =
        userApi.setUserPreference(params.toJsonBody())
                .applyCompletable()

    /**
     * The map is sent unchanged as the body, so its keys must match what the server expects.
     */
    override fun addEmploymentCompanies(ecId: Map<String, Int>): Completable =
        userApi.addUserEmployment(ecId.toJsonBody())
            .applyCompletable()

    /**
     * Same body shape as addEmploymentCompanies, sent to the removal endpoint.
     */
    override fun removeEmploymentCompanies(ecId: Map<String, Int>): Completable =
        userApi.removeUserEmployment(ecId.toJsonBody())
            .applyCompletable()

    /**
     * toMap keeps the last value for a repeated key, so ("name" to "A", "name" to "B") sends only
     * "B".
     */
    override fun updateUser(vararg params: Pair<String, Any>): Completable =
            userApi.updateUser(params.toMap().toJsonBody())
                    .applyCompletable()

    /**
     * The map is sent unchanged as the body.
     */
    override fun deleteUserSpec(spec: Map<String, Any>): Completable =
        userApi.deleteUserSpec(spec.toJsonBody())
            .applyCompletable()

    /**
     * The map is sent unchanged as the body.
     */
    override fun updateSpec(spec: Map<String, Any>): Completable =
        userApi.updateUserSpec(spec.toJsonBody())
            .applyCompletable()

    /**
     * The ids are passed to the API as given; only completion or failure is reported.
     */
    override fun deleteSpec(specIds: List<Int>): Completable =
        userApi.deleteSpec(specIds)
            .applyCompletable()

    /**
     * Fetches the current settings and maps them; nothing is cached.
     */
    override fun getMarketingSubscribe(): Single<MarketingSubscribe> =
            userApi.getMarketingSubscribe()
                    .applySingle()
                    .map(MarketingSubscribeMapper)

    /**
     * The server's reply to the update is mapped and returned, so callers get the state the server
     * reports after the change.
     */
    override fun updateMarketingSubscribe(params: Map<String, Boolean>): Single<MarketingSubscribe> =
        userApi.updateMarketingSubscribe(params.toJsonBody())
            .applySingle()
            .map(MarketingSubscribeUpdateMapper)

    /**
     * Only the policy's enum name is sent, under the key policy_name.
     */
    override fun createUserAgreement(policy: UserAgreement.UserAgreementPolicy): Single<UserAgreement> =
            userApi.createUserAgreement(mapOf("policy_name" to policy.name).toJsonBody())
                    .map(UserAgreementMapper)
                    .applySingle()

    /**
     * The ids are wrapped under company_group_ids, and the returned groups are mapped to domain
     * models.
     */
    override fun saveInterestedCompanies(companyGroupIds: List<Int>): Single<List<CompanyGroup>> =
        userApi.saveInterestedCompanies(mapOf("company_group_ids" to companyGroupIds).toJsonBody())
            .applySingle()
            .map(InterestedCompanyListMapper)

    /**
     * The Realm check and preference reads and writes below run when this method is called, not
     * when the Completable is subscribed.
     */
    override fun sendPushTokenToServer(pushToken: String?, badgeReset: Boolean): Completable {
        // With no stored user there is nothing to register, so this completes without a request.
        if (this.isUserTableEmpty()) return Completable.complete()
        // A non-null token is saved even when the request is skipped below for lack of an
        // authenticity token.
        pushToken?.let { pref.putValue(PreferenceKeys[PreferenceKeys.PUSH_TOKEN], it) }
        val authenticityToken = pref.getValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], "")
        // An unset authenticity token reads as the default empty string and also completes without
        // a request.
        if (authenticityToken.isEmpty()) return Completable.complete()
        // A null pushToken is still put into the map and sent.
        return userApi.setFcmTokenToServer(
            mapOf(
                "push_token" to pushToken,
                "badge_reset" to badgeReset,
                "push_status" to 2,
                "device" to 1
            ).toJsonBody()
        ).applyCompletable()
    }

    /**
     * The work is deferred until subscription; the commit's Boolean result is ignored, and the
     * list returned is whatever the store holds afterwards, parsed back from JSON.
     */
    override fun updateUserAgreements(agreements: List<UserAgreement>): Single<List<UserAgreement>> {
        // fromCallable runs the synchronous commitValue on the subscribing thread.
        return Single.fromCallable { saveUserAgreements(agreements) }
            .map { Gson().fromJson(pref.getValue(PreferenceKeys[PreferenceKeys.USER_AGREEMENTS], "[]"), object : TypeToken<List<UserAgreement>>() {}.type) }
    }

    /**
     * Parses the stored JSON synchronously; with nothing stored, the "[]" default gives an empty
     * list.
     */
    override fun getAgreements(): List<UserAgreement> =
            Gson().fromJson(pref.getValue(PreferenceKeys[PreferenceKeys.USER_AGREEMENTS], "[]"), object : TypeToken<List<UserAgreement>>() {}.type)

    /**
     * The map is sent as the body and the reply is mapped to RetReceiver.
     */
    override fun readUserNotification(userNotificationId: Map<String, Int>): Single<RetReceiver> =
        userApi.readUserNotification(userNotificationId.toJsonBody())
            .applySingle()
            .map(RetReceiverMapper)

    /**
     * Both values go into one JSON body; the mapper runs before applySingle.
     */
    override fun changePassword(password: String, newPassword: String): Single<ReturnMessage> =
        userApi.changePassword(mapOf("password" to password, "new_password" to newPassword).toJsonBody())
            .map(ChangePasswordMapper)
            .applySingle()

    /**
     * The server's message is returned as a plain string, empty when the message is absent.
     */
    override fun validateUserAccount(email: Map<String, String>): Single<String> =
        userApi.validateUserAccount(email.toJsonBody())
            .applySingle()
            .map(ValidationMessageMapper)

    /**
     * Looks up identities by the given email; the mapper runs before applySingle.
     */
    override fun findUserIdentities(email: String): Single<List<UserIdentity>> =
        userApi.getUsers(email)
            .map(UserIdentityListMapper)
            .applySingle()

    /**
     * The password goes in the body, and the server's message is mapped and returned.
     */
    override fun deleteAccount(password: String): Single<ReturnMessage> =
            userApi.deleteUser(mapOf("password" to password).toJsonBody())
                    .map(DeleteUserMapper)
                    .applySingle()

    /**
     * Both tokens are sent in the body, with the provider passed as a separate argument.
     */
    override fun updateSocialToken(provider: String, accessToken: String, refreshToken: String): Completable =
            userApi.updateSocialPhoneNumber(provider, mapOf("token" to accessToken, "refresh_token" to refreshToken).toJsonBody())
                    .applyCompletable()

    /**
     * Sends the confirmation request with no body and reports only completion or failure.
     */
    override fun confirmUser(): Completable =
            userApi.userConfirmation()
                    .applyCompletable()

    // ---------------------------------------------
    // Persistence helpers for user entity
    // ---------------------------------------------

    /** Updates the given fields of the stored user entity. */
    override fun saveUser(vararg params: Pair<String, Any?>): User {
        // The whole update runs in one transaction; if no valid User exists, getUserEntity throws
        // inside it.
        return transact { realm -> applyUserUpdates(params, realm) }
    }

    /**
     * Deletes every User row in one transaction; the cache is cleared silently first, so no
     * UserReplaced event is published for it.
     */
    override fun clearUser() {
        transact { realm ->
            setCachedUser(null)
            // A listener still attached to the deleted object is what can report the deletion, as
            // UserEvent.Deleted through dispatchUserChange.
            realm.delete(User::class.java)
        }
    }

    /**
     * commitValue writes synchronously and its Boolean result is passed back to the caller.
     */
    private fun saveUserAgreements(agreements: List<UserAgreement>): Boolean {
        return pref.commitValue(PreferenceKeys[PreferenceKeys.USER_AGREEMENTS], Gson().toJson(agreements))
    }

    /**
     * Only the keys email, name and phoneNumber are applied; any other key is ignored.
     */
    private fun applyUserUpdates(pairs: Array<out Pair<String, Any?>>, realm: Realm): User {
        // Reuses the cached or freshly loaded managed User, so the edits land on the stored row
        // rather than on a copy.
        val user = getUserEntity()
        // Null values are skipped, so a field cannot be cleared here; a non-null value is stored
        // as its string form, e.g. ("phoneNumber" to 123) stores "123".
        pairs.forEach { (name, value) ->
            when (name) {
                "email" -> if (value != null) user.email = value.toString()
                "name" -> if (value != null) user.name = value.toString()
                "phoneNumber" -> if (value != null) user.phoneNumber = value.toString()
            }
        }
        // The same managed object is handed to copyToRealm and its result is returned.
        return realm.copyToRealm(user)
    }

    /**
     * The null check guards the query result; an empty table returns true.
     */
    private fun isRealmUserEmpty(realm: Realm): Boolean {
        // The query runs in the Realm passed in by the delegated read scope.
        val results = realm.where(User::class.java).findAll()
        return results == null || results.isEmpty()
    }

    // ---------------------------------------------
    // Mapper singletons
    // ---------------------------------------------

    private object CurrentUserDetailMapper : Function<ResponseUserDetail, UserDetail> {
        /**
         * Each mapper is a stateless singleton that implements the RxJava Function interface, so
         * it can be passed straight to map.
         */
        override fun apply(t: ResponseUserDetail): UserDetail = t.toUserDetail()
    }

    private object UserAllPreferencesMapper : Function<ResponseUserAllPreferences, UserAllPreferences> {
        /**
         * Delegates to the shared mapping extension.
         */
        override fun apply(t: ResponseUserAllPreferences): UserAllPreferences = t.toUserAllPreferences()
    }

    private object CompanyGroupListMapper : Function<List<ResponseCompanyGroup>, List<CompanyGroup>> {
        /**
         * Maps each group with the shared extension.
         */
        override fun apply(t: List<ResponseCompanyGroup>): List<CompanyGroup> = t.toCompanyGroups()
    }

    private object InterestedCompanyListMapper : Function<List<ResponseCompanyGroup>, List<CompanyGroup>> {
        /**
         * Uses the same conversion as CompanyGroupListMapper, for the interested-companies reply.
         */
        override fun apply(t: List<ResponseCompanyGroup>): List<CompanyGroup> = t.toCompanyGroups()
    }

    private object SpecListMapper : Function<List<ResponseSpec>, List<Spec>> {
        /**
         * Maps each spec with the shared extension.
         */
        override fun apply(t: List<ResponseSpec>): List<Spec> = t.toSpecs()
    }

    private object UserSpecMapper : Function<ResponseUserSpec, UserSpec> {
        /**
         * Delegates to the shared mapping extension.
         */
        override fun apply(t: ResponseUserSpec): UserSpec = t.toUserSpec()
    }

    private object CertificateListMapper : Function<List<ResponseCertificate>, List<Certificate>> {
        /**
         * Maps each certificate with the shared extension.
         */
        override fun apply(t: List<ResponseCertificate>): List<Certificate> = t.toCertificates()
    }

    private object LanguageExamListMapper : Function<List<ResponseLanguageExam>, List<LanguageExam>> {
        /**
         * Maps each exam with the shared extension.
         */
        override fun apply(t: List<ResponseLanguageExam>): List<LanguageExam> = t.toLanguageExams()
    }

    private object MarketingSubscribeMapper : Function<ResponseMarketingSubscribe, MarketingSubscribe> {
        /**
         * Delegates to the shared mapping extension.
         */
        override fun apply(t: ResponseMarketingSubscribe): MarketingSubscribe = t.toMarketingSubscribe()
    }

    private object MarketingSubscribeUpdateMapper : Function<ResponseMarketingSubscribe, MarketingSubscribe> {
        /**
         * Uses the same conversion as MarketingSubscribeMapper, for the update reply.
         */
        override fun apply(t: ResponseMarketingSubscribe): MarketingSubscribe = t.toMarketingSubscribe()
    }

    private object UserAgreementMapper : Function<ResponseUserAgreement, UserAgreement> {
        /**
         * Delegates to the shared mapping extension.
         */
        override fun apply(t: ResponseUserAgreement): UserAgreement = t.toUserAgreement()
    }

    private object UserAgreementListMapper : Function<List<ResponseUserAgreement>, List<UserAgreement>> {
        /**
         * Maps each agreement with the shared extension.
         */
        override fun apply(t: List<ResponseUserAgreement>): List<UserAgreement> = t.toUserAgreements()
    }

    private object DeleteUserMapper : Function<ResponseReturnMessage, ReturnMessage> {
        /**
         * Delegates to the shared mapping extension.
         */
        override fun apply(t: ResponseReturnMessage): ReturnMessage = t.toReturnMessage()
    }

    private object RetReceiverMapper : Function<ResponseRetReceiver, RetReceiver> {
        /**
         * Delegates to the shared mapping extension.
         */
        override fun apply(t: ResponseRetReceiver): RetReceiver = t.toRetReceiver()
    }

    private object UserIdentityListMapper : Function<List<ResponseUserIdentity>, List<UserIdentity>> {
        /**
         * Converts element by element, so an empty response gives an empty list.
         */
        override fun apply(t: List<ResponseUserIdentity>): List<UserIdentity> = t.map { it.toUserIdentity() }
    }

    private object ChangePasswordMapper : Function<ResponseReturnMessage, ReturnMessage> {
        /**
         * Uses the same conversion as DeleteUserMapper, for the password change reply.
         */
        override fun apply(t: ResponseReturnMessage): ReturnMessage = t.toReturnMessage()
    }

    private object ValidationMessageMapper : Function<ResponseAccountValidation, String> {
        /**
         * A null message becomes an empty string rather than failing the Single.
         */
        override fun apply(t: ResponseAccountValidation): String = t.message.orEmpty()
    }
}
