/*
 * Lists the legacy emergencies from the JSON kept in Globals. While the page is resumed, a
 * main-looper handler drives polling ticks that re-parse that JSON and hand the result to the
 * adapter, which shows the rows. A tap stores the chosen emergency in Globals before routing to
 * the detail, which reads it from there.
 */
package com.callador.momentum.legacy.frag.emergency

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.generic.extensions.startPolling
import com.callador.momentum.generic.extensions.stopPolling
import com.callador.momentum.legacy.frag.emergency.router.EmergencyRouter
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.model.ApiResultIntervention
import com.callador.momentum.legacy.model.ApiResultInterventions
import com.callador.momentum.legacy.model.DataIntervention
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/**
 * The emergencies of the old mode, as the emergency search service last found them
 * (Globals.arInterventions); re-read at each polling tick while shown. A tap opens the detail.
 */
class EmergencyFragList : FragmentHandleToolbar() {

    /**
     * Bound to the main looper and handed to the polling helpers as their handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var adapter: EmergencyListAdapter
    private lateinit var emptyText: TextView

    override fun getToolbarTitle(): String = getString(R.string.uiEmergencyList_text_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_emergency_list, container, false)
        emptyText = view.findViewById(R.id.emergencyFragList_textViewEmpty)
        adapter = EmergencyListAdapter { openDetail(it) }
        view.findViewById<RecyclerView>(R.id.emergencyFragList_recyclerView).apply {
            adapter = this@EmergencyFragList.adapter
            addVerticalDivider()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty menu whose items are never handled.
        addMenuProvider(R.menu.menu_empty) { false }
    }

    override fun onResume() {
        super.onResume()
        // Shown at once, not only after the first tick.
        showEmergencies()
        startPolling(handler) { showEmergencies() }
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticks while the page isn't resumed; onResume starts them again.
        stopPolling(handler)
    }

    private fun showEmergencies() {
        // No stored JSON, or JSON that fails to parse, gives an empty list, which shows the empty
        // text instead of an error.
        val emergencies = Globals.getInstance().arInterventions?.let {
            try {
                gson.fromJson(it, ApiResultInterventions::class.java).data
            } catch (e: Exception) {
                null
            }
        } ?: emptyList()
        adapter.submit(emergencies)
        emptyText.visibility = if (emergencies.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openDetail(emergency: DataIntervention) {
        // Must come before navigation, because the detail page reads its emergency from this
        // field. The flag true is passed as the wrapper's first value.
        Globals.getInstance().arCurrentIntervention = ApiResultIntervention(true, emergency)
        EmergencyRouter(findNavController()).navigateFromListToDetail()
    }

    companion object {
        private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }
}
