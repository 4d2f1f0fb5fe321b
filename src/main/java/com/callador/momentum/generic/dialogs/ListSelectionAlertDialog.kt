/*
 * Lists the given strings in a dialog and passes the zero-based index of the tapped item to
 * onItemSelected.
 */
package com.callador.momentum.generic.dialogs

import android.content.Context

object ListSelectionAlertDialog {

    fun show(
        context: Context,
        title: String? = null,
        items: List<String>,
        onItemSelected: (Int) -> Unit
    ) {
        // Left cancelable, so back or an outside tap closes it with no callback.
        androidx.appcompat.app.AlertDialog
            .Builder(context)
            .setTitle(title)
            .setItems(items.toTypedArray()) { dialog, which ->
                onItemSelected(which)
            }
            .create()
            .show()
    }
}
