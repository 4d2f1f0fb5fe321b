package com.callador.momentum.generic.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.callador.momentum.R

object Clipboard {

    /**
     * Puts [clip] on the clipboard and tells the user so.
     */
    @JvmStatic
    fun copy(context: Context, clip: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(clip, clip))
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
