package com.caldetix.jasoseol.core.utils

/**
 * 공통 결과 타입: 상태/데이터 구조를 타입 레벨에서 강제
 */
sealed interface Result2<out T> {
    /**
     * The Nothing type lets Loading and Error fit any Result2<T>.
     */
    object Loading : Result2<Nothing>
    data class Success<out T>(val data: T) : Result2<T>
    data class Error(val throwable: Throwable) : Result2<Nothing>
}
