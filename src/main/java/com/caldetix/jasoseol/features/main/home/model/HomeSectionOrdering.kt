/*
 * Lists the home screen sections as singleton cases and maps the Korean section labels used to
 * order them onto those cases. getOrNull is the only way to turn a label into a case. Any label it
 * does not recognise yields null, so a caller can drop unknown sections.
 */
package com.caldetix.jasoseol.features.main.home.model

sealed class HomeSectionOrdering {
    object MainBanner : HomeSectionOrdering()
    object TopDuty : HomeSectionOrdering()
    object RollingLineBanner : HomeSectionOrdering()
    object SubBanner : HomeSectionOrdering()
    object EndSoonEmployments : HomeSectionOrdering()
    object BurningChats : HomeSectionOrdering()
    object RecentEmployments : HomeSectionOrdering()
    object RecommendedEmployments : HomeSectionOrdering()
    object Divider : HomeSectionOrdering()
    object PremiumCompanyGroups : HomeSectionOrdering()
    object CompanyStories : HomeSectionOrdering()
    object Training : HomeSectionOrdering()
    object Datalab : HomeSectionOrdering()
    object CompanyCuration : HomeSectionOrdering()
    companion object {
        /**
         * Matching is exact after whitespace is removed. A label that differs in any other way
         * returns null.
         */
        fun getOrNull(name: String): HomeSectionOrdering? {
            // This removes every whitespace character, including inner spaces, so " 자소설 픽 "
            // becomes "자소설픽" and maps to PremiumCompanyGroups.
            val trimmed = buildString {
                name.forEach { char -> if (!char.isWhitespace()) append(char) }
            }
            return when (trimmed) {
                "메인배너" -> MainBanner
                "서브배너" -> SubBanner
                "롤링띠배너" -> RollingLineBanner
                "직무별인기공고" -> TopDuty
                "마감공고" -> EndSoonEmployments
                "불타는채팅방" -> BurningChats
                "최신공고" -> RecentEmployments
                "맞춤공고" -> RecommendedEmployments
                "디바이더" -> Divider
                "자소설픽" -> PremiumCompanyGroups
                "요즘면접" -> CompanyStories
                "교육관" -> Training
                "데이터랩" -> Datalab
                "기업관" -> CompanyCuration
                else -> null
            }
        }
    }
}
