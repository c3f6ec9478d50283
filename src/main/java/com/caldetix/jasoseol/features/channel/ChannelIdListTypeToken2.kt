package com.caldetix.jasoseol.features.channel

import com.google.gson.reflect.TypeToken

/**
 * Same List<Int> token as ChannelIdListTypeToken, kept as a separate class.
 */
class ChannelIdListTypeToken2 : TypeToken<List<Int>>() {
    // 런타임에 List<Int> 제네릭 타입을 보존한다.
}
