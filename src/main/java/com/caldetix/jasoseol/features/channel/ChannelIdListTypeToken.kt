package com.caldetix.jasoseol.features.channel

import o8.a_2

/**
 * Holds no state, so its only meaning is the List<Int> type argument.
 */
class ChannelIdListTypeToken : a_2<List<Int>>() {
    // 런타임에 List<Int> 제네릭 타입을 보존한다.
}
