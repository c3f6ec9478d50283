/*
 * Implements the user service by combining remote user API calls with a locally stored Realm User
 * and shared preferences. Network calls go through userApi, pass through the NetworkClient helpers
 * (wrapSingle, toCompletable, toRequestBody) and are mapped by ResponseMapper into domain models.
 * The local user is held in cachedUser after a Realm lookup, and a change listener attached to it
 * publishes UserChange events into a relay that getUserChanges exposes. getCurrentUser copies the
 * server profile into preferences and Realm, then re-caches and re-watches the user, while
 * clearUser empties the User table and the cache. Realm writes go through transaction and reads
 * through executeRealmQuery, both forwarded to realmProvider.
 */
package com.caldetix.jasoseol.core.data.repository

import android.net.Uri
import com.caldetix.jasoseol.core.db.entity.User
import com.caldetix.jasoseol.core.domain.model.Certificate
import com.caldetix.jasoseol.core.domain.model.CompanyGroup
import com.caldetix.jasoseol.core.domain.model.LanguageExam
import com.caldetix.jasoseol.core.domain.model.MarketingSubscribe
import com.caldetix.jasoseol.core.domain.model.RetReceiver
import com.caldetix.jasoseol.core.domain.model.Spec
import com.caldetix.jasoseol.core.domain.model.UserAgreement
import com.caldetix.jasoseol.core.domain.model.UserAllPreferences
import com.caldetix.jasoseol.core.domain.model.UserChange
import com.caldetix.jasoseol.core.domain.model.UserDetail
import com.caldetix.jasoseol.core.domain.model.UserEvent
import com.caldetix.jasoseol.core.domain.model.UserIdentity
import com.caldetix.jasoseol.core.domain.model.UserNotifications
import com.caldetix.jasoseol.core.domain.model.UserSpec
import com.caldetix.jasoseol.core.network.NetworkClient
import com.caldetix.jasoseol.core.network.api.UserApi
import com.caldetix.jasoseol.core.network.dto.ReturnMessage
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.utils.RealmObjectChecker as RealmValidator
import com.caldetix.jasoseol.utilmodule.toMaybe
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay3.BehaviorRelay
import database.RealmProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.realm.ObjectChangeSet
import io.realm.Realm
import io.realm.RealmObjectChangeListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mapper.ResponseMapper
import okhttp3.MultipartBody
import okhttp3.RequestBody
import preference.PreferenceStore
import api.UserService
import java.io.IOException
import java.lang.reflect.Type
import java.util.NoSuchElementException

/**
 * Class delegation supplies the NetworkClient and RealmProvider members. The extension helpers are
 * overridden with with(api) so that calls inside this class resolve to api's own implementations.
 */
