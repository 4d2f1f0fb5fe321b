/*
 * Installs an input filter that drops any insertion containing a character of certain Unicode
 * types.
 */
package com.callador.momentum.generic.extensions

import android.text.InputFilter
import android.widget.EditText

/**
 * Filter that rejects any inserted text containing emoji characters
 */
fun EditText.addEmojiFilter() {
    // Assigning replaces any filters already on the field, such as a length limit.
    filters = getEmojiFilter()
}

private fun getEmojiFilter(): Array<InputFilter> {
    return arrayOf(InputFilter { source, start, end, _, _, _ ->
        for (index in start until end) {
            when (Character.getType(source[index])) {
                Character.NON_SPACING_MARK.toInt(),
                Character.OTHER_SYMBOL.toInt(),
                Character.SURROGATE.toInt(),
                -> {
                    // An empty result discards the whole insertion; an emoji typed as a surrogate
                    // pair hits SURROGATE on its first char, so nothing is inserted.
                    return@InputFilter ""
                }
                else -> null
            }
        }
        // Returning null keeps the text as typed.
        null
    })
}
