package com.caldetix.jasoseol.core.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The password rules that email sign-up and the password change rest on (ValidatorModule's InputValidator). */
class PasswordValidatorTest {

    private val validator: InputValidator = ValidatorModule.provideInputValidator()

    /** The message of the first rule [password] breaks, or null when it passes. */
    private fun rejection(password: String, email: String = "jane.doe@example.com"): String? {
        val messages = mutableListOf<String>()
        val valid = validator.validate(password, email) { messages += it }
        assertEquals(valid, messages.isEmpty())
        return messages.singleOrNull()
    }

    @Test fun aMixedPasswordOfEightOrMorePasses() {
        assertEquals(null, rejection("blue7sky!"))
        assertEquals(null, rejection("9river-stone"))
    }

    @Test fun eachRuleRejectsWithItsOwnMessage() {
        assertEquals("공백은 사용할 수 없습니다.", rejection("blue 7sky!"))
        assertEquals("영문/숫자/특수문자 중 2가지 이상 조합하여 8자 이상 입력해 주세요.", rejection("onlyletters"))
        assertEquals("영문/숫자/특수문자 중 2가지 이상 조합하여 8자 이상 입력해 주세요.", rejection("12345678"))
        assertEquals("영문/숫자/특수문자 중 2가지 이상 조합하여 8자 이상 입력해 주세요.", rejection("ab1!"))
        assertEquals("- 또는 . 는 첫 문자로 입력할 수 없습니다.", rejection("-blue7sky"))
        assertEquals("계정 이메일의 전부 또는 일부 동일한 비밀번호는 설정할 수 없습니다.", rejection("jane.doe77"))
        assertEquals("동일하거나 연속되는 숫자, 문자를 4자 이상 사용할 수 없습니다.", rejection("bluuuu7sky"))
        assertEquals("동일하거나 연속되는 숫자, 문자를 4자 이상 사용할 수 없습니다.", rejection("sky1234go"))
    }

    @Test fun onlyAscendingRunsAndARealEmailCount() {
        assertEquals(null, rejection("sky4321go"))
        // An account name that is no email address (a social account) skips the personal-info rule.
        assertTrue(validator.validate("jane.doe77", "jane.doe", null))
        assertFalse(validator.validate("jane.doe77", "jane.doe@example.com", null))
    }
}
