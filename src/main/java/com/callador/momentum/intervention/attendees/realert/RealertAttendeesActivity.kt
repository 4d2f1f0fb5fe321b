/*
 * Shows the attendees of one intervention so the user can tick some or all of them and send them a
 * re-alert. The intervention id travels in the launching intent's extras: start writes it and
 * getInterventionId reads it back. That id is then passed to the view model, the header fragment
 * and every fetch or realert call. LiveData from the view model drives the refresh spinner, the
 * blocking loader, the list, the button label and the success and error dialogs, while clicks flow
 * back as view-model calls.
 */
package com.callador.momentum.intervention.attendees.realert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.callador.momentum.R
import com.callador.momentum.analytics.AnalyticsBaseActivity
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.ActivityRealertAttendeesBinding
import com.callador.momentum.generic.dialogs.ConfirmationAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.attachFragment
import com.callador.momentum.generic.extensions.getIntFromIntentExtras
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.intervention.attendees.list.attendees.adapter.AttendeesAdapter
import com.callador.momentum.intervention.attendees.realert.events.RealertEvents
import com.callador.momentum.intervention.attendees.realert.view_model.RealertAttendeesViewModel
import com.callador.momentum.intervention.user_status.intervention_header.InterventionUserStatusHeaderFragment
import com.callador.momentum.service_locator.ServiceLocatorProduction

class RealertAttendeesActivity : AnalyticsBaseActivity() {

    lateinit var binding: ActivityRealertAttendeesBinding

