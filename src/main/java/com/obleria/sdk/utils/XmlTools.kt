package com.obleria.sdk.utils

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.xml.sax.InputSource

internal object XmlTools {
    /** Parses a creative's VAST text; null when it is not well-formed XML. */
    fun stringToDocument(content: String): Document? = try {
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(content)))
    } catch (e: Exception) {
        null
    }
}
