/*
 * Declares user account operations: agreements, specs, language exams and certificates,
 * preferences, social and push tokens, marketing subscriptions, interested companies,
 * notifications, password changes and account deletion. Most calls return RxJava Single,
 * Completable, Maybe or Observable, and one returns a Flow. Several return plain values or the
 * User entity directly, so they finish on the caller's thread before returning.
 */
package api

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
import com.caldetix.jasoseol.core.model.model.UserIdentity
import com.caldetix.jasoseol.core.model.model.UserNotifications
import com.caldetix.jasoseol.core.model.model.UserSpec
import com.caldetix.jasoseol.core.network.dto.ReturnMessage
import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface UserService {

    fun createUserAgreement(policy: UserAgreement.UserAgreementPolicy): Single<UserAgreement>
    /**
     * policy defaults to null here, while createUserAgreement requires one.
     */
    fun getUserAgreements(policy: UserAgreement.UserAgreementPolicy? = null): Single<List<UserAgreement>>

    fun updateUserAgreements(agreements: List<UserAgreement>): Single<List<UserAgreement>>

    /**
     * hasUser and getUserIdentifier return plain values directly, not wrapped results.
     */
    fun hasUser(): Boolean

    fun getCurrentUser(): Single<UserDetail>
    fun getUserIdentifier(): Int

    fun clearUser()


    /**
     * Takes a list of content ids, named in snake case unlike the other parameters.
     */
    fun getUserSpec(content_ids: List<Int>): Single<UserSpec>

    /**
     * deleteUserSpec and updateSpec take the same map type, so pick by name and not by signature.
     */
    fun deleteUserSpec(spec: Map<String, Any>): Completable

    fun updateSpec(spec: Map<String, Any>): Completable

    fun getLanguageExams(): Single<List<LanguageExam>>

    fun getCertificates(): Single<List<Certificate>>

    fun setUserPreference(params: Map<String, Any>): Completable

    fun updateSocialToken(provider: String, accessToken: String, refreshToken: String): Completable


    /**
     * saveUser accepts pairs whose values may be null and returns the User entity directly, while
     * updateUser takes non-null values and only completes.
     */
    fun saveUser(vararg params: Pair<String, Any?>): User

    fun updateUser(vararg params: Pair<String, Any>): Completable

    fun updateMarketingSubscribe(params: Map<String, Boolean>): Single<MarketingSubscribe>

    fun getMarketingSubscribe(): Single<MarketingSubscribe>


    /**
     * A plain list returned directly, unlike getUserAgreements, which is wrapped in Single.
     */
    fun getAgreements(): List<UserAgreement>
    /**
     * pushToken may be null, and badgeReset defaults to false.
     */
    fun sendPushTokenToServer(pushToken: String?, badgeReset: Boolean = false): Completable

    fun confirmUser(): Completable
    fun createSpecs(specs: List<Map<String, Any>>): Single<List<Spec>>

    fun deleteSpec(specIds: List<Int>): Completable

    fun getAllUserPreferences(): Single<UserAllPreferences>
    /**
     * User changes arrive through an RxJava Observable, while notifications below come through a
     * Flow.
     */
    fun observeUserChange(): Observable<UserChange>
    fun getRecommendedCompanies(): Single<List<CompanyGroup>>
    fun saveInterestedCompanies(companyGroupIds: List<Int>): Single<List<CompanyGroup>>

    /**
     * Both calls take the employment company id wrapped in a map instead of a bare Int.
     */
    fun addEmploymentCompanies(ecId: Map<String, Int>): Completable
    fun removeEmploymentCompanies(ecId: Map<String, Int>): Completable

    fun observeUserNotifications(): Flow<UserNotifications>

    /**
     * The notification id is also wrapped in a map.
     */
    fun readUserNotification(userNotificationId: Map<String, Int>): Single<RetReceiver>

    /**
     * The return type is nullable, so callers must handle a missing User entity.
     */
    fun getUserEntity(): User?

    fun refreshUser(): Maybe<User>

    /**
     * The email is passed as a string map, and the call emits a single String.
     */
    fun validateUserAccount(email: Map<String, String>): Single<String>

    /**
     * Both this call and changePassword take the current password and emit a ReturnMessage.
     */
    fun deleteAccount(password: String): Single<ReturnMessage>

    fun changePassword(password: String, newPassword: String): Single<ReturnMessage>

    /**
     * Like hasUser, returns a plain Boolean directly.
     */
    fun needPasswordUpdate(): Boolean
    fun findUserIdentities(email: String): Single<List<UserIdentity>>
}