    /**
     * Stays null until the first attendees delivery and is then kept, so later deliveries update
     * the same adapter instead of replacing it.
     */
    private var adapterAttendees: AttendeesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_realert_attendees)
        // Setting the lifecycle owner lets LiveData expressions in the layout binding observe and
        // refresh on their own.
        binding.lifecycleOwner = this

        // initViews may run before the view model exists because every listener reads
        // binding.viewModel only when it fires. fetchData must come after initViewModel, since
        // binding.viewModel is null until then and the safe call would silently skip the fetch.
        initViews()
        initViewModel()
        initUserStatus()

        fetchData()
    }

    private fun initViews() {
        configureToolbar()
        initSwipeToRefresh()
        initSelectAllCheckbox()
        initRealert()
    }

    private fun initRealert() {
        binding.btnRealertAttendees.setOnClickListener {
            binding.viewModel?.realert(
                context = this,
                interventionId = getInterventionId()
            )
        }
    }

    private fun configureToolbar() {
        val toolbar: Toolbar = binding.toolbarLayout.toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        getActionBarTextView()?.text = getString(R.string.attendees_realert_title)
    }

    private fun initSwipeToRefresh() {
        // The spinner is not cleared here; the isLoading observer turns it off when loading ends.
        binding.swipeRefreshLayout.setOnRefreshListener { fetchData() }
    }

    private fun fetchData() {
        binding.viewModel?.fetchBy(interventionId = getInterventionId())
    }

    private fun initSelectAllCheckbox() {
        binding.checkBoxSelectAll.setOnClickListener {
            // The click has already toggled the box by the time this runs, so a checked state
            // means the user has just selected all.
            if (binding.checkBoxSelectAll.isChecked) {
                binding.viewModel?.checkAttendees()
            } else {
                binding.viewModel?.uncheckAttendees()
            }
        }
    }

    private fun initViewModel() {
        binding.viewModel = RealertAttendeesViewModel.create(
            activity = this,
            serviceLocator = ServiceLocatorProduction,
            interventionId = getInterventionId()
        )

        // These observers are bound to this activity's lifecycle, so they receive values only
        // while it is at least started and are removed when it is destroyed.
        observeLoadingState()
        observeBlockingLoadingState()
        observeAttendees()
        observeRealertCompletedDialog()
        observeErrors()
    }

    private fun observeLoadingState() {
        binding.viewModel?.let { viewModel ->
            viewModel.isLoading.observe(this) { isLoading ->
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

    private fun observeBlockingLoadingState() {
        binding.viewModel?.let { viewModel ->
            viewModel.isBlockingLoading.observe(this) { isBlockingLoading ->
                if (isBlockingLoading) {
                    startBlockingLoader()
                } else {
                    stopBlockingLoader()
                }
            }
        }
    }

    private fun observeAttendees() {
        binding.viewModel?.let { viewModel ->
            viewModel.attendees.observe(this) { attendees ->
                // Create the adapter on first delivery, afterwards only refresh its data
                adapterAttendees?.let {
                    it.update(attendees)
                } ?: let {
                    val newAdapterAttendees = AttendeesAdapter(
                        attendees,
                        true,
                        false
                    )
                    adapterAttendees = newAdapterAttendees
                    binding.recyclerViewAttendees.adapter = newAdapterAttendees
                }

                // The callbacks are reassigned on every delivery, not only at creation; each
                // assignment replaces the previous lambda, so one handler of each kind is active.
                adapterAttendees?.onCallPhoneNumber = CallPhoneNumber(activity = this)
                adapterAttendees?.onAttendeeChecked = { attendee ->
                    binding.viewModel?.checkAttendee(id = attendee.id)
                }
                adapterAttendees?.onAttendeeUnchecked = { attendee ->
                    binding.viewModel?.uncheckAttendee(id = attendee.id)
                }
            }

            viewModel.checkedAttendeesCount.observe(this) { checkedAttendeesCount ->
                var submitButtonTitle = getString(R.string.attendees_realert_submit)
                // For a count of 3 the label becomes the submit string followed by " (3)"; a count
                // of 0 leaves the plain string.
                if (checkedAttendeesCount > 0) {
                    submitButtonTitle += " (${checkedAttendeesCount})"
                }
                binding.btnRealertAttendees.text = submitButtonTitle
            }
        }
    }

    private fun observeRealertCompletedDialog() {
        binding.viewModel?.let { viewModel ->
            viewModel.viewEvent.observe(this) { event ->
                event.getIfNotHandled()?.let { viewEvent ->
                    when (viewEvent) {
                        // The when has no else branch, so any other event value is ignored.
                        RealertEvents.REALERT_SUCCEEDED -> openRealertCompletedDialog()
                    }
                }
            }
        }
    }

    private fun openRealertCompletedDialog() {
        ConfirmationAlertDialog.show(
            context = this,
            title = getString(R.string.attendees_realert_completed_dialog_title),
            message = getString(R.string.attendees_realert_completed_dialog_message),
            onPositiveButtonClicked = { }
        )
    }

    private fun observeErrors() {
        binding.viewModel?.let { viewModel ->
            viewModel.errorEvent.observe(this) { event ->
                event.getIfNotHandled()?.let { error ->
                    GenericErrorAlertDialog.show(context = this)
                }
            }
        }
    }

    private fun initUserStatus() {
        attachFragment(
            containerId = R.id.containerUserStatus,
            fragment = InterventionUserStatusHeaderFragment.newInstance(
                interventionId = getInterventionId()
            )
        )
    }

    /**
     * The up arrow enabled in configureToolbar goes through the back dispatcher, so it acts like
     * system back. Returning true marks the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.INTERVENTION_ATTENDEE_REALERT
    }

    /**
     * The id is read from the intent on each call rather than cached, under the same key that
     * start writes.
     */
    private fun getInterventionId(): Int {
        return getIntFromIntentExtras(
            argumentsKeys = ArgumentsKeys.INTERVENTION_ID
        )
    }

    /**
     * The TextView is found by id within the activity's view tree. A null result makes the title
     * assignment in configureToolbar a no-op.
     */
    private fun getActionBarTextView(): TextView? {
        return findViewById<TextView>(R.id.toolbarTextView)
    }

    companion object {
        fun start(
            context: Context,
            interventionId: Int
        ) {
            val bundle = Bundle()
            // The extra uses the INTERVENTION_ID key, so getInterventionId in the new activity
            // finds this value.
            bundle.putInt(ArgumentsKeys.INTERVENTION_ID.key, interventionId)

            val intent = Intent(context, RealertAttendeesActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
