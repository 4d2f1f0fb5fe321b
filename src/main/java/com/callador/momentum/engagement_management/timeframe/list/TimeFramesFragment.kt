/*
 * Shows the time frame list and opens the editor activity to create one, edit one or confirm a
 * deletion. The view model's LiveData drives the refresh spinner, the blocking loader, the list
 * and error dialogs. Every new list builds a new adapter and re-attaches swipe handling to it. The
 * list is fetched again on each resume, so changes made in the editor appear after returning.
 */
package com.callador.momentum.engagement_management.timeframe.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper

import ch.callador.core.engagement_management.timeframe.model.TimeFrame

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentEngagementTimeframesBinding
import com.callador.momentum.engagement_management.timeframe.detail.TimeFrameContainerActivity
import com.callador.momentum.engagement_management.timeframe.list.adapter.TimeFramesAdapter
import com.callador.momentum.engagement_management.timeframe.list.converter.toTimeFrameForEditing
import com.callador.momentum.engagement_management.timeframe.list.view_model.TimeFramesViewModel
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.custom_views.swipe_delete.SwipeToDelete
import com.callador.momentum.generic.dialogs.ConfirmationAlertDialog
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.service_locator.ServiceLocatorProduction

import java.lang.ref.WeakReference

/**
 * The user's time frames. A tap edits one, a swipe deletes one after confirmation, the add button
 * (shown while fewer than the maximum exist) creates one. Each opens the time frame editor, and
 * the list is reloaded when the screen comes back.
 */
class TimeFramesFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentEngagementTimeframesBinding
    /**
     * Kept so the helper attached for the previous adapter can be detached before a new one is
     * attached.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun getToolbarTitle(): String = getString(R.string.time_frames_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEngagementTimeframesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addVerticalDivider()
        // The safe call covers a refresh fired before the view model is bound.
        binding.swipeRefreshLayout.setOnRefreshListener { binding.viewModel?.fetch() }
        // Started without extras, so the editor opens in creation mode.
        binding.btnAdd.setOnClickListener { TimeFrameContainerActivity.start(requireContext()) }
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so on first display the view model is already bound and this
        // makes the first load.
        binding.viewModel?.fetch()
    }

    private fun initViewModel() {
        val viewModel = TimeFramesViewModel.create(this, ServiceLocatorProduction)
        binding.viewModel = viewModel
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        // Loading for deletions is separate from the refresh spinner and blocks the screen
        // instead.
        viewModel.isBlockingLoading.observe(viewLifecycleOwner) { if (it) startBlockingLoader() else stopBlockingLoader() }
        viewModel.timeFrames.observe(viewLifecycleOwner) { setAdapterToRecyclerView(it) }
        // ifNotHandled lets each error open one dialog. A null message falls back to the generic
        // error dialog.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { error ->
                error.message?.let { ErrorAlertDialog.show(requireContext(), it) } ?: GenericErrorAlertDialog.show(requireContext())
            }
        }
    }

    /**
     * Called for every list emission, so each reload replaces the adapter and its callbacks.
     */
    private fun setAdapterToRecyclerView(timeFrames: List<TimeFrame>) {
        val adapter = TimeFramesAdapter(timeFrames)
        // The editor receives the id and the editable content as separate extras.
        adapter.setOnTimeFrameClick { timeFrame ->
            TimeFrameContainerActivity.start(requireContext(), timeFrame.id, timeFrame.toTimeFrameForEditing())
        }
        // On confirm the view model deletes and reloads. On cancel the swiped row is redrawn at
        // its position so it slides back into place.
        adapter.setOnTimeFrameSwiped { timeFrame, position ->
            ConfirmationAlertDialog.show(
                requireContext(),
                getString(R.string.delete_time_frame_title),
                getString(R.string.delete_time_frame_message),
                { binding.viewModel?.delete(timeFrame) },
                { adapter.notifyItemChanged(position) }
            )
        }
        binding.recyclerView.adapter = adapter
        // Detaching first prevents two helpers from reacting to the same swipe.
        itemTouchHelper?.attachToRecyclerView(null)
        // The adapter is passed inside a WeakReference, which does not by itself keep the adapter
        // alive.
        itemTouchHelper = ItemTouchHelper(SwipeToDelete(WeakReference(adapter))).also { it.attachToRecyclerView(binding.recyclerView) }
    }
}
