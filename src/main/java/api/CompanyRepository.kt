package api

import com.caldetix.jasoseol.core.model.model.CompanyCompetitor
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyInformation
import com.caldetix.jasoseol.core.model.model.CompanyInsight
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * 기업 관련 데이터를 관리하는 레포지토리 인터페이스입니다.
 */
interface CompanyRepository {
    /**
     * 프리미엄 기업 그룹 리스트를 가져옵니다.
     */
    fun getPremiumCompanyGroups(isOnlyPremium: Boolean = true): Flow<List<CompanyGroup>>

    /**
     * 기업 기본 정보를 가져옵니다.
     */
    fun getCompanyGroup(companyGroupId: Int): Flow<CompanyGroup>

    /**
     * 기업 인사이트 정보를 가져옵니다.
     */
    fun getCompanyInsights(companyGroupId: Int): Flow<List<CompanyInsight>>

    /**
     * 기업 정보 리스트를 가져옵니다.
     */
    fun getCompanyInformation(companyGroupId: Int): Flow<List<CompanyInformation>>

    /**
     * 기업 경쟁업체 정보를 가져옵니다.
     */
    fun getCompanyCompetitors(companyGroupId: Int): Flow<List<CompanyCompetitor>>

    /**
     * 각 기업별 문서파일 가져오기
     */
    fun getMivaVioApplicantAnalytics(mivaVioId: Int): Flow<ResponseBody>
}
