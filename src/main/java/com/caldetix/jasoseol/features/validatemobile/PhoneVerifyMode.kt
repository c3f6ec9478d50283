/*
 * Defines the two phone verification flows as singleton objects, each fixing the screen title,
 * action button label and completion message shown for that flow.
 */
package com.caldetix.jasoseol.features.validatemobile

/**
 * Sealed, so a when over it covers every mode once both objects are matched, as the activity's
 * mode binding does.
 */
sealed class PhoneVerifyMode(private val value: String) {
    abstract val title: String
    abstract val buttonLabel: String
    abstract val doneMessage: String

    object ValidateMode : PhoneVerifyMode("VALIDATE") {
        override val title: String = "전화번호 인증"
        override val buttonLabel: String = "동의하고 인증하기"
        override val doneMessage: String = "전화번호 인증이 완료되었어요."
    }

    object ChangeMode : PhoneVerifyMode("CHANGE") {
        override val title: String = "전화번호 변경/추가"
        override val buttonLabel: String = "변경"
        override val doneMessage: String = "전화번호 변경이 완료되었어요."
    }

    companion object {
    }
}
