/*
 * Gives Retrofit string converters that write enum parameters by their SerializedName value.
 */
package com.caldetix.jasoseol.core.network

import java.lang.reflect.Type
import com.google.gson.annotations.SerializedName
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Enum 값을 [SerializedName]에 선언된 값으로, 없으면 toString() 값으로 변환한다.
 */
class EnumNameConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<Enum<*>, String>? {
        // Non-enum types return null, which leaves them to other factories.
        if (type is Class<*> && type.isEnum) {
            return Converter<Enum<*>, String> { value -> resolveEnumName(value) }
        }
        return null
    }

    companion object {
        private fun resolveEnumName(value: Enum<*>): String = try {
            value.javaClass
                .getField(value.name)
                .getAnnotation(SerializedName::class.java)
                ?.value
        } catch (ignored: Exception) {
            null
        } ?: value.toString()
    }
}
