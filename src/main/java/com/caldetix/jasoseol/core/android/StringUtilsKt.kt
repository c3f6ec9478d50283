package com.caldetix.jasoseol.core.android

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.webkit.MimeTypeMap
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import validation.ValidationPatterns

val String?.fileExtension: String?
    get() = MimeTypeMap.getFileExtensionFromUrl(this)

val String?.mimeType: String?
    get() {
        val ext = MimeTypeMap.getFileExtensionFromUrl(this)
        // Null when no MIME type is known for the extension.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

/**
 * Follows the device locale, so in Turkish "I" becomes a dotless "ı".
 */
fun String.toLowerCaseDefault() = lowercase(Locale.getDefault())

fun String?.stripHtmlTags(): List<String> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }

    val regex = Regex("<[^>]*>") // 정규표현식을 사용하여 HTML 태그 패턴을 정의합니다.

    // Pieces keep their own spaces; only blank pieces are dropped. Example: "<b>Hi</b> there"
    // gives ["Hi", " there"].
    return regex.split(this).filter { it.trim().isNotEmpty() } // 태그를 기준으로 문자열을 분할하고 공백이 아닌 부분만 반환합니다.
}

fun String?.replaceSpacesWithNbsp(): String? {
    return this?.replace(" ", "\u00A0")
}

/**
 * 문자열에 특정 범위에 포함되는 텍스트 전체에 underline을 적용한다.
 *
 * @param start underline이 적용되기 시작할 지점을 전달한다.
 * @param end underline이 적용되지 않아야 할 지점을 전달한다.
 */
fun String.underline(start: Int, end: Int): SpannableString {
    val spannableString = SpannableString(this)
    // The end index is exclusive.
    spannableString.setSpan(UnderlineSpan(), start, end, 0)

    return spannableString
}

fun String.toColorStateList(): ColorStateList {
    // Example: "ff0000" becomes "#ff0000". An unknown color throws IllegalArgumentException.
    val color = Color.parseColor(ensureHashPrefix()) // Parse the color
    return ColorStateList.valueOf(color)
}

fun String.parseDate(dateFormat: String): Date? {
    // Every "T" becomes a space, so the pattern needs a space where ISO input has "T". Text after
    // the parsed part is ignored.
    try {
        // SimpleDateFormat을 사용하여 날짜 형식을 지정합니다.
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        // 주어진 날짜 문자열을 변환하여 Date 객체로 반환합니다.
        return sdf.parse(replace("T", " "))
    } catch (e: ParseException) {
        // 형식에 맞지 않으면 null 을 반환한다.
    }

    return null
}

fun String.ensureHashPrefix(): String {
    return if (!startsWith("#")) "#$this" else this
}

fun String.toUri(): Uri = Uri.parse(this)

/**
 * 문자열이 검증 패턴과 일치하는지 확인한다.
 */
fun String?.isValidEmail(): Boolean {
    if (this == null) {
        return false
    }

    // The whole string must match the pattern.
    return ValidationPatterns.EMAIL_PATTERN.matcher(this).matches()
}
