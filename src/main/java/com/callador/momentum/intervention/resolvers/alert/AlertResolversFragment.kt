/*
 * Starts the alert screen by creating the alert view model, which sets up the shared resolvers
 * selection. It then embeds the groups fragment, which works on that same selection. The view
 * model's one-off error and alerted events become dialogs. The alert button calls alert(), and the
 * confirmation's OK button finishes the host activity.
 */
package com.callador.momentum.intervention.resolvers.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentAlertResolversBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.replaceFragment
import com.callador.momentum.intervention.resolvers.alert.view_model.AlertResolversViewModel
import com.callador.momentum.intervention.resolvers.selection.groups.AlertableResolversGroupsFragment
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * Start of the alert of resolvers: the groups to pick resolvers from and the alert button. Once
 * the resolvers are alerted, a confirmation closes the screen.
 */
class AlertResolversFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentAlertResolversBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlertResolversBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings follow the view lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model creates the selection, so it must exist before the groups fragment.
        binding.viewModel = AlertResolversViewModel.create(this, getIntFromArguments(ArgumentsKeys.INTERVENTION_ID), ServiceLocatorProduction)
        // Added only when the container is empty, so a recreated view keeps the restored child
        // instead of stacking a second groups fragment.
        if (childFragmentManager.findFragmentById(R.id.containerGroups) == null) replaceFragment(R.id.containerGroups, AlertableResolversGroupsFragment())

        binding.btnAlert.setOnClickListener { binding.viewModel?.alert() }
        // Any failure shows the same generic dialog; the throwable itself is not displayed.
        binding.viewModel?.errorEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { GenericErrorAlertDialog.show(requireContext()) }
        }
        // The count is the number of resolver ids that were sent, and it picks the plural form.
        binding.viewModel?.alertedEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { count -> showAlertedConfirmation(count) }
        }
        return binding.root
    }

    /**
     * The count both selects the plural and fills its placeholder, for example 1 gives the
     * singular text and 4 gives the plural. The dialog cannot be cancelled, so OK is the only way
     * out, and OK closes the whole activity.
     */
    private fun showAlertedConfirmation(count: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(resources.getQuantityString(R.plurals.intervention_resolvers_alerted, count, count))
            .setPositiveButton(R.string.globals_ok) { _, _ -> activity?.finish() }
            .setCancelable(false)
            .show()
    }

    override fun getToolbarTitle(): String = getString(R.string.intervention_alert_resolvers_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null
}
