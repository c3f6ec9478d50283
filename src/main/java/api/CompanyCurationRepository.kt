package api

import com.caldetix.jasoseol.core.model.model.CompanyCurations
import io.reactivex.rxjava3.core.Single

/**
 * Repository interface for company curations.
 */
interface CompanyCurationRepository {

    /**
     * 큐레이션 타입별 기업 큐레이션 정보를 가져옵니다.
     */
    fun getCompanyCurations(curationType: String): Single<CompanyCurations>
}
