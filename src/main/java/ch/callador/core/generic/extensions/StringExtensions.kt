package ch.callador.core.generic.extensions

import android.graphics.Color
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun String.md5(): String {
    try {
        // Create MD5 Hash
        val digest: MessageDigest = MessageDigest
            .getInstance("MD5")
        digest.update(toByteArray())
        val messageDigest: ByteArray = digest.digest()
        // Create Hex String
        val hexString = StringBuilder()
        for (aMessageDigest in messageDigest) {
            // toInt() sign-extends, so the mask keeps 0..255; byte -1 gives "ff", not "ffffffff".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            // Pads to two chars per byte, e.g. 0x0a gives "0a", so the result is always 32 chars.
            while (h.length < 2) h = "0$h"
            hexString.append(h)
        }
        return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        // ignore
    }
    // Reached only when MD5 is unavailable.
    return ""
}

/**
 * Appends a [String] to this [String] with [String] delimiter.
 *
 */
infix fun String?.appendWithComma(string: String?): String? = appendWithSeparator(string, ", ")

/**
 * Appends a [String] to this [String] with [String] delimiter.
 *
 */
infix fun String?.appendWithWhiteSpace(string: String?): String? = appendWithSeparator(string, " ")

/**
 * Appends a [String] to this [String] with [String] delimiter.
 *
 */
fun String?.appendWithSeparator(string: String?, separator: String): String? {
    // A null or blank argument returns the receiver unchanged, even when the receiver is null.
    if (string.isNullOrBlank()) return this

    // A null or blank receiver is replaced, not joined: null with "b" gives "b"; "a" with "b" and
    // ", " gives "a, b".
    return if (isNullOrBlank()) string else "$this$separator$string"
}

/**
 * Converts this [String] to a Color
 *
 * @param defaultColor Color used if this [String] is null or blank.
 */
fun String?.toColor(defaultColor: Int = Color.TRANSPARENT): Int {
    var color = defaultColor
    if (!isNullOrBlank()) {
        // Accepts hex with or without '#'; text that parseColor rejects throws
        // IllegalArgumentException.
        color = if (startsWith("#")) Color.parseColor(this) else Color.parseColor("#$this")
    }
    return color
}

/**
 * Capitalizes the first char and lowercases the rest of the given String.
 *
 */
fun String.capitalized(): String =
    this.take(1).uppercase() + this.drop(1).lowercase()
