package com.callador.momentum.engagement_management

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import com.callador.momentum.AppHost
import com.callador.momentum.R
import org.robolectric.shadows.ShadowDialog

/** Settings as the user opens them: the launcher's chain to the main screen, then the toolbar's gear. */
internal fun AppHost.openSettings(): Activity {
    val main = start()
    val menu = find(main) { it is ActionMenuView && it.menu.findItem(R.id.item_settings) != null } as ActionMenuView
    menu.menu.performIdentifierAction(R.id.item_settings, 0)
    settle()
    return follow(main)
}

/** The row or button that holds the shown [text]. */
internal fun AppHost.row(activity: Activity, text: String): View {
    var view: View = text(activity, text)!!
    while (!view.isClickable) view = view.parent as View
    return view
}

internal fun AppHost.tap(activity: Activity, text: String) {
    row(activity, text).performClick()
    settle()
}

/** The check box or switch on the row that shows [text]. */
internal fun AppHost.checkBox(activity: Activity, text: String): CompoundButton =
    find(row(activity, text)) { it is CompoundButton } as CompoundButton

internal fun AppHost.back(activity: Activity) {
    (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    settle()
}

/** Presses OK on the dialog shown last. */
internal fun AppHost.confirm() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle()
}
