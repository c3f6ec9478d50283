package com.caldetix.jasoseol.core.logger

/**
 * 치명적인 버그 등, 모니터링이 필요한 Exception의 경우, 해당 예외 클래스를 사용
 */
class ReportException(
    reason: String,
) : Exception(reason)
