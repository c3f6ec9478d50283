package com.caldetix.jasoseol.core.data.repository

import io.reactivex.rxjava3.core.Single
import com.caldetix.jasoseol.core.domain.model.CompanyGroup
import com.caldetix.jasoseol.core.domain.model.DatalabCompany
import com.caldetix.jasoseol.core.domain.model.DatalabCompanyGroup
import com.caldetix.jasoseol.core.domain.model.Datalabs
import com.caldetix.jasoseol.core.domain.model.EmploymentReview
import com.caldetix.jasoseol.core.network.NetworkClient
import com.caldetix.jasoseol.core.network.api.DatalabApi
import com.caldetix.jasoseol.newer.utils.RandomStrings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.ResponseMapper
import api.DatalabsRepository

/**
 * NetworkClient is delegated to the injected api, so the transformer helpers below come from that
 * same client.
 */
class DatalabRepositoryImpl(
  api: NetworkClient
) : DatalabsRepository, NetworkClient by api {

  /**
   * Created once per repository and shared by every call below.
   */
  private val datalabApi = api.createService(DatalabApi::class.java)

  /**
   * Nothing is requested until the flow is collected, and each collection sends a new request.
   */
  override fun getCompanies(): Flow<List<CompanyGroup>> = flow {
    val response = datalabApi.getCompanies()
    emit(response.map { ResponseMapper.toCompanyGroup(it) })
  }.applyFlowTransformer()

  /**
   * 지원자 접근 권한을 확인합니다.
   *
   * @param companyGroupId 회사 그룹 ID
   * @return 지원자 접근 권한 여부
   */
  override fun hasApplicantAccess(companyGroupId: Int): Single<Boolean> {

    val data = mapOf("company_group_id" to companyGroupId)
    // getData receives only this transformed map, never the raw company group id.
    val encryptedData = data.applyMapTransformer()

    return datalabApi.getData(encryptedData).applySingleTransformer()
      .map(ApplicantAccessParser::parseApplicantAccess)
  }

  /**
   * 인기 있는 데이터랩 목록을 가져옵니다.
   *
   * @param page 페이지 번호
   * @return 데이터랩 회사 목록
   */
  override fun getPopularDatalabs(page: Int): Single<List<DatalabCompany>> {
    // Page size is fixed at 20 rows. Page 3 asks for rows 41 to 60 if pages start at 1.
    val pageRow = 20
    // A new 6-character string each call, so two requests for the same page differ.
    val randomString = RandomStrings.generate(6)
    // Always false here, whatever the page number.
    val isFirst = false

    return datalabApi.getPopularDatalabs(page, pageRow, randomString, isFirst).applySingleTransformer()
      .map(DatalabCompanyMapper::mapDatalabCompanies)
  }

  /**
   * 데이터랩 목록을 가져옵니다.
   *
   * @return 데이터랩 목록
   */
  override fun getDatalabs(): Single<Datalabs> =
      datalabApi.getDatalabs().applySingleTransformer()
      .map(DatalabMapper::mapDatalabs)
      .flatMap(DatalabsWrapper::wrapDatalabs)

  /**
   * 데이터랩 회사 그룹 목록을 가져옵니다.
   *
   * @return 데이터랩 회사 그룹 목록
   */
  override fun getDatalabCompanyGroup(): Single<List<DatalabCompanyGroup>> =
      datalabApi.getDatalabCompanyGroup().applySingleTransformer()
      .map(CompanyGroupMapper::mapCompanyGroups)

  /**
   * 특정 채용의 리뷰를 조회합니다.
   *
   * @param employmentId 채용 ID
   * @return 채용 리뷰 목록
   */
  override fun getEmploymentReviews(employmentId: Int): Single<List<EmploymentReview>> =
      datalabApi.getEmploymentReviews(employmentId).applySingleTransformer()
      .map(EmploymentReviewMapper::mapEmploymentReviews)
}
