/*
 * Holds the time-slot editing state for the fragment by mirroring two LiveData streams of the
 * creation use case: the selected weekdays and the current time slot. Writes go only to the use
 * case, either toggling a day or replacing the whole slot, and the derived LiveData here update
 * when it emits. The recap merges both streams in a MediatorLiveData and caches the latest value
 * of each, so a change on either side regenerates it.
 */
package com.callador.momentum.engagement_management.timeslot.view_model

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import ch.callador.core.engagement_management.timeframe.model.Time
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementTimeFrameCreationUseCase
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.timeslot.converter.toTimeString
import com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotRecapDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.WeekDayDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.WeekDayShortNameDisplayModel
import com.callador.momentum.engagement_management.timeslot.recap.RecapGenerator
import com.callador.momentum.engagement_management.timeslot.view_model.factory.TimeSlotViewModelFactory

class TimeSlotViewModel(private val engagementManagementTimeFrameCreationUseCase: EngagementManagementTimeFrameCreationUseCase,
                        private val recapGenerator: RecapGenerator
):ViewModel() {

    /**
     * Latest slot seen on the use case stream. It stays null until that stream first emits, and is
     * passed to the recap generator as is.
     */
    private var timeSlot:TimeFrameTimeSlot?=null

    /**
     * Always seven entries in Monday-to-Sunday order, each flagged selected when the emitted list
     * contains that day. The name string is what the fragment hands back to onWeekDayClick.
     */
    val weekDays:LiveData<List<WeekDayDisplayModel>> = Transformations.map(engagementManagementTimeFrameCreationUseCase.daysOfWeekLiveData) { daysOfWeek->
        listOf(
            WeekDayDisplayModel(WeekDay.MONDAY.name,WeekDayShortNameDisplayModel(WeekDay.MONDAY),daysOfWeek.contains(WeekDay.MONDAY)),
            WeekDayDisplayModel(WeekDay.TUESDAY.name,WeekDayShortNameDisplayModel(WeekDay.TUESDAY),daysOfWeek.contains(WeekDay.TUESDAY)),
            WeekDayDisplayModel(WeekDay.WEDNESDAY.name,WeekDayShortNameDisplayModel(WeekDay.WEDNESDAY),daysOfWeek.contains(WeekDay.WEDNESDAY)),
            WeekDayDisplayModel(WeekDay.THURSDAY.name,WeekDayShortNameDisplayModel(WeekDay.THURSDAY),daysOfWeek.contains(WeekDay.THURSDAY)),
            WeekDayDisplayModel(WeekDay.FRIDAY.name,WeekDayShortNameDisplayModel(WeekDay.FRIDAY),daysOfWeek.contains(WeekDay.FRIDAY)),
            WeekDayDisplayModel(WeekDay.SATURDAY.name,WeekDayShortNameDisplayModel(WeekDay.SATURDAY),daysOfWeek.contains(WeekDay.SATURDAY)),
            WeekDayDisplayModel(WeekDay.SUNDAY.name,WeekDayShortNameDisplayModel(WeekDay.SUNDAY),daysOfWeek.contains(WeekDay.SUNDAY)))
    }


    /**
     * Empty until the days stream first emits.
     */
    private var selectedWeekDays:List<WeekDay> = emptyList()

    private val recapMediatorLiveData: MediatorLiveData<List<TimeSlotRecapDisplayModel>> =MediatorLiveData()
    val recap:LiveData<List<TimeSlotRecapDisplayModel>> = recapMediatorLiveData


    /**
     * Mediator sources are observed only while recap has an active observer, so the two cached
     * fields are updated only while the fragment observes it.
     */
    init {
        recapMediatorLiveData.addSource(engagementManagementTimeFrameCreationUseCase.daysOfWeekLiveData){
            selectedWeekDays=it
            generateRecap()
        }
        recapMediatorLiveData.addSource(engagementManagementTimeFrameCreationUseCase.timeSlotLiveData){
            timeSlot=it
            generateRecap()
        }
    }

    /**
     * Each emitted slot is formatted with toTimeString. The endTime and isAllDay mappings below
     * follow the same stream.
     */
    val startTime:LiveData<TimeDisplayModel> = Transformations.map(engagementManagementTimeFrameCreationUseCase.timeSlotLiveData) {
        TimeDisplayModel(it.startTime.toTimeString())
    }

    val endTime:LiveData<TimeDisplayModel> = Transformations.map(engagementManagementTimeFrameCreationUseCase.timeSlotLiveData) {
        TimeDisplayModel(it.endTime.toTimeString())
    }

    val isAllDay:LiveData<Boolean> = Transformations.map(engagementManagementTimeFrameCreationUseCase.timeSlotLiveData) {
        it.isAllDay()
    }

    private fun generateRecap(){
        // postValue hands the value to the main thread later, so several posts made before
        // delivery collapse into the last one.
        recapMediatorLiveData.postValue(recapGenerator.generateRecap(selectedWeekDays,timeSlot))
    }

    companion object{
        /**
         * The provider is scoped to the fragment, so it returns an existing instance when there is
         * one, and the factory runs only on first creation.
         */
        fun create(context: Context, fragment:Fragment, serviceLocator: ServiceLocator): TimeSlotViewModel {
            val viewModelFactory=TimeSlotViewModelFactory(context,serviceLocator)
            return ViewModelProvider(fragment,viewModelFactory).get(TimeSlotViewModel::class.java)
        }
    }


    fun onWeekDayClick(weekDayName:String){
        // valueOf throws IllegalArgumentException for a name that is not a WeekDay constant. The
        // names come from WeekDay.name in weekDays.
        val weekDay=WeekDay.valueOf(weekDayName)
        // Toggles against the use case's current list: tapping MONDAY while it is selected removes
        // it, and tapping again adds it back.
        if (engagementManagementTimeFrameCreationUseCase.daysOfWeek.contains(weekDay)){
            engagementManagementTimeFrameCreationUseCase.removeDayOfWeek(weekDay)
        }else{
            engagementManagementTimeFrameCreationUseCase.addDayOfWeek(weekDay)
        }

    }


    fun onAllDaySwitch(enabled:Boolean){
        // Either branch replaces the whole slot, so times the user picked earlier are not kept
        // when the switch changes.
        if (enabled){
            engagementManagementTimeFrameCreationUseCase.timeSlot=TimeFrameTimeSlot.allDay()
        }else{
            engagementManagementTimeFrameCreationUseCase.timeSlot=TimeFrameTimeSlot.default()
        }
    }

    /**
     * Keeps the current end and swaps in the new start. For example, setStartTime(9, 30) with an
     * end of 17:00 yields a slot from 9:30 to 17:00.
     */
    fun setStartTime(hour:Int,minute:Int){
        val time=Time(hour,minute)
        val endTime=engagementManagementTimeFrameCreationUseCase.timeSlot.endTime
        engagementManagementTimeFrameCreationUseCase.timeSlot=TimeFrameTimeSlot(time,endTime)
    }

    fun setEndTime(hour:Int,minute:Int){
        // Reads the current start before building the new slot, so only the end changes.
        val startTime=engagementManagementTimeFrameCreationUseCase.timeSlot.startTime
        val time=Time(hour,minute)
        engagementManagementTimeFrameCreationUseCase.timeSlot=TimeFrameTimeSlot(startTime,time)
    }


}
