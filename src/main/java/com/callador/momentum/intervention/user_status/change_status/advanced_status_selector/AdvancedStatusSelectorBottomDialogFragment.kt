/*
 * A bottom sheet lets the user pick a next user status and a transport for an intervention, then
 * either report that choice to a listener or send it as a status change. Two child fragments show
 * the status list and the transport list. Their selection callbacks feed
 * AdvancedStatusSelectorViewModel, whose LiveData is observed and pushed back into those children,
 * so the children display whatever that view model holds. A selection-completed event reports the
 * choice and closes the sheet, while the send button asks ChangeStatusViewModel to change the
 * status, closing the sheet on success or showing an error dialog.
 */
package com.callador.momentum.intervention.user_status.change_status.advanced_status_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import ch.callador.core.intervention.transports.enums.TransportType

import com.callador.momentum.R
import com.callador.momentum.databinding.BottomDialogFragmentAdvancedStatusSelectorBinding
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.generic.extensions.replaceFragment
import com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.AdvancedStatusSelectorViewModel
import com.callador.momentum.intervention.user_status.change_status.multiple_status.enums.MultipleStatusEvents
import com.callador.momentum.intervention.user_status.change_status.multiple_status.fragment.MultipleStatusFragment
import com.callador.momentum.intervention.user_status.change_status.transports.fragment.TransportsFragment
import com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel
import com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdvancedStatusSelectorBottomDialogFragment : BottomSheetDialogFragment(), MultipleStatusFragment.OnStatusSelectedListener, TransportsFragment.OnTransportSelectedListener {

    companion object {

        /**
         * bundleOf accepts the status list only if it is Serializable, and getNextStatus reads it
         * back under the same key.
         */
        fun newInstance(
            interventionId: Int,
            userStatus: List<UserStatusDisplayModel>,
            listener: OnStatusSelectedListener
        ): AdvancedStatusSelectorBottomDialogFragment =
            AdvancedStatusSelectorBottomDialogFragment().apply {
                arguments = bundleOf(
                    ArgumentsKeys.INTERVENTION_ID.key to interventionId,
                    ArgumentsKeys.NEXT_USER_STATUS.key to userStatus
                )
                // The listener is kept only in this field, not in the arguments; a fragment
                // recreated by the system reports to the fragment that shows it instead.
                this.listener = listener
            }
    }

    interface OnStatusSelectedListener {
        fun onStatusSelected(statusId: Int, transportType: TransportType?)
    }

    /**
     * When null, the selection-completed handler falls back to the parent fragment, if that
     * fragment implements this interface.
     */
    private var listener: OnStatusSelectedListener? = null

    /**
     * Set in initFragment and read by the observers with safe calls, so a null reference silently
     * drops an update.
     */
    private var multipleStatusFragment: MultipleStatusFragment? = null
    private var transportsFragment: TransportsFragment? = null

    private lateinit var binding: BottomDialogFragmentAdvancedStatusSelectorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomDialogFragmentAdvancedStatusSelectorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // The child fragments must exist before initViewModel starts observing, because LiveData
        // delivers current values to new observers and a still-null child would miss them.
        initFragment()
        initViews()

        initViewModel()

        return binding.root
    }

    private fun initFragment() {
        // A new child instance is created each time the view is created, replacing whatever sits
        // in the container.
        multipleStatusFragment = MultipleStatusFragment.newInstance(getNextStatus(), this)
        replaceFragment(R.id.containerNextStatus, multipleStatusFragment!!)

        transportsFragment = TransportsFragment.newInstance(this)
        replaceFragment(R.id.containerTransports, transportsFragment!!)
    }

    private fun initViews() {
        binding.btnSend.setOnClickListener {
            // Sends the status and transport held by the selection view model at click time, and
            // the outcome arrives later through the viewEvent and errorEvent observers rather than
            // as a return value.
            binding.changeStatusViewModel?.changeStatus(
                interventionId = getInterventionId(),
                nextUserStatusId = binding.selectionViewModel!!.selectedStatusId,
                transportType = binding.selectionViewModel!!.selectedTransportType
            )
        }
    }

    private fun initViewModel() {
        binding.selectionViewModel = AdvancedStatusSelectorViewModel.create(this, getNextStatus())
        binding.changeStatusViewModel = ChangeStatusViewModel.create(
            this, getInterventionId(),
            ServiceLocatorProduction
        )

        observeStatus()
        observeViewEvents()
        observeErrors()
    }

    private fun observeStatus() {
        // Each observer mirrors one piece of view model state into a child, closing the loop child
        // callback → view model → LiveData → child.
        binding.selectionViewModel?.transportsListEnabled?.observe(viewLifecycleOwner, {
            transportsFragment?.updateSelectableState(it)
        })
        binding.selectionViewModel?.selectedTransport?.observe(viewLifecycleOwner, {
            transportsFragment?.updateSelectedTransportType(it)
        })
        binding.selectionViewModel?.selectedUserStatusLiveData?.observe(viewLifecycleOwner, {
            multipleStatusFragment?.updateSelectedUserStatusId(it?.id)
        })
    }

    private fun observeViewEvents() {
        binding.selectionViewModel?.viewEvent?.observe(
            viewLifecycleOwner,
            {
                // Only a non-null ifNotHandled value is acted on, so an event the wrapper reports
                // as handled triggers nothing.
                it.ifNotHandled?.let { event ->
                    when (event) {
                        // If there is neither a listener nor a parent that implements the
                        // interface, nothing is reported, but the sheet is still dismissed.
                        MultipleStatusEvents.SELECTION_COMPLETED -> {
                            (listener ?: parentFragment as? OnStatusSelectedListener)?.onStatusSelected(
                                binding.selectionViewModel!!.selectedStatusId,
                                binding.selectionViewModel!!.selectedTransportType
                            )
                            dismiss()
                        }
                        else -> Unit
                    }
                }
            }
        )
        binding.changeStatusViewModel?.viewEvent?.observe(viewLifecycleOwner, {
            it.ifNotHandled?.let { event ->
                when (event) {
                    // This path only closes the sheet and never calls the listener.
                    MultipleStatusEvents.STATUS_CHANGED -> {
                        dismiss()
                    }
                    else -> Unit
                }
            }
        })
    }

    private fun observeErrors() {
        binding.changeStatusViewModel?.errorEvent?.observe(viewLifecycleOwner, {
            // The error content is not inspected, so every unhandled error shows the same generic
            // dialog.
            if (it.ifNotHandled != null) {
                GenericErrorAlertDialog.show(requireContext())
            }
        })
    }

    /**
     * Only records the choice, and the child learns it back through selectedUserStatusLiveData.
     */
    override fun onStatusSelected(userStatus: UserStatusDisplayModel) {
        binding.selectionViewModel?.selectStatus(userStatus)
    }

    override fun onTransportSelected(transportType: TransportType) {
        binding.selectionViewModel?.selectTransport(transportType)
    }

    private fun getInterventionId(): Int = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)

    /**
     * The cast to a generic List cannot be checked at runtime, so a list of the wrong element type
     * fails only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getNextStatus(): List<UserStatusDisplayModel> {
        return getSerializableFromArguments(ArgumentsKeys.NEXT_USER_STATUS) as List<UserStatusDisplayModel>
    }
}
