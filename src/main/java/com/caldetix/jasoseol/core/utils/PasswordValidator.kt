/*
 * Validates a password against the account email through a fixed order of checks. The message for
 * the first failing check goes to the optional callback, and the method returns false. The regexes
 * are kept in a private object and compile lazily on first use.
 */
package com.caldetix.jasoseol.core.utils

import java.util.regex.Pattern

class PasswordValidator : InputValidator {

    companion object

    // 패턴 및 정규식을 지연 초기화로 보관
    private object PatternProvider {
        /**
         * The lookahead rejects text made only of letters, only of the listed symbols or only of
         * digits, so two classes are needed: "abcdefgh" fails, while "abcdefg1" passes with eight
         * allowed characters.
         */
        val passwordPattern: Pattern by lazy {
            Pattern.compile(
                "^(?!((?:[A-Za-z]+)|" +
                        "(?:[?\\!\\(\\)\\-\\.\\[\\]\\_\\'\\~\\;\\:\\@\\#\\$\\%\\^\\&\\*\\+\\=]+)|" +
                        "(?:[0-9]+))$)" +
                        "[A-Za-z\\d?\\!\\(\\)\\-\\.\\[\\]\\_\\'\\~\\;\\:\\@\\#\\$\\%\\^\\&\\*\\+\\=]{8,}\$"
            )
        }

        val repeatedCharRegex: Regex by lazy {
            // Matches one non-space character followed by three or more copies of itself, which
            // means four in a row; because of IGNORE_CASE, "aAaa" also counts.
            Regex("(\\S)\\1{3,}", RegexOption.IGNORE_CASE)
        }

        val whitespaceRegex: Regex by lazy {
            Regex("\\s")
        }

        val sequenceRegex: Regex by lazy {
            // Only ascending four-character runs are listed, so "dcba" and "4321" are not caught.
            Regex(
                "(abcd|bcde|cdef|defg|efgh|fghi|ghij|hijk|ijkl|jklm|klmn|lmno|mnop|nopq|opqr|pqrs|qrst|rstu|stuv|tuvw|uvwx|vwxy|wxyz|" +
                        "0123|1234|2345|3456|4567|5678|6789)+",
                RegexOption.IGNORE_CASE
            )
        }

        val emailPattern: Pattern by lazy {
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)
        }
    }

    private fun containsPersonalInfo(input: String, email: String): Boolean {
        // An extra value that is not shaped like an email skips the personal-info check entirely.
        if (!PatternProvider.emailPattern.matcher(email).matches()) return false

        val (localPart, domain) = email.split("@").let {
            it.firstOrNull().orEmpty() to it.lastOrNull().orEmpty()
        }

        // A hit on any substring counts, so a local part "abc" rejects every password that
        // contains "abc".
        return input.contains(localPart) ||
                input.contains(domain) ||
                input.contains("$localPart$domain") ||
                input.contains(email)
    }

    override fun validate(input: String, extra: String, thunk: ((String) -> Unit)?): Boolean {
        return when {
            PatternProvider.whitespaceRegex.containsMatchIn(input) -> {
                thunk?.invoke("공백은 사용할 수 없습니다.")
                false
            }
            !PatternProvider.passwordPattern.matcher(input).matches() -> {
                thunk?.invoke("영문/숫자/특수문자 중 2가지 이상 조합하여 8자 이상 입력해 주세요.")
                false
            }
            input.startsWith('.') || input.startsWith('-') -> {
                thunk?.invoke("- 또는 . 는 첫 문자로 입력할 수 없습니다.")
                false
            }
            containsPersonalInfo(input, extra) -> {
                thunk?.invoke("계정 이메일의 전부 또는 일부 동일한 비밀번호는 설정할 수 없습니다.")
                false
            }
            PatternProvider.repeatedCharRegex.containsMatchIn(input)
                    || PatternProvider.sequenceRegex.containsMatchIn(input) -> {
                thunk?.invoke("동일하거나 연속되는 숫자, 문자를 4자 이상 사용할 수 없습니다.")
                false
            }
            else -> true
        }
    }
}
