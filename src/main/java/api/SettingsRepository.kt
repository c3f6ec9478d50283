package api

import com.caldetix.jasoseol.core.model.model.FaqItem
import com.caldetix.jasoseol.core.model.model.HomeSettingBadge
import com.caldetix.jasoseol.core.model.model.HomeTooltipMessage
import com.caldetix.jasoseol.core.model.model.SettingMenu
import kotlinx.coroutines.flow.Flow

/**
 * 설정 데이터를 관리하는 통합 레포지토리 인터페이스입니다.
 */
interface SettingsRepository {
    /**
     * 홈 섹션 순서(섹션 코드 리스트)를 가져옵니다.
     */
    fun getHomeSectionOrdering(): List<String>

    /**
     * 홈 설정 배지 상태를 가져옵니다.
     */
    fun getSettingBadge(): HomeSettingBadge?

    /**
     * 서비스 FAQ 항목 리스트를 가져옵니다.
     */
    fun getFaqItems(): Flow<List<FaqItem>>

    /**
     * 웹뷰 화이트리스트를 가져옵니다.
     */
    fun getWebViewWhiteList(): List<String>

    /**
     * 온보딩 수행 여부를 확인합니다.
     */
    fun hasSeenOnboarding(): Boolean

    /**
     * 홈 아티클 섹션 제목을 가져옵니다.
     */
    fun getHomeArticleSectionTitle(): String?

    /**
     * 설정 메뉴 구성 정보를 가져옵니다.
     */
    fun getSettingMenus(): Flow<List<SettingMenu>>

    /**
     * 온보딩 표시 여부를 변경합니다.
     */
    fun setOnboardingShown(shown: Boolean)

    /**
     * 메인 화면이 실행 중인지 기록합니다.
     */
    fun setMainActive(active: Boolean)

    /**
     * 홈 화면 툴팁 메시지 정보를 가져옵니다.
     */
    fun getHomeTooltipMessage(): HomeTooltipMessage?
}
