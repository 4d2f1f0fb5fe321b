/*
 * Hands out the repository's LiveData for whether continuous geolocation is active, unchanged.
 */
package ch.callador.core.user.profile.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.user.profile.repository.UserProfileRepository

class UserContinuousGeolocationIsActiveUseCaseImpl(
    private val userProfileRepository: UserProfileRepository
) : UserContinuousGeolocationIsActiveUseCase {

    override fun isActiveLiveData(): LiveData<Boolean> =
        userProfileRepository.isContinuousGeolocationActiveLiveData()
}
