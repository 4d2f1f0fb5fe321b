/*
 * Shows a non-cancelable information dialog with a single button that only closes it.
 */
package com.callador.momentum.generic.dialogs

import android.content.Context

import com.callador.momentum.R

object AlertDialog {

    fun show(context: Context, title: String?, message: String?, button: String? = null) {
        androidx.appcompat.app.AlertDialog
            .Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .apply {
                // A null, empty or blank label falls back to the localized OK text, so the dialog
                // always has a way to close.
                if(button.isNullOrBlank()){
                    setPositiveButton(context.resources.getString(R.string.globals_ok)) { dialog, which -> }
                }else{
                    setPositiveButton(button) { dialog, which -> }
                }

            }.create()
            .show()
    }
}
