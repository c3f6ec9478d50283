/*
 * Sign-up step kinds; declaration order sets ordinals, EMAIL 0 through VALIDATE_MOBILE 5.
 */
package com.caldetix.jasoseol.core.constant

enum class SignUpType {
    EMAIL,
    AGREEMENT,
    SELECT_CAREER,
    DUTY,
    ACADEMIC,
    VALIDATE_MOBILE,
}
