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
import s9.a_2
import s9.j_2
import s9.m_2
import s9.t_2

interface UserService {

    fun getUserAgreement(policy: UserAgreement.UserAgreementPolicy): t_2<UserAgreement>
    /**
     * policy defaults to null, so the call can be made without naming a policy.
     */
    fun getUserAgreements(policy: UserAgreement.UserAgreementPolicy? = null): t_2<List<UserAgreement>>

    fun updateUserAgreements(agreements: List<UserAgreement>): t_2<List<UserAgreement>>

    /**
     * isLoggedIn and getUserIdentifier return plain values directly, not wrapped results.
     */
    fun isLoggedIn(): Boolean

    fun getCurrentUser(): t_2<UserDetail>
    fun getUserIdentifier(): Int

    fun clearUser()


    /**
     * content_ids keeps its snake_case name, unlike the other parameters.
     */
    fun getUserSpec(content_ids: List<Int>): t_2<UserSpec>

    /**
     * updateUserSpec and updateSpec take the same map type, so pick by name and not by signature.
     */
    fun updateUserSpec(spec: Map<String, Any>): a_2

    fun updateSpec(spec: Map<String, Any>): a_2

    fun getLanguageExams(): t_2<List<LanguageExam>>

    fun getCertificates(): t_2<List<Certificate>>

    /**
     * Unlike the other maps here, values may be null.
     */
    fun updateUserProfile(params: Map<String, Any?>): a_2

    fun updateSocialToken(provider: String, accessToken: String, refreshToken: String): a_2


    /**
     * Returns User directly; each pair is one key and value, so keys are unchecked.
     */
    fun saveUser(vararg params: Pair<String, Any>): User

    fun updateUser(vararg params: Pair<String, Any>): a_2

    fun updateMarketingSubscribe(params: Map<String, Boolean>): t_2<MarketingSubscribe>

    fun getMarketingSubscribe(): t_2<MarketingSubscribe>


    /**
     * A plain list returned directly, unlike getUserAgreements, which is wrapped in t_2.
     */
    fun getAgreements(): List<UserAgreement>
    /**
     * badgeReset defaults to false, so passing only the token leaves it off.
     */
    fun setFcmTokenToServer(pushToken: String, badgeReset: Boolean = false): a_2

    fun logout(): a_2
    /**
     * Both keys and values in each map may be null.
     */
    fun getSpecs(specs: List<Map<String?, Any?>>): t_2<List<Spec>>

    fun deleteSpec(specIds: List<Int>): a_2

    fun getAllUserPreferences(): t_2<UserAllPreferences>
    fun observeUserChange(): m_2<UserChange>
    fun getSubscribedCompanyGroups(): t_2<List<CompanyGroup>>
    fun getCompanyGroupsByIds(companyGroupIds: List<Int>): t_2<List<CompanyGroup>>

    /**
     * ecId is a map and not a bare Int, and the same holds for removeEmploymentCompanies.
     */
    fun addEmploymentCompanies(ecId: Map<String, Int>): a_2
    fun removeEmploymentCompanies(ecId: Map<String, Int>): a_2

    fun observeUserNotifications(): Flow<UserNotifications>

    fun deleteUserNotifications(userNotificationId: Map<String, Int>): t_2<RetReceiver>

    /**
     * Returns null when there is no stored User, so callers must check.
     */
    fun getUserEntity(): User?

    fun observeUser(): j_2<User>

    /**
     * email is passed as a map, not a plain string.
     */
    fun findUserEmail(email: Map<String, String>): t_2<String>

    fun deleteAccount(password: String): t_2<ReturnMessage>

    fun changePassword(password: String, newPassword: String): t_2<ReturnMessage>

    fun isMarketingAgreed(): Boolean
    fun findUserIdentities(email: String): t_2<List<UserIdentity>>
}
