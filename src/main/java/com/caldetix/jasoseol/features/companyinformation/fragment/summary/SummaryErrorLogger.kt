/*
 * Passes any Throwable to Logger.error and returns without rethrowing.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import logging.Logger

// 0️⃣ 예외 처리용
internal class SummaryErrorLogger {
    suspend operator fun invoke(e: Throwable) {
        Logger.error(e)
    }
}
