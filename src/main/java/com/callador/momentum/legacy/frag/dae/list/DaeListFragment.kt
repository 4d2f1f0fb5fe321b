/*
 * Builds the defibrillator list page. The saved defibrillators are loaded once and shown first in
 * stored order without distances; they are then re-sorted by distance each time the in-app
 * location service reports a position. The adapter owns the rows, and a tap goes through the
 * router to the detail.
 */
package com.callador.momentum.legacy.frag.dae.list

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.generic.utils.LocationUtils
import com.callador.momentum.legacy.frag.dae.DaePois
import com.callador.momentum.legacy.frag.dae.router.DaeRouter
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * The list page of the defibrillators: nearest first once the position is known, with the
 * distance; a tap opens the detail.
 */
class DaeListFragment : FragmentHandleToolbar() {

    override fun getToolbarTitle(): String = getString(R.string.uiHomeDaeList_text_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dae_list, container, false)
        // Loaded once per view; the empty text below depends only on this list, not on the
        // position.
        val pois = DaePois.load()
        view.findViewById<TextView>(R.id.daeList_textViewEmpty).visibility = if (pois.isEmpty()) View.VISIBLE else View.GONE

        val adapter = DaeListAdapter { DaeRouter(findNavController()).navigateToDetail(it) }
        view.findViewById<RecyclerView>(R.id.daeList_recyclerView).apply {
            this.adapter = adapter
            addVerticalDivider()
        }
        // Shows the list before any position arrives, unsorted and without distances.
        adapter.submit(pois, null)
        // Tied to the view's lifecycle, so updates stop when the view is destroyed. Each sort
        // starts again from the loaded order: with one defibrillator 300 m away and one 50 m away,
        // the 50 m one comes first. A null position restores the loaded order and hides the
        // distances.
        ServiceLocatorProduction.getInAppLocationService().locationAsLiveData.observe(viewLifecycleOwner) { location: Location? ->
            adapter.submit(
                location?.let { pois.sortedBy { poi -> it.distanceTo(LocationUtils.from(poi.latitude, poi.longitude)!!) } } ?: pois,
                location
            )
        }
        return view
    }

    companion object {
        fun newInstance(isBackEnabled: Boolean) = DaeListFragment().apply {
            arguments = bundleOf(ArgumentsKeys.IS_BACK_ENABLED.key to isBackEnabled)
        }
    }
}
