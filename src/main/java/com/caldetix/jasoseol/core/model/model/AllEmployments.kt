package com.caldetix.jasoseol.core.model.model

data class AllEmployments(
    val employments: List<MivaVio>,
    val banners: List<Banner>
) {
    companion object {
        val EMPTY = AllEmployments(ArrayList(), ArrayList())

        // 리스트와 배너를 병합 처리
        private fun createListWithBanner(
            filteredList: List<Any>,
            banners: List<Banner>
        ): List<Any> {
            // banner가 비어있다면 공고 리스트만 반환
            if (banners.isEmpty()) return filteredList

            val list = mutableListOf<Any>()
            var adIndex = 0
            // Banners go before input indexes 4, 11, 18, which are output slots 4, 12 and 20.
            filteredList.forEachIndexed { index, any ->
                // 7개 단위로 4번째 공고 뒤에 배너를 순환하며 삽입
                if ((index % 7 == 4) && banners.isNotEmpty()) {
                    val bannerIndex = adIndex % banners.size
                    list.add(banners[bannerIndex])
                    // Banners cycle in order, so two banners give b0, b1, b0.
                    adIndex = bannerIndex + 1
                }
                list.add(any)
            }
            // 마지막에 배너가 들어가는지 확인 하고 배너 추가 (4개 or 8배수 + 4개)
            if (list.size == 4 || list.size % 8 == 4)
                list.add(banners[adIndex % banners.size])

            return list
        }

        fun getEmploymentsWithBanners(
            filteredList: List<Any>,
            banners: List<Banner>
        ): List<Any> {
            // The banner order is random on each call.
            return createListWithBanner(filteredList, banners.shuffled())
        }
    }
}
