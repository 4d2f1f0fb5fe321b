package ch.callador.core.user.profile.use_case

/**
 * The continuous geolocation flags of the user profile, read synchronously.
 */
interface UserContinuousGeolocationStatusUseCase {

    fun isEnabled(): Boolean

    fun isActive(): Boolean

    fun isEditable(): Boolean
}
