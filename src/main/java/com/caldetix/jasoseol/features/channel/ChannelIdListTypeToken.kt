package com.caldetix.jasoseol.features.channel

import com.google.gson.reflect.TypeToken

/**
 * Holds no state, so its only meaning is the List<Int> type argument.
 */
class ChannelIdListTypeToken : TypeToken<List<Int>>() {
    // 런타임에 List<Int> 제네릭 타입을 보존한다.
}
