package com.caldetix.jasoseol.core.utils

// 정규화: 사용자가 입력한 번호를 국제 표준 형식(+82)으로 변환
fun String.normalizePhoneNumber(): String {
    // Spaces and hyphens are dropped first, so "010-1234-5678" becomes "+821012345678".
    val clean = this.replace(Regex("[\\s-]"), "")

    return when {
        clean.startsWith("+82") -> clean
        clean.startsWith("82") -> "+$clean"

        // 🔥 국내 표준: 010~ 으로 시작 → +82으로 변환
        clean.startsWith("0") -> "+82${clean.substring(1)}"

        // 앞자리 0이 빠진 1x 형태의 번호
        clean.startsWith("1") && clean.length in 9..10 -> {
            val second = clean.substring(1,2).toIntOrNull()
            if (second != null && second in 0..9) "+82$clean" else this
        }

        else -> this
    }
}

// 표준화된 +82 번호를 국내용으로 포맷
fun String.formatPhoneNumber(withHyphens: Boolean = true): String {
    var number = this.replace(Regex("[\\s-]"), "")

    // +82 국가번호를 0으로 정규화
    if (number.startsWith("+82")) {
        number = "0" + number.substring(3)
    }

    // 국내식 번호는 반드시 "01"로 시작해야 함
    if (!number.matches(Regex("^01\\d.*"))) {
        return this
    }

    // 11 digits split 3-4-4 and 10 digits split 3-3-4. Other lengths return the input unchanged.
    return when (number.length) {
        10 -> if (withHyphens)
            "${number.substring(0,3)}-${number.substring(3,6)}-${number.substring(6)}"
        else number

        11 -> if (withHyphens)
            "${number.substring(0,3)}-${number.substring(3,7)}-${number.substring(7)}"
        else number

        else -> this
    }
}
