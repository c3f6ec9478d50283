package api

import com.caldetix.jasoseol.core.model.model.Datalabs
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * 데이터랩스 정보를 관리하는 레포지토리 인터페이스입니다.
 */
interface DatalabsRepository {
    /**
     * 사용자 정보 입력이 필요한지 여부를 가져옵니다.
     */
    fun getNeedUserInformation(): Single<Boolean>

    /**
     * 데이터랩스 정보를 가져옵니다.
     */
    fun getDatalabs(): Single<Datalabs>

    /**
     * 기업 그룹별 파일 가져오기
     */
    fun getCompanyApplicantAnalytics(companyGroupId: Int): Flow<ResponseBody>
}
