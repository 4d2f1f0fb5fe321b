/*
 * Shows a bottom sheet listing customers taken from its view model. Tapping one records the choice
 * in the view model and then calls the callback given to newInstance. The binding and view model
 * are created in onCreateView. The view model comes first because the adapter reads its customer
 * list during setup.
 */
package com.callador.momentum.login.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callador.momentum.databinding.BottomDialogFragmentSharedCustomersBinding
import com.callador.momentum.login.shared.adapter.SharedCustomersAdapter
import com.callador.momentum.login.shared.view_model.SharedCustomersBottomDialogViewModel
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SharedCustomersBottomDialogFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * The callback is kept in a field, not in the saved state, so a sheet recreated by the
         * system has none and a selection only reaches the view model.
         */
        fun newInstance(
            onSharedCustomerSelected: () -> (Unit),
        ): SharedCustomersBottomDialogFragment =
            SharedCustomersBottomDialogFragment().apply {
                onSharedCustomerSelectedCallback = onSharedCustomerSelected
            }
    }

    private lateinit var binding: BottomDialogFragmentSharedCustomersBinding

    private lateinit var viewModel: SharedCustomersBottomDialogViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogFragmentSharedCustomersBinding.inflate(inflater, container, false)

        initViewModel()
        // Must follow initViewModel, since initAdapter reads customers from viewModel, which is
        // lateinit.
        initAdapter()

        return binding.root
    }

    private fun initViewModel() {
        viewModel = SharedCustomersBottomDialogViewModel.create(this, ServiceLocatorProduction)
    }

    private fun initAdapter() {
        val customers = viewModel.getCustomers()
        val adapter = SharedCustomersAdapter(customers).apply {
            // The selection is stored before the callback runs, so the callback sees the chosen
            // customer already saved. When the callback is null, only the view-model update
            // happens.
            onCustomerSelected = { customer ->
                viewModel.selectCustomer(customer)
                onSharedCustomerSelectedCallback?.invoke()
            }
        }
        // binding is already set here because onCreateView inflates it before calling initAdapter.
        binding.recyclerView.adapter = adapter
    }

    // Callback passed in by newInstance
    private var onSharedCustomerSelectedCallback: (() -> (Unit))? = null
}