class UserRepositoryImpl(
    private val api: NetworkClient,
    private val realmProvider: RealmProvider,
    private val pref: PreferenceStore,
) : UserService,
    NetworkClient by api,
    RealmProvider by realmProvider {
    private val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * The UserApi service is created once, at construction, and reused by every remote call below.
     */
    private val userApi = api.createService(UserApi::class.java)
    /**
     * A BehaviorRelay replays the latest UserChange to each new subscriber. hide() stops callers
     * from casting the stream back to the relay, and serialize() keeps emissions from the Realm
     * listener and from setCachedUser from overlapping.
     */
    private val changeRelay = BehaviorRelay.create<UserChange>()
    private val userChanges: Observable<UserChange> = changeRelay.hide().serialize()
    /**
     * Holds a managed Realm object that can become invalid after deletion, so reads go through
     * getValidCachedUser.
     */
    private var cachedUser: User? = null

    fun isUserTableEmpty(): Boolean = executeRealmQuery { realm -> isRealmUserEmpty(realm) }

    /**
     * A null result from findAll counts as empty, because only a non-null, non-empty result makes
     * the expression false.
     */
    private fun isRealmUserEmpty(realm: Realm): Boolean = realm.where(User::class.java).findAll()?.isEmpty() != false

    private fun queryUserFromRealm(): User? = executeRealmQuery { realm -> findUserInRealm(realm) }

    /**
     * takeIf turns an invalid object into null, so callers only ever receive a usable User or
     * null.
     */
    private fun findUserInRealm(realm: Realm): User? = realm.where(User::class.java).findFirst()?.takeIf(RealmValidator::isValid)

    private fun getValidCachedUser(): User? = cachedUser?.takeIf(RealmValidator::isValid)

    /**
     * Checks the cache first. On a miss it queries Realm, caches the result, emits UserReplaced
     * and attaches the listener. A null result is never cached, so the next call queries Realm
     * again.
     */
    private fun getOrLoadUser(): User? = getValidCachedUser() ?: queryUserFromRealm()?.also {
        setCachedUser(it)
        watchUser(it)
    }

    /**
     * Only a non-null user emits UserReplaced. Clearing the cache with null publishes nothing.
     */
    private fun setCachedUser(user: User?) {
        cachedUser = user
        user?.let { changeRelay.accept(UserChange(it, UserEvent.UserReplaced)) }
    }

    private fun watchUser(user: User) {
        // Existing listeners are removed first, so repeated loads of the same object don't stack
        // duplicate listeners and emit each change twice.
        user.removeAllChangeListeners()
        user.addChangeListener(
            RealmObjectChangeListener<User> { changedUser, changeSet ->
                onUserChanged(changedUser, changeSet)
            },
        )
    }

    // Translates a Realm change notification of the user into a UserEvent and publishes it.
    private fun onUserChanged(
        user: User?,
        changeSet: ObjectChangeSet?,
    ) {
        val event =
            when {
                // A deletion is checked first and takes precedence over any field changes in the
                // same notification.
                changeSet?.isDeleted == true -> UserEvent.Deleted
                // For example, a change set with changedFields ["name"] produces
                // FieldChanged(["name"]).
                changeSet != null && changeSet.changedFields?.isNotEmpty() == true -> {
                    UserEvent.FieldChanged(changeSet.changedFields.toList())
                }

                // With no change set and a still-valid user, the notification is reported as a
                // replacement.
                RealmValidator.isValid(user) -> UserEvent.UserReplaced
                else -> UserEvent.None
            }
        changeRelay.accept(UserChange(user!!, event))
    }

    /**
     * The cache is cleared before the delete so getValidCachedUser cannot hand out the object
     * being removed. Realm deletes require a write transaction, which clearUser supplies.
     */
    private fun clearUserData(realm: Realm) {
        setCachedUser(null)
        realm.delete(User::class.java)
    }

    override fun Completable.toCompletable(): Completable = with(api) { this@toCompletable.toCompletable() }

    /**
     * A null server message becomes an empty string.
     */
    override fun validateAccount(email: Map<String, String>): Single<String> =
        userApi.validateUserAccount(email.toRequestBody())
            .wrapSingle()
            .map { it.message.orEmpty() }

    /**
     * Throws NoSuchElementException when neither the cache nor Realm holds a valid user.
     * hasCachedUser and insertUser depend on this behaviour.
     */
    override fun getUser(): User = getOrLoadUser() ?: throw NoSuchElementException("Couldn't find a realm object : User")

    override fun removeEmployment(ecId: Map<String, Int>): Completable =
        userApi.removeUserEmployment(ecId.toRequestBody()).toCompletable()

    override fun Map<String, Any?>.toRequestBody(): RequestBody = with(api) { this@toRequestBody.toRequestBody() }

    override fun updateSocialPhoneNumber(
        provider: String,
        accessToken: String,
        refreshToken: String,
    ): Completable =
        userApi.updateSocialPhoneNumber(
            provider,
            mapOf(
                "token" to accessToken,
                "refresh_token" to refreshToken,
            ).toRequestBody(),
        ).toCompletable()

    override fun deleteUserSpec(spec: Map<String, Any?>): Completable =
        userApi.deleteUserSpec(spec.toRequestBody()).toCompletable()

    override fun Map<String, Any?>.toRequestBodyMap(): Map<String, RequestBody> =
        with(api) { this@toRequestBodyMap.toRequestBodyMap() }

    @Throws(IOException::class)
    override fun toMultipartParts(files: List<Uri>): List<MultipartBody.Part> = api.toMultipartParts(files)

    override fun updateMarketingSubscribe(params: Map<String, Boolean>): Single<MarketingSubscribe> =
        userApi.updateMarketingSubscribe(params.toRequestBody())
            .wrapSingle()
            .map { ResponseMapper.toMarketingSubscribe(it) }

    override fun confirmUser(): Completable = userApi.userConfirmation().toCompletable()

    override fun registerFcmToken(
        pushToken: String?,
        badgeReset: Boolean,
    ): Completable {
        // Without a local user nothing happens at all, and even the push token is not stored.
        if (isUserTableEmpty()) return Completable.complete()

        // The token is saved before the session check, so it is kept even when the server call is
        // skipped. A null token leaves the stored value untouched but is still sent as null in the
        // body.
        pushToken?.let { pref.put(PreferenceKeys[PreferenceKeys.PUSH_TOKEN], it) }

        // Without a session token the server call is skipped.
        val authenticityToken = pref.get(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], "")
        if (authenticityToken.isEmpty()) return Completable.complete()

        // push_status and device are sent as fixed values on every call.
        return userApi.setFcmTokenToServer(
            mapOf(
                "push_token" to pushToken,
                "badge_reset" to badgeReset,
                "push_status" to 2,
                "device" to 1,
            ).toRequestBody(),
        ).toCompletable()
    }

    override fun <T> Flow<T>.wrapFlow(): Flow<T> = with(api) { this@wrapFlow.wrapFlow() }

    /**
     * fromCallable runs the synchronous commit and ignores its Boolean result. The map then reads
     * the list back from preferences, so the result is what was actually stored, or an empty list
     * if nothing was.
     */
    override fun saveUserAgreements(agreements: List<UserAgreement>): Single<List<UserAgreement>> =
        Single
            .fromCallable { storeAgreementsLocally(agreements) }
            .map {
                Gson().fromJson<List<UserAgreement>>(
                    pref.get(PreferenceKeys[PreferenceKeys.USER_AGREEMENTS], "[]"),
                    createUserAgreementsTypeToken(),
                )
            }

    /**
     * The flow emits exactly one response. It passes through api's wrapFlow before being mapped.
     */
    override fun getUserNotifications(): Flow<UserNotifications> =
        flow {
            emit(userApi.getUserNotification())
        }.wrapFlow()
            .map { ResponseMapper.toUserNotifications(it) }

    override fun getRecommendedCompanies(): Single<List<CompanyGroup>> =
        userApi.getRecommendedCompanies()
            .wrapSingle()
            .map { ResponseMapper.toCompanyGroups(it) }

    override fun <T> createService(clazz: Class<T>): T = api.createService(clazz)

    /**
     * Here the mapping runs upstream of wrapSingle, unlike the calls that wrap first. A null
     * policy is passed on as a null name.
     */
    override fun getUserAgreements(policy: UserAgreement.UserAgreementPolicy?): Single<List<UserAgreement>> =
        userApi.getUserAgreements(policy?.name)
            .map { ResponseMapper.toUserAgreements(it) }
            .wrapSingle()

    /**
     * The field updates and the upsert run inside one write transaction. If no user exists,
     * getUser throws inside the transaction.
     */
    override fun insertUser(vararg params: Pair<String, Any?>): User =
        transaction { realm ->
            updateUserFields(params, realm)
        }

    override fun addEmployment(ecId: Map<String, Int>): Completable =
        userApi.addUserEmployment(ecId.toRequestBody()).toCompletable()

    override fun deleteSpec(specIds: List<Int>): Completable = userApi.deleteSpec(specIds).toCompletable()

    /**
     * The list is nested under a single "specs" key before being converted to a request body.
     */
    override fun createSpecs(specs: List<Map<String, Any?>>): Single<List<Spec>> =
        userApi.createSpec(mapOf("specs" to specs).toRequestBody())
            .wrapSingle()
            .map { ResponseMapper.toSpecs(it) }

    override fun <R> executeRealmQuery(query: (Realm) -> R): R = realmProvider.executeRealmQuery(query)

    override fun getUserChanges(): Observable<UserChange> = userChanges

    override fun getAllUserPreferences(): Single<UserAllPreferences> =
        userApi.getAllUserPreferences()
            .wrapSingle()
            .map { ResponseMapper.toUserAllPreferences(it) }

    override fun getCertificates(): Single<List<Certificate>> =
        userApi.getCertificates()
            .wrapSingle()
            .map { ResponseMapper.toCertificates(it) }

    /**
     * Server profile, then preferences and Crashlytics key, then Realm upsert, then cache and
     * listener: each step's output feeds the next map.
     */
    override fun getCurrentUser(): Single<UserDetail> =
        userApi.getCurrentUser()
            .wrapSingle()
            .map { ResponseMapper.toUserDetail(it) }
            .map { userDetail ->
                pref.apply {
                    put(PreferenceKeys[PreferenceKeys.USER_ID], userDetail.id)
                    put(PreferenceKeys[PreferenceKeys.NEED_PASSWORD_UPDATE], userDetail.needPasswordUpdate)
                    // With no identities the provider becomes an empty string, and that empty
                    // string is what gets stored.
                    val provider = userDetail.identities.firstOrNull()?.provider.orEmpty()
                    put(PreferenceKeys[PreferenceKeys.SOCIAL_PROVIDER], provider)
                    setSocialProvider(provider)
                }
                crashlytics.setCustomKey("user_id", userDetail.id)
                userDetail
            }.map { userDetail ->
                transaction { realm ->
                    realm.copyToRealmOrUpdate(
                        User().apply {
                            id = userDetail.id
                            // Accounts without identities keep the account email. Otherwise the
                            // first identity's loginEmail is used, which may be null.
                            email = if (userDetail.identities.isEmpty()) {
                                userDetail.email
                            } else {
                                userDetail.identities.firstOrNull()?.loginEmail
                            }
                            name = userDetail.name
                            phoneNumber = userDetail.phoneNumber
                            createdAt = userDetail.createdAt
                        },
                    ) to userDetail
                }
            }.map { (user, userDetail) ->
                setCachedUser(user)
                getValidCachedUser()?.let { watchUser(it) }
                userDetail
            }

    override fun getLanguageExams(): Single<List<LanguageExam>> =
        userApi.getLanguageExams()
            .wrapSingle()
            .map { ResponseMapper.toLanguageExams(it) }

    override fun getMarketingSubscribe(): Single<MarketingSubscribe> =
        userApi.getMarketingSubscribe()
            .wrapSingle()
            .map { ResponseMapper.toMarketingSubscribe(it) }

    override fun getUserSpec(content_ids: List<Int>): Single<UserSpec> =
        userApi.getUserSpec(content_ids)
            .wrapSingle()
            .map { ResponseMapper.toUserSpec(it) }

    override fun <T> Observable<T>.wrapObservable(): Observable<T> = with(api) { this@wrapObservable.wrapObservable() }

    override fun readUserNotification(userNotificationId: Map<String, Int>): Single<RetReceiver> =
        userApi.readUserNotification(userNotificationId.toRequestBody())
            .wrapSingle()
            .map { ResponseMapper.toRetReceiver(it) }

    override fun updateUserSpec(spec: Map<String, Any?>): Completable =
        userApi.updateUserSpec(spec.toRequestBody()).toCompletable()

    /**
     * Duplicate keys collapse in toMap, and the last value for a key wins.
     */
    override fun updateUser(vararg params: Pair<String, Any?>): Completable =
        userApi.updateUser(params.toMap().toRequestBody()).toCompletable()

    /**
     * The mapping runs before wrapSingle, as in changePassword and createUserAgreement.
     */
    override fun deleteUser(password: String): Single<ReturnMessage> =
        userApi.deleteUser(mapOf("password" to password).toRequestBody())
            .map { ResponseMapper.toReturnMessage(it) }
            .wrapSingle()

    override fun <R> transaction(queries: (Realm) -> R): R = realmProvider.transaction(queries)

    override fun saveInterestedCompanies(companyGroupIds: List<Int>): Single<List<CompanyGroup>> =
        userApi.saveInterestedCompanies(mapOf("company_group_ids" to companyGroupIds).toRequestBody())
            .wrapSingle()
            .map { ResponseMapper.toCompanyGroups(it) }

    /**
     * Returns 0 when no id has been stored yet, for example before getCurrentUser has succeeded.
     */
    override fun getUserId(): Int = pref.get(PreferenceKeys[PreferenceKeys.USER_ID], 0)

    override fun setUserPreference(params: Map<String, Any?>): Completable =
        userApi.setUserPreference(params.toRequestBody()).toCompletable()

    override fun <T> Single<T>.wrapSingle(): Single<T> = with(api) { this@wrapSingle.wrapSingle() }

    override fun toMultipartPartList(files: List<Uri>): List<MultipartBody.Part> = api.toMultipartPartList(files)

    override fun needsPasswordUpdate(): Boolean = pref.get(PreferenceKeys[PreferenceKeys.NEED_PASSWORD_UPDATE], false)

    /**
     * getOrLoadUser returns null rather than throwing. The catch turns any exception raised during
     * Realm access into false.
     */
    override fun hasCachedUser(): Boolean =
        try {
            getOrLoadUser() != null
        } catch (e: Exception) {
            false
        }

    /**
     * Reads the same key, with the same "[]" default, as saveUserAgreements, so an empty store
     * parses to an empty list.
     */
    override fun getLocalUserAgreements(): List<UserAgreement> {
        val type = object : TypeToken<List<UserAgreement?>?>() {}.type
        return Gson().fromJson(pref.get(PreferenceKeys[PreferenceKeys.USER_AGREEMENTS], "[]"), type)
    }

    /**
     * Unlike getCurrentUser, this leaves preferences, the cache and listeners untouched and only
     * updates a row that already exists. updateUserInRealm yields null when no row has that id,
     * and toMaybe converts that result.
     */
    override fun getCurrentUserMaybe(): Maybe<User> =
        userApi.getCurrentUser()
            .wrapSingle()
            .map { ResponseMapper.toUserDetail(it) }
            .flatMapMaybe {
                transaction { realm -> updateUserInRealm(it, realm) }.toMaybe()
            }

    override fun getUsersByEmail(email: String): Single<List<UserIdentity>> =
        userApi.getUsers(email)
            .map { it.map { user -> ResponseMapper.toUserIdentity(user) } }
            .wrapSingle()

    override fun clearUser() {
        transaction { realm -> clearUserData(realm) }
    }

    override fun changePassword(
        password: String,
        newPassword: String,
    ): Single<ReturnMessage> =
        userApi.changePassword(
            mapOf("password" to password, "new_password" to newPassword).toRequestBody(),
        ).map { ResponseMapper.toReturnMessage(it) }
            .wrapSingle()

    override fun createUserAgreement(policy: UserAgreement.UserAgreementPolicy): Single<UserAgreement> =
        userApi.createUserAgreement(
            mapOf("policy_name" to policy.name).toRequestBody(),
        ).map { ResponseMapper.toUserAgreement(it) }
            .wrapSingle()

    // Updates the stored user with the same id, if there is one.
    private fun updateUserInRealm(
        userDetail: UserDetail,
        realm: Realm,
    ): User? =
        realm
            .where(User::class.java)
            .equalTo("id", userDetail.id)
            .findFirst()
            ?.apply {
                email = if (userDetail.identities.isEmpty()) {
                    userDetail.email
                } else {
                    userDetail.identities.firstOrNull()?.loginEmail
                }
                name = userDetail.name
                phoneNumber = userDetail.phoneNumber
                createdAt = userDetail.createdAt
            }?.let { realm.copyToRealmOrUpdate(it) }

    /**
     * commit writes synchronously and returns whether the write succeeded.
     */
    private fun storeAgreementsLocally(agreements: List<UserAgreement>): Boolean =
        pref.commit(PreferenceKeys[PreferenceKeys.USER_AGREEMENTS], Gson().toJson(agreements))

    /**
     * Only the keys "phoneNumber", "name" and "email" are applied, and null values are skipped.
     * For example, ("name" to "A", "age" to 3, "email" to null) changes only name.
     */
    private fun updateUserFields(
        params: Array<out Pair<String, Any?>>,
        realm: Realm,
    ): User {
        // A missing user makes this throw, which aborts the enclosing transaction.
        val user = getUser()

        params.forEach { (key, value) ->
            when (key) {
                "phoneNumber" -> value?.let { user.phoneNumber = it.toString() }
                "name" -> value?.let { user.name = it.toString() }
                "email" -> value?.let { user.email = it.toString() }
            }
        }

        return realm.copyToRealmOrUpdate(user)
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson can build
     * UserAgreement items.
     */
    private fun createUserAgreementsTypeToken(): Type = object : TypeToken<List<UserAgreement>>() {}.type
}
