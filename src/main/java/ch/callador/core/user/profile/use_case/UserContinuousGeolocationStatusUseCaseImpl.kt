/*
 * Exposes the repository's continuous geolocation flags as a use case. Each method reads the
 * repository property on every call, so results follow the current repository state.
 */
package ch.callador.core.user.profile.use_case

import ch.callador.core.user.profile.repository.UserProfileRepository

class UserContinuousGeolocationStatusUseCaseImpl(
    private val userProfileRepository: UserProfileRepository
) : UserContinuousGeolocationStatusUseCase {
    override fun isEnabled(): Boolean = userProfileRepository.isContinuousGeolocationEnabled
    override fun isActive(): Boolean = userProfileRepository.isContinuousGeolocationActive
    override fun isEditable(): Boolean = userProfileRepository.isContinuousGeolocationEditable
}
