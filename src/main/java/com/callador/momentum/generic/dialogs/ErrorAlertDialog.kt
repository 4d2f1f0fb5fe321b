/*
 * Shows a non-cancelable error dialog under the attention title, with one OK button that only
 * closes it. The message is given either as text or as a string resource.
 */
package com.callador.momentum.generic.dialogs

import android.content.Context

import com.callador.momentum.R

object ErrorAlertDialog {

    fun show(context: Context, message: String) {
        androidx.appcompat.app.AlertDialog
            .Builder(context)
            .setTitle(R.string.globals_attention)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.globals_ok)) { dialog, which -> }
            .create()
            .show()
    }
    /**
     * The id is resolved through the passed context, so the text follows that context's locale.
     */
    fun show(context: Context, messageResourceId: Int) {
        androidx.appcompat.app.AlertDialog
            .Builder(context)
            .setTitle(R.string.globals_attention)
            .setMessage(context.getString(messageResourceId))
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.globals_ok)) { dialog, which -> }
            .create()
            .show()
    }
}
