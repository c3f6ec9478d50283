/*
 * Checks InquiryType's ordering and its lookup by category, and PusherMessageTypes' lookup by
 * event name, including the null both return for unknown names.
 */
package com.caldetix.jasoseol.core.constant

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ConstantLookupTest {
    @Test
    fun inquiryTypesComeInPickerOrderWithoutThePlaceholder() {
        // values() must yield 11 types, first AccountLostInquiry and last EtcInquiry.
        val types = InquiryType.values()

        assertEquals(InquiryType.AccountLostInquiry, types.first())
        assertEquals(InquiryType.EtcInquiry, types.last())
        assertEquals(11, types.size)
        assertSame(InquiryType.NA, InquiryType.fromCategory("NA"))
        // Lookup goes by category string, so recruit_calendar finds CalteNixInquiry, while RECRUIT
        // finds nothing and gives null.
        assertSame(InquiryType.CalteNixInquiry, InquiryType.fromCategory("recruit_calendar"))
        assertNull(InquiryType.fromCategory("RECRUIT"))
    }

    @Test
    fun pusherEventNamesMapToMessageTypes() {
        assertEquals(PusherMessageTypes.REACTION_CREATE, PusherMessageTypes.fromName("reaction-create"))
        assertEquals(PusherMessageTypes.MESSAGE, PusherMessageTypes.fromName("message"))
        // typing has no message type; fromName returns null instead of throwing.
        assertNull(PusherMessageTypes.fromName("typing"))
    }
}
