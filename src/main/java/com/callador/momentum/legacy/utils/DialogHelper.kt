/*
 * Shows a confirmation alert with a title and message, whose confirm button calls the given
 * callback.
 */
package com.callador.momentum.legacy.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.callador.momentum.R

class DialogHelper {
    companion object {
        fun openAlert(from: Context, title: String, message: String, onConfirm: () -> Unit) {
            val builder = AlertDialog.Builder(from)
            builder.setMessage(message)
            builder.setTitle(title)

            builder.setPositiveButton(R.string.globals_confirm) { dialog, _ -> onConfirm() }

            // Cancel runs no action, and AlertDialog buttons close the dialog on their own.
            builder.setNegativeButton(R.string.globals_cancel) { dialog, which -> }

            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }
}
