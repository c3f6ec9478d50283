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

    fun getUserAgreement(policy: UserAgreement.UserAgreementPolicy): Single<UserAgreement>
    /**
     * policy defaults to null, so the call can be made without naming a policy.
     */
    fun getUserAgreements(policy: UserAgreement.UserAgreementPolicy? = null): Single<List<UserAgreement>>

    fun updateUserAgreements(agreements: List<UserAgreement>): Single<List<UserAgreement>>

    /**
     * isLoggedIn and getUserIdentifier return plain values directly, not wrapped results.
     */
    fun isLoggedIn(): Boolean

    fun getCurrentUser(): Single<UserDetail>
    fun getUserIdentifier(): Int

    fun clearUser()


    /**
     * content_ids keeps its snake_case name, unlike the other parameters.
     */
    fun getUserSpec(content_ids: List<Int>): Single<UserSpec>

    /**
     * updateUserSpec and updateSpec take the same map type, so pick by name and not by signature.
     */
    fun updateUserSpec(spec: Map<String, Any>): Completable

    fun updateSpec(spec: Map<String, Any>): Completable

    fun getLanguageExams(): Single<List<LanguageExam>>

    fun getCertificates(): Single<List<Certificate>>

    /**
     * Unlike the other maps here, values may be null.
     */
    fun updateUserProfile(params: Map<String, Any?>): Completable

    fun updateSocialToken(provider: String, accessToken: String, refreshToken: String): Completable


    /**
     * Returns User directly; each pair is one key and value, so keys are unchecked.
     */
    fun saveUser(vararg params: Pair<String, Any>): User

    fun updateUser(vararg params: Pair<String, Any>): Completable

    fun updateMarketingSubscribe(params: Map<String, Boolean>): Single<MarketingSubscribe>

    fun getMarketingSubscribe(): Single<MarketingSubscribe>


    /**
     * A plain list returned directly, unlike getUserAgreements, which is wrapped in Single.
     */
    fun getAgreements(): List<UserAgreement>
    /**
     * badgeReset defaults to false, so passing only the token leaves it off.
     */
    fun setFcmTokenToServer(pushToken: String, badgeReset: Boolean = false): Completable

    fun logout(): Completable
    /**
     * Both keys and values in each map may be null.
     */
    fun getSpecs(specs: List<Map<String?, Any?>>): Single<List<Spec>>

    fun deleteSpec(specIds: List<Int>): Completable

    fun getAllUserPreferences(): Single<UserAllPreferences>
    fun observeUserChange(): Observable<UserChange>
    fun getSubscribedCompanyGroups(): Single<List<CompanyGroup>>
    fun getCompanyGroupsByIds(companyGroupIds: List<Int>): Single<List<CompanyGroup>>

    /**
     * ecId is a map and not a bare Int, and the same holds for removeEmploymentCompanies.
     */
    fun addEmploymentCompanies(ecId: Map<String, Int>): Completable
    fun removeEmploymentCompanies(ecId: Map<String, Int>): Completable

    fun observeUserNotifications(): Flow<UserNotifications>

    fun deleteUserNotifications(userNotificationId: Map<String, Int>): Single<RetReceiver>

    /**
     * Returns null when there is no stored User, so callers must check.
     */
    fun getUserEntity(): User?

    fun observeUser(): Maybe<User>

    /**
     * email is passed as a map, not a plain string.
     */
    fun findUserEmail(email: Map<String, String>): Single<String>

    fun deleteAccount(password: String): Single<ReturnMessage>

    fun changePassword(password: String, newPassword: String): Single<ReturnMessage>

    fun isMarketingAgreed(): Boolean
    fun findUserIdentities(email: String): Single<List<UserIdentity>>
}
