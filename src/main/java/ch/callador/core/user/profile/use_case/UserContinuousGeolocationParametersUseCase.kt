package ch.callador.core.user.profile.use_case

import ch.callador.core.background_location.enums.ContinuousGeolocationType

/**
 * How continuous geolocation runs for the user: its precision and the distance between updates.
 */
interface UserContinuousGeolocationParametersUseCase {

    fun type(): ContinuousGeolocationType

    fun distanceInMetersForUpdates(): Int
}
