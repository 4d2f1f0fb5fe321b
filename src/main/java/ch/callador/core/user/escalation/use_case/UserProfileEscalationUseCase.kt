package ch.callador.core.user.escalation.use_case

import androidx.lifecycle.LiveData

/**
 * The notification escalation flag of the user profile.
 */
interface UserProfileEscalationUseCase {

    fun isEscalationActiveLiveData(): LiveData<Boolean>

    suspend fun turnOnEscalation()

    suspend fun turnOffEscalation()
}
