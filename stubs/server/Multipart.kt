// Part of the backend stand-in (stubs/server): reads a multipart/form-data body into its parts
// (text fields by value, file parts by file name).
package server

import java.nio.charset.StandardCharsets

object Multipart {
    fun parse(body: ByteArray, contentType: String): Map<String, List<String>> {
        if (!contentType.startsWith("multipart/")) return emptyMap()
        val boundary = contentType.substringAfter("boundary=", "").trim('"').ifEmpty { throw badRequest("multipart body without boundary") }
        // ISO-8859-1 keeps one char per byte, so file bytes survive the split.
        val text = String(body, StandardCharsets.ISO_8859_1)
        val result = linkedMapOf<String, MutableList<String>>()
        text.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.forEach { part ->
            val headers = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: throw badRequest("a part without Content-Disposition")
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: throw badRequest("a part without a name")
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            result.getOrPut(name) { mutableListOf() } += fileName ?: String(content.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
        }
        return result
    }
}
