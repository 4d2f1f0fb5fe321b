/*
 * Tests string extensions: md5 as lowercase hex, joining with a comma, a space or any separator
 * while skipping null or blank parts, parsing hex colors with a default, and capitalization. It
 * runs under Robolectric because the color checks use android.graphics.Color.
 */
package ch.callador.core.generic.extensions

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringExtensionsTest {

    @Test
    fun md5IsLowercaseHexWithTwoCharsPerByte() {
        // This digest has bytes below 0x10 ("0b", "04", "09", "00") and above 0x7f ("d4", "8f").
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", "".md5())
    }

    @Test
    fun appendWithCommaJoinsTwoValues() {
        // appendWithComma and appendWithWhiteSpace are infix calls.
        assertEquals("a, b", "a" appendWithComma "b")
    }

    @Test
    fun appendWithWhiteSpaceJoinsWithASpace() {
        assertEquals("12 min", "12" appendWithWhiteSpace "min")
    }

    @Test
    fun appendWithSeparatorKeepsReceiverWhenArgumentIsNullOrBlank() {
        assertEquals("a", "a".appendWithSeparator(null, "-"))
        assertEquals("a", "a".appendWithSeparator("  ", "-"))
        // When both sides are null, the result is null rather than an empty string.
        assertNull(null.appendWithSeparator(null, "-"))
    }

    @Test
    fun appendWithSeparatorReplacesNullOrBlankReceiver() {
        assertEquals("b", null.appendWithSeparator("b", "-"))
        // A blank receiver is treated like null and replaced by the argument.
        assertEquals("b", " ".appendWithSeparator("b", "-"))
    }

    @Test
    fun toColorAcceptsHexWithAndWithoutHash() {
        assertEquals(Color.RED, "#FF0000".toColor())
        assertEquals(Color.RED, "FF0000".toColor())
    }

    @Test
    fun toColorFallsBackToDefaultForNullOrBlank() {
        assertEquals(Color.TRANSPARENT, null.toColor())
        // The default is a parameter; without it, transparent is returned.
        assertEquals(Color.BLACK, "".toColor(Color.BLACK))
    }

    /**
     * Text that is not hex throws instead of falling back to the default.
     */
    @Test(expected = IllegalArgumentException::class)
    fun toColorRejectsText() {
        "red-ish".toColor()
    }

    @Test
    fun capitalizedUppercasesFirstAndLowercasesRest() {
        // The letters after the first are lowercased, not left as they were. An empty string stays
        // empty.
        assertEquals("Samsung", "sAMSUNG".capitalized())
        assertEquals("", "".capitalized())
    }
}
