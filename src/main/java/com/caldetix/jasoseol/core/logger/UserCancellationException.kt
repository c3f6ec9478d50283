package com.caldetix.jasoseol.core.logger

/**
 * 사용자가 '취소' 또는 '건너뛰기' 버튼을 눌렀을 때 발생하는 예외입니다.
 * 이 예외는 사용자의 의도적인 행동에 의해 발생하므로, 에러가 아닌 정상적인 행동으로 간주됩니다.
 *
 * 이 예외를 처리하는 ViewModel은 UI에 에러 메시지를 표시해서는 안 됩니다.
 */
class UserCancellationException : Exception()
