/*
 * Shows the fixed generic error message under the attention title in a non-cancelable dialog whose
 * OK button only closes it. Callers pass only a context.
 */
package com.callador.momentum.generic.dialogs

import android.content.Context

import com.callador.momentum.R

object GenericErrorAlertDialog {

    fun show(context: Context) {
        androidx.appcompat.app.AlertDialog
            .Builder(context)
            .setTitle(R.string.globals_attention)
            .setMessage(context.getString(R.string.generic_error))
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.globals_ok)) { dialog, which -> }
            .create()
            .show()
    }

}
