/*
 * Extensions that let an activity swap fragments in a container, show or hide a full-screen
 * blocking view, and read values from its launching intent. addFragment returns a random UUID tag,
 * and removeFragment needs that tag to find the fragment again, so callers keep the tag between
 * the two calls. No transaction is put on the back stack, so the back button does not undo them.
 */
package com.callador.momentum.generic.extensions

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import java.util.UUID

@SuppressLint("CommitTransaction")
fun AppCompatActivity.attachFragment(containerId: Int, fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .disallowAddToBackStack()
        .replace(containerId, fragment)
        .commit()
}

@SuppressLint("CommitTransaction")
fun AppCompatActivity.addFragment(containerId: Int, fragment: Fragment): String {
    val tag = UUID.randomUUID().toString()
    supportFragmentManager
        .beginTransaction()
        .disallowAddToBackStack()
        .add(containerId, fragment, tag)
        .commit()
    return tag
}

@SuppressLint("CommitTransaction")
fun AppCompatActivity.removeFragment(tag: String) {
    supportFragmentManager.findFragmentByTag(tag)?.let {
        supportFragmentManager.beginTransaction()
            .disallowAddToBackStack()
            .remove(it)
            .commit()
    }
}

fun AppCompatActivity.startBlockingLoader() {
    // A layout without this id makes the safe call do nothing.
    findViewById<View>(R.id.blockingLayout)?.visibility = View.VISIBLE
}

fun AppCompatActivity.stopBlockingLoader() {
    findViewById<View>(R.id.blockingLayout)?.visibility = View.GONE
}

fun AppCompatActivity.getIntFromIntentExtras(argumentsKeys: ArgumentsKeys): Int {
    // A missing key yields 0.
    return intent.getIntExtra(argumentsKeys.key, 0)
}

fun <T> AppCompatActivity.getSerializableFromIntentExtras(argumentsKeys: ArgumentsKeys): T {
    return intent.getSerializableExtra(argumentsKeys.key) as T
}
