/*
 * Appends a Korean particle chosen by the final consonant of the last Hangul syllable; other
 * letters get both forms, digits and symbols get none, and an empty string comes back unchanged.
 */
package com.caldetix.jasoseol.core.utils

fun String.appendJosa(firstJosa: String, secondJosa: String): String {
    try {
        val lastChar: Char = this[this.length -1]

        if (lastChar in '가'..'힣' || !Character.isLetter(lastChar)) {
            if(lastChar in '가'..'힣' ) {
                val base = lastChar.code - 0xAC00
                // base % 28 is the final-consonant index: "각" gives 1, so firstJosa is used, and
                // "가" gives 0, so secondJosa is used.
                val jongseong = base % 28

                return this + if (jongseong > 0 && (firstJosa != "으로" || jongseong != 8)) {
                    firstJosa
                } else secondJosa
            }
        }else return "$this$firstJosa($secondJosa)"

    } catch (e:Exception){
        e.printStackTrace()
    }

    return this
}
