/*
 * Reads the continuous geolocation type and update distance from UserProfileRepository on every
 * call. No default or unit conversion is added, so the distance stays in the repository's meters.
 */
package ch.callador.core.user.profile.use_case

import ch.callador.core.background_location.enums.ContinuousGeolocationType
import ch.callador.core.user.profile.repository.UserProfileRepository

class UserContinuousGeolocationParametersUseCaseImpl(
    private val userProfileRepository: UserProfileRepository
) : UserContinuousGeolocationParametersUseCase {

    override fun type(): ContinuousGeolocationType =
        userProfileRepository.continuousGeolocationType()

    override fun distanceInMetersForUpdates(): Int =
        userProfileRepository.continuousGeolocationDistanceInMetersForUpdates()
}
