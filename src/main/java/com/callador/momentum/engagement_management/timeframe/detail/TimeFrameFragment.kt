/*
 * Shows a screen for creating or editing a time frame, choosing the mode by whether the host
 * activity's intent extras carry a TimeFrameForEditing. That mode sets the toolbar title, the view
 * model factory call and whether the delete button is shown. onCreateView inflates the binding,
 * creates the router, attaches the view model and its observers, and then wires the buttons.
 * Button clicks either navigate through the router or call save or delete on the view model held
 * in the binding. Saved and deleted events finish the activity, and error events open a generic
 * dialog.
 */
package com.callador.momentum.engagement_management.timeframe.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentEngagementTimeframeBinding
import com.callador.momentum.engagement_management.timeframe.detail.events.TimeFrameEvents
import com.callador.momentum.engagement_management.timeframe.detail.view_model.TimeFrameViewModel
import com.callador.momentum.engagement_management.timeframe.router.TimeFrameRouter
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.ConfirmationAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.finishActivity
import com.callador.momentum.generic.extensions.getSerializableFromIntentExtras
import com.callador.momentum.generic.extensions.getStringFromIntentExtras
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.service_locator.ServiceLocatorProduction

class TimeFrameFragment : FragmentHandleToolbar() {

    /**
     * Public and assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEngagementTimeframeBinding
    private lateinit var timeFrameRouter: TimeFrameRouter

    override fun getAnalyticsViewType(): ScreenViewType? = null

    /**
     * isEdit reads the intent extras again on every call.
     */
    override fun getToolbarTitle(): String =
        getString(if (isEdit()) R.string.edit_time_frame else R.string.new_time_frame)

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEngagementTimeframeBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update with the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        timeFrameRouter = TimeFrameRouter(findNavController())
        // Must run before the observers are needed: the observe methods use binding.viewModel?, so
        // they would quietly subscribe to nothing if no view model were set.
        initViewModel()
        initButtons()
        return binding.root
    }

    private fun initViewModel() = with(binding) {
        val timeFrame = getTimeFrame()
        viewModel =
            when {
                // No serialized time frame means creation mode. Otherwise the ID extra is
                // force-unwrapped, and createForEdit may return null, which falls back to creation
                // while the title and delete button still follow isEdit.
                timeFrame == null ->
                    TimeFrameViewModel.createForCreation(this@TimeFrameFragment, ServiceLocatorProduction)
                else ->
                    TimeFrameViewModel.createForEdit(
                        this@TimeFrameFragment,
                        ServiceLocatorProduction,
                        getTimeFrameId()!!,
                        timeFrame
                    ) ?: TimeFrameViewModel.createForCreation(this@TimeFrameFragment, ServiceLocatorProduction)
            }
        observeBlockingLoadingState()
        observeEvents()
        observeErrors()
    }

    private fun observeBlockingLoadingState() {
        binding.viewModel?.isBlockingLoading?.observe(viewLifecycleOwner) { isBlockingLoading ->
            if (isBlockingLoading) startBlockingLoader()
            else stopBlockingLoader()
        }
    }

    private fun observeEvents() {
        binding.viewModel?.viewEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let {
                // The when is a statement with no else, so any other event is ignored.
                when (it) {
                    TimeFrameEvents.TIME_FRAME_SAVED,
                    TimeFrameEvents.TIME_FRAME_DELETED ->
                        finishActivity()
                }
            }
        }
    }

    private fun observeErrors() {
        binding.viewModel?.errorEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let {
                // The same generic dialog is shown whatever the error content is.
                GenericErrorAlertDialog.show(requireContext())
            }
        }
    }

    private fun initButtons() {
        initTimeSlotButton()
        initGroupsButton()
        initAreasButton()
        initDeleteButton()
        initSaveButton()
    }

    private fun initTimeSlotButton() {
        binding.btnTimeSlots.setOnClickListener {
            timeFrameRouter.navigateToTimeSlot()
        }
    }

    private fun initGroupsButton() {
        binding.btnGroups.setOnClickListener {
            timeFrameRouter.navigateFromTimeFrameToGroups()
        }
    }

    private fun initAreasButton() = with(binding) {
        btnAreas.setOnClickListener {
            // A click does nothing while no group is selected.
            binding.viewModel?.selectedGroup?.let { group ->
                timeFrameRouter.navigateFromTimeFrameToAreas(group)
            }
        }
    }

    private fun initDeleteButton() = with(binding) {
        // Visibility is set in both branches, so the layout default never decides it.
        if (isEdit()) {
            btnDelete.visibility = View.VISIBLE
            btnDelete.setOnClickListener {
                ConfirmationAlertDialog.show(
                    context = requireContext(),
                    title = getString(R.string.delete_time_frame_title),
                    message = getString(R.string.delete_time_frame_message),
                    onPositiveButtonClicked = { binding.viewModel?.delete() },
                    onNegativeButtonClicked = { }
                )
            }
        } else {
            btnDelete.visibility = View.GONE
        }
    }

    private fun initSaveButton() = with(binding) {
        btnSave.setOnClickListener {
            viewModel?.save()
        }
    }

    /**
     * Edit mode is not cached; it depends only on whether the TIMEFRAME extra is present.
     */
    private fun isEdit() = getTimeFrame() != null

    /**
     * Returns whatever string the TIMEFRAME_ID extra holds, which may be null.
     */
    fun getTimeFrameId() = getStringFromIntentExtras(ArgumentsKeys.TIMEFRAME_ID)

    /**
     * The cast is to a nullable type, so a missing extra yields null instead of throwing.
     */
    private fun getTimeFrame() = getSerializableFromIntentExtras(ArgumentsKeys.TIMEFRAME) as TimeFrameForEditing?
}
