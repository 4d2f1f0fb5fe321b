package com.callador.momentum.intervention

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.callador.momentum.AppHost
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowDialog

// Steps of the interventions screens, shared by the tests of this package and of creation/.

/** Started logged in as the plain seed user, on the Interventions tab. */
internal fun AppHost.interventionsTab(): Activity {
    val activity = start()
    find(activity) { it is BottomNavigationItemView && it.itemData?.title == "Interventions" }!!.performClick()
    settle()
    return activity
}

/** Clicks the view that handles a click on the shown [text] (the text or a row holding it). */
internal fun AppHost.tap(root: View, text: String) {
    var view: View? = find(root) { it.isShown && it is TextView && it.text.toString() == text }
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
    settle()
}

/** Clicks the check box or switch in the row of [text]. */
internal fun AppHost.check(root: View, text: String) {
    var row: View? = find(root) { it.isShown && it is TextView && it !is CompoundButton && it.text.toString() == text }
    while (row != null && find(row) { it is CompoundButton } == null) row = row.parent as? View
    find(row!!) { it is CompoundButton }!!.performClick()
    settle()
}

internal fun AppHost.dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

internal fun AppHost.attendee(userId: Int, interventionId: Int): JsonObject =
    backend.server.state.getAsJsonObject("interventions").getAsJsonArray("attendees").map { it.asJsonObject }
        .first { it.get("userId").asInt == userId && it.get("interventionId").asInt == interventionId }

internal fun JsonObject.statusId() = getAsJsonObject("status").getAsJsonObject("current").get("id").asInt
