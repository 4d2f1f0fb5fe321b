/*
 * Builds the view for the involved-cantons dashboard widget. onCreateView inflates the layout
 * binding, gives it a DashboardWidgetSimpleItem for the header, and fills the grid with canton
 * tiles from NationalCantonsAdapter.
 */
package com.callador.momentum.dashboard.widgets.national

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ch.callador.core.dashboard.model.DashboardWidgetType
import com.callador.momentum.R
import com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem
import com.callador.momentum.dashboard.widgets.national.adapter.NationalCantonsAdapter
import com.callador.momentum.databinding.FragmentDashboardWidgetNationalCantonsBinding

class NationalCantonsWidgetFragment : Fragment() {

    private lateinit var binding: FragmentDashboardWidgetNationalCantonsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDashboardWidgetNationalCantonsBinding.inflate(inflater, container, false).also {
            // Using the view's lifecycle rather than the fragment's ties the binding's observers
            // to this view, so they stop when the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            // The !! throws if getDrawable returns null, so the drawable resource must exist for
            // the widget to open.
            it.widget = DashboardWidgetSimpleItem(DashboardWidgetType.NATIONAL_CANTONS, ContextCompat.getDrawable(requireContext(), R.drawable.ic_dashboard_national_cantons)!!, getString(R.string.dashboard_involved_cantons))

            // Each new view gets a fresh adapter, whose tiles are fixed and cannot be clicked.
            it.cantonsGridView.adapter = NationalCantonsAdapter(requireContext())
        }


        return binding.root
    }
}
