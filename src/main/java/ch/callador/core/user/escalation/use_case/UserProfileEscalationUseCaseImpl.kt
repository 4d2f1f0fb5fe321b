/*
 * Exposes the escalation flag kept by UserProfileRepository. The LiveData comes from the
 * repository, and both switches call setEscalation with a fixed true or false.
 */
package ch.callador.core.user.escalation.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.user.profile.repository.UserProfileRepository

class UserProfileEscalationUseCaseImpl(
    private val userProfileRepository: UserProfileRepository
) : UserProfileEscalationUseCase {

    override fun isEscalationActiveLiveData(): LiveData<Boolean> =
        userProfileRepository.isEscalationActiveLiveData

    override suspend fun turnOnEscalation() = userProfileRepository.setEscalation(true)

    override suspend fun turnOffEscalation() = userProfileRepository.setEscalation(false)
}
