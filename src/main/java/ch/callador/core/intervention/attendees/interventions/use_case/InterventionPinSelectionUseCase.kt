package ch.callador.core.intervention.attendees.interventions.use_case

import androidx.lifecycle.LiveData

/**
 * Whether the intervention pin on the attendees map is selected.
 */
interface InterventionPinSelectionUseCase {
    fun isSelected(): LiveData<Boolean>
    fun select()
    fun deselect()
}
