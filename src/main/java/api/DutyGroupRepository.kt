package api

import com.caldetix.jasoseol.core.model.model.UserDutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * 직군 정보를 관리하는 레포지토리 인터페이스입니다.
 */
interface DutyGroupRepository {
    /**
     * 사용자가 등록한 직군 정보 리스트를 가져옵니다.
     */
    fun getUserDutyGroups(): Single<List<UserDutyGroup>>

    /**
     * 직군 그룹 정보를 가져옵니다.
     */
    fun getDutyGroups(ids: List<Int>? = null): Single<List<DutyGroup>>

    /**
     * 사용자 직군 정보를 저장합니다.
     */
    fun saveUserDutyGroups(dutyGroupIds: List<Map<String, Any>>): Completable

    /**
     * 등록된 사용자 직군 정보를 삭제합니다.
     */
    fun removeUserDutyGroups(userDutyGroupIds: List<Int>): Completable
}
