/*
 * Turns a Long amount into Korean won text with grouped units, such as 1억 2천만 원, stopping at a
 * chosen digit position. splitDigits right-aligns the digits in a 16-slot list where slot 15 is
 * the ones digit. toKoreanText walks those slots and emits one group at each unit slot. format is
 * the public entry point, and any exception along the way yields an empty string.
 */
package com.caldetix.jasoseol.core.utils

import java.text.NumberFormat
import java.util.Locale

object KoreanCurrencyParser {
    /**
     * Each limit is the slot in the 16-digit map where output stops; 0, 4, 8 and 12 are
     * thousand-unit slots, while 3, 7, 11 and 15 end the 조, 억, 만 and 원 groups.
     */
    enum class CurrencyLimit(val limit: Int) {
        QUADRILLION(0),
        TRILLION(3),
        HUNDRED_BILLION(4),
        HUNDRED_MILLION(7),
        TEN_MILLION(8),
        TEN_THOUSAND(11),
        THOUSAND(12),
        ONE(15)
    }
    private fun validateFirstUnitIdx(idx: Int) = if (
        idx == 0 ||
        idx == 4 ||
        idx == 8 ||
        idx == 12
    ) idx else -1

    private val getFirstUnit = { idx: Int ->
        when(idx) {
            0 -> "천조"
            4 -> "천억"
            8 -> "천만"
            12 -> "천"
            else -> throw IllegalStateException("getFirstUnitFromIdx(idx: Int) 함수에 잘못된 인덱스가 파라미터로 주어졌습니다.")
        }
    }

    private fun validateLastUnitIdx(idx: Int) = if (
        idx == 3 ||
        idx == 7 ||
        idx == 11 ||
        idx == 15
    ) idx else -1

    private val getLastUnit = { idx: Int ->
        when(idx) {
            3 -> "조"
            7 -> "억"
            11 -> "만"
            15 -> "원"
            else -> throw IllegalStateException("getLastUnit(idx: Int) 함수에 잘못된 인덱스가 파라미터로 주어졌습니다.")
        }
    }
    private fun splitDigits(input: Long): Pair<Int, List<Int>> {
        val digitMap = MutableList(16) { 0 }
        // Leading slots stay zero; for 12345 the start is 16 - 5 = 11, so the digits fill slots 11
        // to 15. A negative or over-long number throws here, and toKoreanText then returns an
        // empty string.
        val startIdx = digitMap.size - input.toString().length
        input.toString().forEachIndexed { idx, char ->
            digitMap[startIdx + idx] = char.digitToInt()
        }
        return Pair(startIdx, digitMap)
    }
    private fun toKoreanText(input: Long, limit: CurrencyLimit): String {
        try {
            if (input == 0L) {
                return "0원"
            }
            val (startIdx: Int, digitMap: List<Int>) = splitDigits(input)
            // Numbers too short to reach the limit slot give an empty string; with TEN_MILLION
            // (8), anything under 10,000,000 is rejected.
            if (limit.limit < startIdx) {
                return ""
            }
            val numberFormat = NumberFormat.getNumberInstance(Locale.KOREA)
            val stringBuilder = StringBuilder()
            val tempString = StringBuilder()

            // 유효한(잘못된 숫자 연산) 인덱스의 기준점을 정하는 부분.
            // 만약 인덱스를 (0, 4, 8, 12) 가 아니면 잘못된 연산 발생
            val validatedFirstUnitIdx: Int = validateFirstUnitIdx(limit.limit)
            for (i in startIdx until digitMap.size) {
                tempString.append(digitMap[i])
                // 유효한(잘못된 숫자 연산) 인덱스의 마지막 부분
                // 만약 인덱스가 (3, 7, 11, 15)가 아니면 잘못된 연산 발생
                val validatedLastUnitIdx: Int = validateLastUnitIdx(i)

                // 유효한 인덱스가 맞다면 연산 수행
                if (i == validatedFirstUnitIdx || i == validatedLastUnitIdx) {
                    val tempVal = tempString.toString().toInt()
                    val unit = if (i == validatedFirstUnitIdx) {
                        getFirstUnit(i)
                    } else if (i == validatedLastUnitIdx) {
                        getLastUnit(i)
                    } else {
                        break
                    }
                    // A group that is all zeros ends the whole output, so 10,000 with ONE gives 1만
                    // 원.
                    if (tempVal == 0) {
                        break
                    }
                    // The Korean locale adds grouping commas, so 2345 becomes 2,345.
                    stringBuilder.append(numberFormat.format(tempVal) + unit + " ")
                    tempString.clear()

                    if (i == limit.limit) {
                        break
                    }
                }
            }
            // Adds the currency unit when the loop stopped before reaching the 원 slot.
            if (!stringBuilder.contains("원")) {
                stringBuilder.append("원")
            }
            return stringBuilder.toString().trim()
        } catch (_: Exception) {
            return ""
        }
    }

    fun format(input: Long, unit: CurrencyLimit = CurrencyLimit.TEN_MILLION): String {
        return toKoreanText(input, unit)
    }
}
