package com.caldetix.jasoseol.features.channel

import o8.a_2

/**
 * Same List<Int> token as ChannelIdListTypeToken, kept as a separate class.
 */
class ChannelIdListTypeToken2 : a_2<List<Int>>() {
    // 런타임에 List<Int> 제네릭 타입을 보존한다.
}
