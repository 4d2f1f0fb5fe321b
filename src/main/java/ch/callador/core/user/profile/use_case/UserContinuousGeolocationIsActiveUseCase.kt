package ch.callador.core.user.profile.use_case

import androidx.lifecycle.LiveData

/**
 * Observes whether the user has continuous geolocation switched on.
 */
interface UserContinuousGeolocationIsActiveUseCase {

    fun isActiveLiveData(): LiveData<Boolean>
}
