package resource

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable

interface ResourceProvider {
    fun getString(resId: Int): String // 단일 문자열 리소스 반환
    fun getQuantityString(resId: Int, quantity: Int): String // 정수 인자로 포맷된 문자열 반환
    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String // 포맷된 문자열 반환
    fun getStringArray(resId: Int): Array<String> // 문자열 배열 반환
    /**
     * Never null. The implementation throws when the drawable cannot be loaded.
     */
    fun getDrawable(resId: Int): Drawable // 드로어블 리소스 반환
    fun getColor(resId: Int): Int // 색상 리소스 반환
    fun getContext(): Context // Context 반환
    fun getContentResolver2(): ContentResolver
    /**
     * Returns a human-readable size string.
     */
    fun formatFileSize2(fileSize: Long): String
}
