/*
 * Calls EnumNameConverterFactory.stringConverter directly to see how enum parameters are written
 * into requests. An enum is written by its serialized name when it has one, else by toString. A
 * non-enum type gets no converter (null), leaving it to Retrofit's other converters.
 */
package com.caldetix.jasoseol.core.network

import com.caldetix.jasoseol.core.network.dto.ChannelCategory
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyStoryCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit

class EnumNameConverterFactoryTest {

    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
    private val factory = EnumNameConverterFactory()

    /**
     * Both !! assume an enum class; for other types the factory returns null.
     */
    private fun convert(value: Enum<*>): String =
        factory.stringConverter(value.javaClass, emptyArray(), retrofit)!!.convert(value)!!

    @Test
    fun enumsAreSentByTheirSerializedNameElseByToString() {
        assertEquals("CompanyStoryVideo", convert(ResponseCompanyStoryCategory.COMPANY_STORY_VIDEO))
        assertEquals("FAMOUS", convert(ChannelCategory.FAMOUS))
        assertNull(factory.stringConverter(String::class.java, emptyArray(), retrofit))
    }
}
