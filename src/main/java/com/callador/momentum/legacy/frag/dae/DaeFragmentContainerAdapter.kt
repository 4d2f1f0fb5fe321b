/*
 * Feeds the pager exactly two pages: position 0 is a list fragment and any other position is a map
 * fragment. Both are created with the same back-enabled flag, and the titles follow the same
 * split.
 */
package com.callador.momentum.legacy.frag.dae

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.callador.momentum.R
import com.callador.momentum.legacy.frag.dae.list.DaeListFragment
import com.callador.momentum.legacy.frag.dae.map.DaeMapFragment

class DaeFragmentContainerAdapter(
    private val context: Context,
    private val isBackEnabled: Boolean,
    fragmentManager: FragmentManager,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence {
        // Any position other than 0 gets the map title; because the count is fixed at 2, only
        // position 1 reaches it.
        return if (position == 0) context.getString(R.string.list) else context.getString(R.string.map)
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) DaeListFragment.newInstance(isBackEnabled) else DaeMapFragment.newInstance(
            isBackEnabled
        )
    }

    override fun getCount(): Int {
        return 2
    }
}
