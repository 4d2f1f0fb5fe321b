package ch.callador.core.user.picket.use_case

import androidx.lifecycle.LiveData

/**
 * The picket (on duty) flag of the user profile.
 */
interface UserProfilePicketUseCase {

    fun isPicketLiveData(): LiveData<Boolean>

    suspend fun turnOnPicket()

    suspend fun turnOffPicket()
}
