/*
 * Wires the list screen: inflates the layout, binds it to an EmergencyNumbersViewModel and feeds
 * the view model's numbers into an EmergencyNumbersAdapter. The view model starts the first
 * download when it is created, and a tap on the error text calls fetch again.
 */
package com.callador.momentum.emergency_numbers.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentEmergencyNumbersBinding
import com.callador.momentum.emergency_numbers.list.adapter.EmergencyNumbersAdapter
import com.callador.momentum.emergency_numbers.list.view_model.EmergencyNumbersViewModel
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * The customer's emergency numbers; a tap dials one. The error text retries the download.
 */
class EmergencyNumbersFragment : AnalyticsBaseFragment() {

    private lateinit var binding: FragmentEmergencyNumbersBinding

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmergencyNumbersBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in the layout's expressions would not update
        // the views after the first bind.
        binding.lifecycleOwner = viewLifecycleOwner
        // ViewModelProvider returns the same instance for this fragment across view recreation, so
        // its init download does not repeat on every onCreateView.
        val viewModel = EmergencyNumbersViewModel.create(this, ServiceLocatorProduction)
        binding.viewModel = viewModel

        val adapter = EmergencyNumbersAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addVerticalDivider()
        // Observing with the view lifecycle removes the observer when the view is destroyed, so a
        // stale adapter is not updated.
        viewModel.emergencyNumbers.observe(viewLifecycleOwner) { adapter.submit(it) }
        binding.textViewError.setOnClickListener { viewModel.fetch() }
        return binding.root
    }

    companion object {
        fun newInstance() = EmergencyNumbersFragment()
    }
}
