/*
 * Shows non-cancelable dialogs that report the user's choice through callbacks. One overload
 * offers only OK; the other adds Cancel with its own callback.
 */
package com.callador.momentum.generic.dialogs

import android.content.Context

import com.callador.momentum.R

object ConfirmationAlertDialog {

    /**
     * Back and outside taps are disabled, so OK is the only way the user can close this dialog.
     */
    fun show(context: Context, title: String?, message: String?, onPositiveButtonClicked: () -> Unit) {

        androidx.appcompat.app.AlertDialog
            .Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.globals_ok)) { dialog, which ->
                onPositiveButtonClicked()
            }
            .create()
            .show()
    }

    /**
     * Exactly one of the two callbacks runs when the user closes it, because back and outside taps
     * cannot dismiss it.
     */
    fun show(
        context: Context, title: String?, message: String?, onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: () -> Unit
    ) {

        androidx.appcompat.app.AlertDialog
            .Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.globals_ok)) { dialog, which ->
                onPositiveButtonClicked()
            }
            .setNegativeButton(context.resources.getString(R.string.globals_cancel)) { dialog, which ->
                onNegativeButtonClicked()
            }
            .create()
            .show()
    }
}
