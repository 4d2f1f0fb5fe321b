/*
 * Shows the time-slot editor: start and end time buttons, an all-day switch, a weekday list and a
 * recap list. The fragment only forwards user input to TimeSlotViewModel and rebuilds the two
 * lists from its LiveData. Click listeners are attached before the view model is set on the
 * binding, so they read binding.viewModel at click time through safe calls.
 */
package com.callador.momentum.engagement_management.timeslot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentEngagementTimeslotBinding
import com.callador.momentum.engagement_management.timeslot.adapter.TimeSlotRecapAdapter
import com.callador.momentum.engagement_management.timeslot.adapter.WeekDaysAdapter
import com.callador.momentum.engagement_management.timeslot.view_model.TimeSlotViewModel
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.TimePicker
import com.callador.momentum.service_locator.ServiceLocatorProduction

class TimeSlotFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentEngagementTimeslotBinding

    override fun getToolbarTitle(): String = getString(R.string.time_title)

    override fun getAnalyticsViewType(): ScreenViewType?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=FragmentEngagementTimeslotBinding.inflate(layoutInflater,container,false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner=viewLifecycleOwner
        initViews()
        initViewModel()
        return binding.root
    }

    private fun initViews(){
        initButtons()
        initAllDaySwitch()
    }

    private fun initButtons() {
        binding.btnStartTime.setOnClickListener {
            // The picked time goes straight to the view model, which rebuilds the slot and keeps
            // the current end time.
            TimePicker.show(requireContext()) { hour, minute ->
                binding.viewModel?.setStartTime(hour, minute)
            }
        }

        binding.btnEndTime.setOnClickListener {
            // The mirror of the start button: the picked time becomes the end, and the current
            // start is kept.
            TimePicker.show(requireContext()) { hour, minute ->
                binding.viewModel?.setEndTime(hour, minute)
            }
        }
    }


    private fun initAllDaySwitch() {
        binding.allDaySwitch.setOnClickListener {
            // Reads isChecked after the click has toggled it, so checked switches to an all-day
            // slot and unchecked restores the default slot.
            binding.viewModel?.onAllDaySwitch(binding.allDaySwitch.isChecked)
        }
    }

    private fun initViewModel() {
        // Must run after binding is inflated, and before the observers are added, since they reach
        // the view model through the binding.
        binding.viewModel=TimeSlotViewModel.create(requireContext(),this, ServiceLocatorProduction)
        observeWeekDays()
        observeRecap()
    }

    private fun observeWeekDays() {
        binding.viewModel?.weekDays?.observe(viewLifecycleOwner){
            // A new adapter is created on every emission, so toggling one day rebuilds the whole
            // list. The click reports the day name taken from the display model.
            val adapterWeekDays=WeekDaysAdapter(it)
            adapterWeekDays.setOnWeekDayClick { weekDayName ->
                binding.viewModel?.onWeekDayClick(weekDayName)
            }
            binding.daysRecyclerView.adapter=adapterWeekDays
        }
    }

    private fun observeRecap(){
       binding.viewModel?.recap?.observe(viewLifecycleOwner){
           // The recap list is likewise replaced wholesale each time the recap changes.
           binding.recapRecyclerView.adapter= TimeSlotRecapAdapter(it)
       }
    }

}
