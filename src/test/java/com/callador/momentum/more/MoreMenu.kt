package com.callador.momentum.more

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.AppHost
import com.callador.momentum.R

/** The screen shown in the main screen's nav host. */
fun screen(activity: Activity): Fragment? = ((activity as AppCompatActivity).supportFragmentManager
    .findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** Taps the view showing [text], or the nearest parent that takes the tap (a list row, a widget). */
fun AppHost.tap(activity: Activity, text: String) {
    var view: View = text(activity, text) ?: error("no \"$text\" on screen")
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    settle()
}

fun AppHost.back(activity: Activity) {
    (activity as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
    settle()
}

/** Opens the More tab and scrolls its groups until the item [title] shows. */
fun AppHost.openMore(activity: Activity, title: String? = null): RecyclerView {
    activity.findViewById<View>(R.id.navigation_more).performClick()
    settle()
    val groups = screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    for (group in 0 until groups.adapter!!.itemCount) {
        if (title == null || text(activity, title) != null) break
        groups.scrollToPosition(group)
        settle()
    }
    return groups
}
