/*
 * Carries a certificate as nothing more than its name.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseCertificate(
        val name: String
)
