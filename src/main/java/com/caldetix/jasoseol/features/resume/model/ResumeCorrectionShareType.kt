/*
 * Declares the share type for resume corrections, whose only constant is OK.
 */
package com.caldetix.jasoseol.features.resume.model

enum class ResumeCorrectionShareType {
    OK,
}
