/*
 * Exposes the picket flag kept by UserProfileRepository. The LiveData comes from the repository,
 * and the two switches call setIsPicket with true or false.
 */
package ch.callador.core.user.picket.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.user.profile.repository.UserProfileRepository

class UserProfilePicketUseCaseImpl(
    private val userProfileRepository: UserProfileRepository
) : UserProfilePicketUseCase {

    override fun isPicketLiveData(): LiveData<Boolean> = userProfileRepository.isPicketLiveData()

    override suspend fun turnOnPicket() = userProfileRepository.setIsPicket(true)

    override suspend fun turnOffPicket() = userProfileRepository.setIsPicket(false)
}
