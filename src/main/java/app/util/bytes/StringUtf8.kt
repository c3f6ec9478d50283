/*
 * Converts strings to bytes and back with UTF-8 fixed.
 */
package app.util.bytes

fun String.asUtf8ToByteArray(): ByteArray {
    return this.toByteArray(Charsets.UTF_8)
}

fun ByteArray.toUtf8String(): String {
    return String(this, Charsets.UTF_8)
}
