/*
 * Shows the available transports in a bottom sheet list and passes the one the user taps to a
 * listener supplied through newInstance. onCreateView inflates the binding first, then creates the
 * view model, then builds the adapter from the view model's transports, so that order has to be
 * kept. The host can later push a selectable flag and a selected transport type into the adapter.
 */
package com.callador.momentum.intervention.user_status.change_status.transports.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ch.callador.core.intervention.transports.enums.TransportType

import com.callador.momentum.databinding.FragmentRecyclerViewBinding
import com.callador.momentum.intervention.user_status.change_status.transports.adapter.TransportsAdapter
import com.callador.momentum.intervention.user_status.change_status.transports.view_model.TransportsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TransportsFragment: BottomSheetDialogFragment() {

    // Companion
    companion object {
        fun newInstance(listener: OnTransportSelectedListener): TransportsFragment {
            val transportTypesFragment = TransportsFragment()
            // The listener lives only in this field, so an instance created without newInstance
            // has none, and taps are then dropped by the null-checked call.
            transportTypesFragment.listener = listener
            return transportTypesFragment
        }
    }

    // ViewModel
    private lateinit var viewModel: TransportsViewModel

    // Binding
    private lateinit var binding: FragmentRecyclerViewBinding

    // Adapter
    private var adapter: TransportsAdapter? = null

    // Listener
    private var listener: OnTransportSelectedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecyclerViewBinding.inflate(inflater, container, false)
        this.initViewModel()
        this.initRecyclerView()
        return binding.root
    }

    private fun initViewModel() {
        viewModel = TransportsViewModel.create(this)
    }

    private fun initRecyclerView() {
        val list = viewModel.transports
        adapter = TransportsAdapter(list)
        // Bridges the adapter's lambda callback to the listener interface, so the adapter does not
        // depend on the host.
        adapter?.onTransportSelected = { transportType ->
            listener?.onTransportSelected(transportType)
        }

        binding.recyclerView.adapter = adapter
    }

    /**
     * Does nothing while the adapter is still null, which is the case before onCreateView has run.
     */
    fun updateSelectableState(selectable: Boolean) {
        adapter?.updateSelectableState(selectable)
    }

    /**
     * A null transport type is passed to the adapter unchanged.
     */
    fun updateSelectedTransportType(transportType: TransportType?) {
        adapter?.updateSelectedTransportType(transportType)
    }

    interface OnTransportSelectedListener {
        fun onTransportSelected(transportType: TransportType)
    }
}
