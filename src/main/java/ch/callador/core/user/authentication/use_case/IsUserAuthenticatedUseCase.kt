package ch.callador.core.user.authentication.use_case

import androidx.lifecycle.LiveData

/**
 * Whether a user is logged in, read once or observed.
 */
interface IsUserAuthenticatedUseCase {

    fun isAuthenticated(): Boolean

    fun isAuthenticatedLiveData(): LiveData<Boolean>
}
