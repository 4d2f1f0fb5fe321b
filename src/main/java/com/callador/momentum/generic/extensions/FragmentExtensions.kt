/*
 * Helpers that run child fragment transactions, toggle the activity's blocking view, poll on a
 * Handler, read typed values from the activity's intent or this fragment's arguments, and register
 * options menus. Transactions go through childFragmentManager, so the fragments live inside this
 * fragment, and none is put on the back stack. startPolling and stopPolling share the caller's
 * Handler: the first starts a self-reposting loop on it, the second clears that handler's whole
 * queue. The menu helpers bind their provider to the view lifecycle, so they must be called once
 * the view exists.
 */
package com.callador.momentum.generic.extensions

import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys

fun Fragment.addFragment(containerId: Int, fragment: Fragment) {
    this.childFragmentManager
        .beginTransaction()
        .disallowAddToBackStack()
        .add(containerId, fragment)
        .commit()
}

fun Fragment.replaceFragment(containerId: Int, fragment: Fragment) {
    this.childFragmentManager
        .beginTransaction()
        .disallowAddToBackStack()
        .replace(containerId, fragment)
        .commit()
}

fun Fragment.removeFragment(fragment: Fragment) {
    this.childFragmentManager
        .beginTransaction()
        .disallowAddToBackStack()
        .remove(fragment)
        .commit()
}

/**
 * Removes views only; fragments in the container stay attached to the manager.
 */
fun Fragment.removeSubviews(containerId: Int) {
    this.view?.findViewById<ViewGroup>(containerId)?.removeAllViews()
}

/**
 * Sends a back press through the dispatcher, so registered callbacks run before the default
 * handling.
 */
fun Fragment.pop() {
    this.activity?.onBackPressedDispatcher?.onBackPressed()
}

fun Fragment.finishActivity() {
    this.activity?.finish()
}

fun Fragment.startBlockingLoader() {
    activity?.findViewById<View>(R.id.blockingLayout)?.visibility = View.VISIBLE
}

fun Fragment.stopBlockingLoader() {
    activity?.findViewById<View>(R.id.blockingLayout)?.visibility = View.GONE
}

fun Fragment.startPolling(handler: Handler, onPollingTick: () -> Unit) {
    // Delay in milliseconds from an integer resource; with 5000 the first tick runs 5 s after the
    // call and each later tick 5 s after the previous one.
    val refreshTime = resources.getInteger(R.integer.refresh_polling_time).toLong()

    handler.postDelayed(object : Runnable {
        override fun run() {
            onPollingTick()
            // Reposting itself keeps the loop alive until stopPolling clears the handler; calling
            // startPolling twice on one handler runs two loops.
            handler.postDelayed(this, refreshTime)
        }
    }, refreshTime)

}

fun Fragment.stopPolling(handler: Handler) {
    // A null token removes every pending callback and message on the handler, including ones
    // posted by other code.
    handler.removeCallbacksAndMessages(null)
}

fun Fragment.getIntFromIntentExtras(argumentsKeys: ArgumentsKeys): Int {
    // A missing activity, intent or key all yield 0.
    return this.activity?.intent?.getIntExtra(argumentsKeys.key, 0) ?: 0
}

fun Fragment.getStringFromIntentExtras(argumentsKeys: ArgumentsKeys): String? {
    // Returns null when the activity, intent or key is missing.
    return this.activity?.intent?.getStringExtra(argumentsKeys.key)
}

fun Fragment.getIntFromArguments(argumentsKeys: ArgumentsKeys): Int {
    return this.arguments?.getInt(argumentsKeys.key, 0) ?: 0
}

fun Fragment.getStringFromArguments(argumentsKeys: ArgumentsKeys): String {
    return this.arguments?.getString(argumentsKeys.key, "") ?: ""
}

fun Fragment.getBooleanFromArguments(argumentsKeys: ArgumentsKeys): Boolean {
    return this.arguments?.getBoolean(argumentsKeys.key, false) ?: false
}

fun <T> Fragment.getSerializableFromIntentExtras(argumentsKeys: ArgumentsKeys): T {
    return activity?.intent?.getSerializableExtra(argumentsKeys.key) as T
}

fun <T> Fragment.getSerializableFromArguments(argumentsKeys: ArgumentsKeys): T {
    // requireArguments throws IllegalStateException when the fragment has no arguments.
    return requireArguments().getSerializable(argumentsKeys.key) as T
}

fun Fragment.addMenuProvider(
    @MenuRes menuRes: Int, postProcessingMenu: (menu: Menu) -> Unit, actionCallback: (itemId: Int) -> Boolean
) {
    // Bound to viewLifecycleOwner, the provider is removed when the view is destroyed, so a
    // recreated view registers a fresh one.
    val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(menuRes, menu)
            // Runs after inflation, so the callback can hide or change the inflated items.
            postProcessingMenu.invoke(menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return actionCallback.invoke(menuItem.itemId)
        }
    }

    (requireActivity() as MenuHost).addMenuProvider(menuProvider, viewLifecycleOwner)
}

fun Fragment.addMenuProvider(
    @MenuRes menuRes: Int, actionCallback: (itemId: Int) -> Boolean
) {
    val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(menuRes, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return actionCallback.invoke(menuItem.itemId)
        }
    }

    (requireActivity() as MenuHost).addMenuProvider(menuProvider, viewLifecycleOwner)
}
