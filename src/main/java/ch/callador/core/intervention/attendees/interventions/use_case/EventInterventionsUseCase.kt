package ch.callador.core.intervention.attendees.interventions.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.intervention.attendees.model.AttendeeIntervention

/**
 * The interventions of the event whose attendees are listed.
 */
interface EventInterventionsUseCase {
    fun interventions(): LiveData<List<AttendeeIntervention>>
}
